package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * transform takes an existing Resource and a target width and height, and returns a Resource.
 */
public interface m extends Key {

  Resource transform(
      Context context, Resource resource, int outWidth, int outHeight);
}
