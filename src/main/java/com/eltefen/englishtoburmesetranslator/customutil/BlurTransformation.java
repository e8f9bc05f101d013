/*
 * A Glide bitmap transformation that blurs images with RenderScript's intrinsic blur at a radius
 * of 10. It copies the source into a mutable ARGB_8888 bitmap, blurs from an input allocation into
 * an output allocation, and copies the result back into that same bitmap. The RenderScript context
 * is created once per instance and kept for every transform.
 */
package com.eltefen.englishtoburmesetranslator.customutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private RenderScript rs;

    public BlurTransformation(Context context) {
        super();

        rs = RenderScript.create(context);
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        // The copy is mutable and in the four-byte format that U8_4 expects, so the source stays
        // untouched; outWidth and outHeight are ignored, so the result keeps the source size.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(
                rs,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        // Output uses the input's type, so its size matches the bitmap for the copy back.
        Allocation output = Allocation.createTyped(rs, input.getType());

        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);

        // Set the blur radius
        script.setRadius(10);

        // Start the ScriptIntrinisicBlur
        script.forEach(output);

        // Copy the output to the blurred bitmap
        output.copyTo(blurredBitmap);
        // Allocations and the script are freed on every call, while rs lives as long as this
        // object.
        input.destroy();
        output.destroy();
        script.destroy();

        return blurredBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // A constant key, so cached results from this transformation are told apart only by this
        // text and not by the radius.
        messageDigest.update("blur transformation".getBytes());
    }
}
