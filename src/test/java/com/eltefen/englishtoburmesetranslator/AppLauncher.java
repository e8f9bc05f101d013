/*
 * Starts the two servers, points the ad and translation clients at them, then follows the launch
 * intent through up to five activities, each started by the one before. After each screen is set
 * up, the main looper is drained until the screen starts another activity, and its window is saved
 * as an image. The ad server's click count is printed at the end, and then both servers are
 * stopped.
 */
package com.eltefen.englishtoburmesetranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.customutil.TranslateClient;
import com.eltefen.englishtoburmesetranslator.stubs.AdServer;
import com.eltefen.englishtoburmesetranslator.stubs.TranslateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device would (the manifest's launcher activity, the real Application) against the loopback
 * stand-ins in stubs/server, follows it to its main screen and writes a PNG of each screen under target/screens.
 * Not a test, it asserts nothing: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AdServer adServer = new AdServer();
        adServer.start(0);
        TranslateServer translateServer = new TranslateServer();
        translateServer.start();
        // Set before any activity exists, so the very first requests go to the local servers.
        ApiClient.baseUrl = adServer.url();
        TranslateClient.baseUrl = translateServer.url();

        Application app = RuntimeEnvironment.getApplication();
        // Runs the androidx startup initializers, which a normal launch triggers through this
        // provider.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends after five screens, or sooner when a screen starts nothing.
        for (int step = 1; intent != null && step <= 5; step++) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Cleared so the inner loop keeps polling until this screen starts the next one.
            intent = null;
            // let the screen's network calls (ad settings, cross-promotion ads) and posted work finish
            for (int i = 0; i < 60 && intent == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                // Checks for a started activity begin at once when the sponsor pref holds JSON
                // text, otherwise from the 22nd pass, about 1.1 s in. There are at most 60 passes
                // of 50 ms each, about 3 s in total.
                if (i > 20 || Prefs.getStringPref(Prefs.sponsorValueKey).startsWith("{")) {
                    intent = shadowOf(screen).getNextStartedActivity();
                }
            }
            // Named by step and class, so later screens do not overwrite earlier ones.
            save(screen.getWindow().getDecorView(), step + "-" + screen.getClass().getSimpleName());
        }
        System.out.println("ad server clicks: " + adServer.clickCount());
        adServer.stop();
        translateServer.stop();
    }

    private static void save(View root, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // Needs a laid-out root, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out.getAbsolutePath());
    }
}
