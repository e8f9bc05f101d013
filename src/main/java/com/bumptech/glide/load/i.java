package com.bumptech.glide.load;

import java.security.MessageDigest;

/**
 * Maps options to values; an option that has not been set falls back to its own default.
 */
public final class i implements Key {
  private final androidx.collection.ArrayMap b = new com.bumptech.glide.util.CachedHashCodeArrayMap();

  private static void f(h option, Object value, MessageDigest md) {
    option.g(value, md);
  }

  /**
   * Feeds every stored option and value to the digest in map index order, through each option's
   * own updater.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < b.size(); i++) {
      f((h) b.keyAt(i), b.valueAt(i), messageDigest);
    }
  }

  /**
   * containsKey is checked, not a null result from get, so an explicitly stored null is returned
   * instead of the default.
   */
  public Object c(h option) {
    return b.containsKey(option)
        ? b.get(option)
        : option.c();
  }

  public void d(i other) {
    b.putAll((androidx.collection.SimpleArrayMap) other.b);
  }

  /**
   * Setting the same option again replaces the earlier value; returns this so calls can be
   * chained.
   */
  public i e(h option, Object value) {
    b.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof i) {
      i other = (i) o;
      return b.equals(other.b);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return b.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + b + '}';
  }
}
