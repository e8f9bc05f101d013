/*
 * Robolectric tests that feed a hand-built JPEG, a null stream and four junk bytes through the
 * header-parsing calls. They also compare option sets by value and by their SHA-256 disk-cache
 * digest. The JPEG array is shared by the stream and buffer checks, and the SIZE key's updater
 * decides what the digest sees.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.*;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideLoadPiecesTest {
    // SOI, APP1 "Exif" with a big-endian TIFF IFD holding Orientation (0x0112) = 6, EOI.
    private static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22,
        'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0x00, 0x2A, 0, 0, 0, 8,
        0x00, 0x01, 0x01, 0x12, 0x00, 0x03, 0, 0, 0, 1, 0x00, 0x06, 0, 0, 0, 0, 0, 0,
        0xFF, 0xD9);

    /**
     * Takes ints so bytes such as 0xFF can be written without casts; the cast keeps only the low
     * eight bits.
     */
    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    @Test
    public void parsersGiveJpegTypeAndExifOrientation() throws Exception {
        // A single DefaultImageHeaderParser is the only parser offered.
        List parsers = Collections.singletonList(new DefaultImageHeaderParser());
        LruArrayPool pool = new LruArrayPool();
        assertEquals(ImageHeaderParser.ImageType.JPEG,
            f.getType(parsers, new ByteArrayInputStream(JPEG), pool));
        assertEquals(ImageHeaderParser.ImageType.JPEG, f.getType(parsers, ByteBuffer.wrap(JPEG)));
        assertEquals(6, f.getOrientation(parsers, new ByteArrayInputStream(JPEG), pool));
        // A null stream is expected to give -1 rather than throw.
        assertEquals(-1, f.getOrientation(parsers, (InputStream) null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN,
            f.getType(parsers, new ByteArrayInputStream(new byte[] {1, 2, 3, 4}), pool));
    }

    private static final h SIZE = h.disk("test.size", 0, new h.CacheKeyUpdater() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest md) {
            // Digest input is the key bytes followed by the value's string form, so values 5 and 7
            // give different digests.
            md.update(keyBytes);
            md.update(value.toString().getBytes());
        }
    });

    private static byte[] digest(i options) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Each call uses a fresh digest, so equal inputs must produce equal arrays.
        options.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    public void optionsKeepValuesAndDigestThem() throws Exception {
        assertEquals(0, new i().get(SIZE));
        i a = new i().set(SIZE, 5);
        i b = new i().set(SIZE, 5);
        i c = new i().set(SIZE, 7);
        assertEquals(5, a.get(SIZE));
        // Equal values are expected to make the sets equal and their digests identical; a
        // different value must change both.
        assertEquals(a, b);
        assertArrayEquals(digest(a), digest(b));
        assertNotEquals(a, c);
        assertFalse(java.util.Arrays.equals(digest(a), digest(c)));
    }
}
