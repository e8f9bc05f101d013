package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * Two options are equal when their key strings are equal. The default value and the updater play
 * no part in equals or hashCode.
 */
public final class h {
  /**
   * Shared updater that leaves the digest unchanged; it is used when no updater is given.
   */
  private static final b e =
      new b() {
        @Override
        public void a(
            byte[] keyBytes, Object value, MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  private final String c;

  private final Object a;
  private final b b;
  /**
   * Key bytes are computed on first use. The field is volatile so other threads see the stored
   * array, but racing threads may each compute and store it.
   */
  private volatile byte[] d;

  public interface b {
    void a(
        byte[] keyBytes, Object value, MessageDigest messageDigest);
  }

  public static h a(
      String key, Object defaultValue, b updater) {
    return new h(key, defaultValue, updater);
  }

  private h(String key, Object value, b updater) {
    this.c = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
    this.a = value;
    this.b = (b) com.bumptech.glide.util.Preconditions.checkNotNull(updater);
  }

  private static b b() {

    return e;
  }

  private byte[] d() {
    if (d == null) {
      d = c.getBytes(Key.CHARSET);
    }
    return d;
  }

  public static h e(String key) {
    return new h(key, null, b());
  }

  public static h f(
      String key, Object defaultValue) {
    return new h(key, defaultValue, b());
  }

  public Object c() {

    return a;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof h) {
      h other = (h) o;
      return c.equals(other.c);
    }
    return false;
  }

  /**
   * Hands the key bytes, the value and the digest to this option's updater.
   */
  public void g(Object value, MessageDigest messageDigest) {
    b.a(d(), value, messageDigest);
  }

  @Override
  public int hashCode() {
    return c.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + c + '\'' + '}';
  }
}
