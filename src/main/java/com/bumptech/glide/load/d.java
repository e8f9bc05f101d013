/*
 * Interface for writing data into a file under given options, returning a boolean.
 */
package com.bumptech.glide.load;

import java.io.File;

public interface d {
  boolean encode(Object data, File file, i options);
}
