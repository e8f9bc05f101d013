/*
 * One Robolectric test clicks the camera and gallery scan entries of DualBurMainActivity as
 * runtime permissions are granted step by step. It checks each intent taken from the application's
 * started-activity queue, and the toast shown on refusal.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.eltefen.englishtoburmesetranslator.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanEntryTest {

    // Without permissions the entries toast and open the app's settings; with them, the scan screen.
    @Test
    public void cameraAndGalleryEntriesCheckPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        DualBurMainActivity main = Robolectric.buildActivity(DualBurMainActivity.class).setup().get();
        // Drains every start queued while the main screen was set up, so the next
        // getNextStartedActivity returns only what the clicks start.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        main.findViewById(ViewIds.llcamera_scan).performClick();
        assertEquals("Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75",
                ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data must be "package:" plus this app's package name, which opens this app's own
        // details page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // the gallery needs only the images permission, the camera also the camera one
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.findViewById(ViewIds.llgallery_scan).performClick();
        // The gallery entry passes "gallery" under the data extra; the camera entry below passes
        // "camera" under the same key.
        assertEquals("gallery", shadowOf(app).getNextStartedActivity().getStringExtra("data"));
        main.findViewById(ViewIds.llcamera_scan).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(ViewIds.llcamera_scan).performClick();
        Intent scan = shadowOf(app).getNextStartedActivity();
        // Only with both permissions granted does the camera entry open DualBurScanActivity.
        assertEquals(DualBurScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("camera", scan.getStringExtra("data"));
    }
}
