package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * b takes an existing v and a target width and height, and returns a v.
 */
public interface m extends Key {

  Resource b(
      Context context, Resource resource, int outWidth, int outHeight);
}
