package com.bumptech.glide.load;

/**
 * Extends d with b, which returns a c for the given options.
 */
public interface l extends d {

  EncodeStrategy b(i options);
}
