/*
 * Two Robolectric tests start DualQuoteActivity. The first checks that the quote shown at start,
 * and again after the image is tapped, is one of the random.txt lines. The second denies storage,
 * taps share and checks that the chooser wraps an ACTION_SEND intent carrying a content URI.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;


import com.eltefen.englishtoburmesetranslator.R;
import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.utils.AdUnitIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// The quote screen shows quotes from assets/random.txt and shares the quote card as an image.
@RunWith(RobolectricTestRunner.class)
public class QuoteScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity quote;

    @Before
    public void setUp() {
        // Both are static fields, so they are set before buildActivity and keep these values for
        // later tests in the same process.
        ApiClient.baseUrl = "http://127.0.0.1:9/";
        AdUnitIds.backgroundImageUrls = new String[]{"http://127.0.0.1:9/bg1.jpg", "http://127.0.0.1:9/bg2.jpg"};
    }

    private void startAndShareImage() {
        quote = Robolectric.buildActivity(DualQuoteActivity.class).setup().get();
        quote.findViewById(R.id.tv_share).performClick();
        // Moves the paused main looper on by 100 ms so that work the share click posted within
        // that time runs before the started intents are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void showsAndChangesQuotesFromTheFile() throws Exception {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("random.txt"), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            // Each line is wrapped in double quotes because the displayed text is compared whole;
            // a line that differs only in spacing would not match.
            lines.add("\"" + line + "\"");
        }
        quote = Robolectric.buildActivity(DualQuoteActivity.class).setup().get();
        TextView text = quote.findViewById(R.id.txt_qoutes);
        assertTrue(text.getText().toString(), lines.contains(text.getText().toString()));
        // After the tap the text must still come from the file; it is not required to differ from
        // the first quote.
        quote.findViewById(R.id.iv_quotes_img).performClick();
        assertTrue(text.getText().toString(), lines.contains(text.getText().toString()));
    }

    @Test
    public void shareAsImageSendsAFileProviderUri() {
        // Android 11 and later never grant the legacy storage permission; the image goes to the app's cache.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startAndShareImage();
        // This pops the first queued start; if nothing started it is null and the next line
        // throws.
        Intent chooser = shadowOf(quote).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
    }
}
