/*
 * Describes one named option: a string key, a default value used when none is set, and an updater
 * that feeds the key bytes and a value into a MessageDigest. Options made by memory() use an
 * updater that writes nothing, so they never change a digest, while disk() takes the caller's
 * updater. Equality and hash depend on the key alone, so two options sharing a key but with
 * different defaults count as the same.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class h {
  private static final CacheKeyUpdater EMPTY_UPDATER =
      new CacheKeyUpdater() {
        @Override
        public void update(
            byte[] keyBytes, Object value, MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  private final String key;

  private final Object defaultValue;
  private final CacheKeyUpdater cacheKeyUpdater;
  /**
   * Filled lazily on the first update(); since it is volatile, a concurrent first call may encode
   * the key again, storing equal bytes.
   */
  private volatile byte[] keyBytes;

  public interface CacheKeyUpdater {
    void update(
        byte[] keyBytes, Object value, MessageDigest messageDigest);
  }

  public static h disk(
      String key, Object defaultValue, CacheKeyUpdater updater) {
    return new h(key, defaultValue, updater);
  }

  private h(String key, Object value, CacheKeyUpdater updater) {
    this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
    this.defaultValue = value;
    this.cacheKeyUpdater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
  }

  private static CacheKeyUpdater emptyUpdater() {

    return EMPTY_UPDATER;
  }

  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  public static h memory(String key) {
    return new h(key, null, emptyUpdater());
  }

  public static h memory(
      String key, Object defaultValue) {
    return new h(key, defaultValue, emptyUpdater());
  }

  public Object getDefaultValue() {

    return defaultValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof h) {
      h other = (h) o;
      return key.equals(other.key);
    }
    return false;
  }

  /**
   * The key is encoded once and the same bytes are reused on every later call.
   */
  public void update(Object value, MessageDigest messageDigest) {
    cacheKeyUpdater.update(getKeyBytes(), value, messageDigest);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
