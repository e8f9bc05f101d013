package com.bumptech.glide.load;

/**
 * Extends d with getEncodeStrategy, which returns an EncodeStrategy for the given options.
 */
public interface l extends d {

  EncodeStrategy getEncodeStrategy(i options);
}
