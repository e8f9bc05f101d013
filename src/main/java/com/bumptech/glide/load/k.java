package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * handles reports whether a source can be handled with the given options; decode returns a Resource
 * at the requested width and height.
 */
public interface k {

  Resource decode(Object source, int width, int height, i options)
      throws IOException;

  boolean handles(Object source, i options) throws IOException;
}
