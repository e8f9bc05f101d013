/*
 * Drives DualBurScanActivity through both image sources, chosen by its "data" extra. "camera"
 * starts an image capture and "gallery" starts a chooser. Each test hands back a drawn bitmap,
 * either inline in the result's "data" extra or as a PNG file Uri, and reads the text the
 * recogniser wrote into the results box. The camera test also recreates the activity, to check
 * that the scan survives without a second capture request, and that translate passes the text to
 * the online translator.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.eltefen.englishtoburmesetranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

// NATIVE graphics: the bitmaps hold real pixels, which the recogniser hands to tesseract.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DualBurScanActivityTest {

    private static Bitmap picture(String text) {
        // A 900 by 200 white canvas with 64 px black text on a baseline at x 40, y 120. With an
        // empty string the picture stays plain white, which gives the "nothing to scan" case.
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        canvas.drawText(text, 40, 120, paint);
        return bitmap;
    }

    /**
     * Sets the source through the same "data" extra the activity reads at setup.
     */
    private static DualBurScanActivity start(String source) {
        Intent intent = new Intent().putExtra("data", source);
        return Robolectric.buildActivity(DualBurScanActivity.class, intent).setup().get();
    }

    // A camera photo's printed text shows in the result box; translate hands it on.
    @Test
    public void cameraPhotoTextIsShownAndTranslated() {
        ActivityController<DualBurScanActivity> controller =
                Robolectric.buildActivity(DualBurScanActivity.class, new Intent().putExtra("data", "camera")).setup();
        DualBurScanActivity activity = controller.get();
        // The capture request is the first activity started for result; its intent is also what
        // receiveResult matches the reply against.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", picture("GOOD MORNING FRIEND")));

        String scanned = ((EditText) activity.findViewById(R.id.results)).getText().toString();
        // Uses contains rather than equals, since recognised text can carry extra whitespace or
        // line breaks; the scanned text is printed if the check fails.
        assertTrue(scanned, scanned.contains("GOOD MORNING FRIEND"));

        // turned: the scan stays and the camera does not open again
        activity = controller.recreate().get();
        // Drains every request started after recreate; none of them may be an image capture.
        for (IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        }
        EditText results = activity.findViewById(R.id.results);
        assertEquals(scanned, results.getText().toString());

        activity.findViewById(R.id.translate).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DualBurOnlineTranslatorActivity.class.getName(), next.getComponent().getClassName());
        // The translator receives the box's current text under snapTranslate.
        assertEquals(results.getText().toString(), next.getStringExtra("snapTranslate"));
    }

    // A gallery image without text ends in the "nothing to scan" message.
    @Test
    public void galleryImageWithoutTextFindsNothing() throws Exception {
        DualBurScanActivity activity = start("gallery");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The blank picture is written as a PNG in the cache directory, so the activity can read
        // it back through a file Uri.
        File png = new File(activity.getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture("").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        EditText results = activity.findViewById(R.id.results);
        // A blank image yields this exact message rather than an empty box.
        assertEquals("Scan Failed: Found nothing to scan", results.getText().toString());
    }
}
