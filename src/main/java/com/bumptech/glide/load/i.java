/*
 * Holds option values keyed by h and acts as a Key. get falls back to the option's default when
 * nothing is stored, and set overwrites any earlier value and returns this for chaining.
 * updateDiskCacheKey hands each stored pair, in map order, to its option's updater.
 */
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class i implements Key {
  private final androidx.collection.ArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();

  private static void updateDiskCacheKey(h option, Object value, MessageDigest md) {
    option.update(value, md);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      updateDiskCacheKey((h) values.keyAt(i), values.valueAt(i), messageDigest);
    }
  }

  public Object get(h option) {
    // The containsKey check lets an explicitly stored null win over the default.
    return values.containsKey(option)
        ? values.get(option)
        : option.getDefaultValue();
  }

  public void putAll(i other) {
    values.putAll((androidx.collection.SimpleArrayMap) other.values);
  }

  public i set(h option, Object value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof i) {
      i other = (i) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
