package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.v;

/**
 * b takes an existing v and a target width and height, and returns a v.
 */
public interface m extends g {

  v b(
      Context context, v resource, int outWidth, int outHeight);
}
