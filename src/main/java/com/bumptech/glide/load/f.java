package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Static helpers that ask each ImageHeaderParser in list order and stop at the first one with an
 * answer. For int results that means anything other than -1; for types it means anything other
 * than UNKNOWN.
 */
public abstract class f {

    /**
     * One parser call that returns an int; -1 means this parser had no answer, so the next one is
     * asked.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * One parser call that returns a type; UNKNOWN means this parser had no answer, so the next
     * one is asked.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Each parser gets a new FileInputStream on the rewinder's file descriptor rather than sharing
     * one stream.
     */
    public static int getOrientation(
        List list,
        final com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder,
        final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(
            list,
            new OrientationReader() {
                @Override
                public int getOrientation(ImageHeaderParser parser) throws IOException {
                    InputStream is = null;
                    int result;
                    try {
                        is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                        result = parser.getOrientation(is, byteArrayPool);
                    } finally {
                        if (is != null) {
                            try {
                                // A failed close is swallowed so it cannot replace the parser's
                                // result or the exception it threw.
                                is.close();
                            } catch (IOException e) {
                                // Ignored.
                            }
                        }
                        // We know we're not interested in whatever data we may have read, we just
                        // want to rewind so that we can call the next parser in the list.
                        rewinder.rewindAndGet();
                    }
                    return result;
                }
            });
    }

    /**
     * A null stream returns -1 without asking any parser.
     */
    public static int getOrientation(
        List list,
        final InputStream is,
        final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
        throws IOException {
        if (is == null) {
            return -1;
        }

        final InputStream markable;
        // All parsers read the same stream, so it must support mark and reset. A stream that
        // already does is used as is; any other is wrapped in a RecyclableBufferedInputStream.
        if (is.markSupported()) {
            markable = is;
        } else {
            markable = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the start so every parser can rewind to it.
        markable.mark(5242880);
        return getOrientationInternal(
            list,
            new OrientationReader() {
                @Override
                public int getOrientation(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getOrientation(markable, byteArrayPool);
                    } finally {
                        // The ImageHeaderParser may have left the InputStream pointing at an unknown
                        // position in the stream. Since we're going to try and pass it to the next
                        // ImageHeaderParser, the safest thing to do is put everything back.
                        markable.reset();
                    }
                }
            });
    }

    /**
     * Returns the first result other than -1. An empty list, or every parser answering -1, gives
     * -1. An exception from a parser ends the loop and propagates.
     */
    private static int getOrientationInternal(List parsers, OrientationReader reader)
        throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(i);
            int result = reader.getOrientation(imageHeaderParser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Type version of getOrientation(): a new stream per parser, closed and rewound after each one.
     */
    public static ImageHeaderParser.ImageType getType(
        List list,
        final com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder,
        final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
        throws IOException {
        return getTypeInternal(
            list,
            new TypeReader() {
                @Override
                public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                    InputStream is = null;
                    ImageHeaderParser.ImageType result;
                    try {
                        is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                        result = parser.getType(is);
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                // Ignored.
                            }
                        }
                        // We know we're not interested in whatever data we may have read.
                        rewinder.rewindAndGet();
                    }
                    return result;
                }
            });
    }

    /**
     * A null stream returns UNKNOWN without asking any parser.
     */
    public static ImageHeaderParser.ImageType getType(
        List list,
        final InputStream is,
        final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool)
        throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        final InputStream markable;
        if (is.markSupported()) {
            markable = is;
        } else {
            markable = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the start so every parser can rewind to it.
        markable.mark(5242880);
        return getTypeInternal(
            list,
            new TypeReader() {
                @Override
                public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                    try {
                        return parser.getType(markable);
                    } finally {
                        // See comment in getOrientation().
                        markable.reset();
                    }
                }
            });
    }

    /**
     * A null buffer returns UNKNOWN. Every parser gets the same buffer object, and nothing here
     * resets its position between parsers.
     */
    public static ImageHeaderParser.ImageType getType(List list, final ByteBuffer buffer)
        throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return getTypeInternal(
            list,
            new TypeReader() {
                @Override
                public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                    return parser.getType(buffer);
                }
            });
    }

    /**
     * Returns the first type other than UNKNOWN. An empty list, or every parser answering UNKNOWN,
     * gives UNKNOWN. An exception from a parser ends the loop and propagates.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(
        List parsers, TypeReader reader) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type = reader.getType(imageHeaderParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
