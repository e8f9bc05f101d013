/*
 * Captures a view into a bitmap, writes it as a PNG in the app cache and offers a content URI for
 * it to a share chooser. savedImagePath carries the file from the save step to whoever builds that
 * URI.
 */
package com.eltefen.englishtoburmesetranslator.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {
    public static File savedImagePath;

    public static Bitmap captureView(ViewGroup view) {
        // A view that has not been laid out has size zero, which createBitmap rejects, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Saves under the cache folder, which xml/provider_paths grants to the FileProvider.
    public static boolean saveImage(Bitmap bitmap, Context context) {
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        // The same name every time, so each save overwrites the previous image; the path is set
        // even if writing then fails.
        savedImagePath = new File(folder, "quote.png");
        try {
            FileOutputStream out = new FileOutputStream(savedImagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void shareImageUri(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without needing its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
