package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * a reports whether a source can be handled with the given options; b returns a v at the requested
 * width and height.
 */
public interface k {

  Resource b(Object source, int width, int height, i options)
      throws IOException;

  boolean a(Object source, i options) throws IOException;
}
