/*
 * Reads the static nativeAd, which another screen sets before starting this activity, and copies
 * its headline and body into the layout's text views.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.R;
import com.google.android.gms.ads.nativead.NativeAd;

// Shows the full-screen native ad that the splash loaded; closes on its close button.
public class FullScreenHolderActivity extends AppCompatActivity {
    /**
     * Static so it survives the hand-off between activities; while it is null, the text views keep
     * their layout contents.
     */
    public static NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_full_screen_holder);
        if (nativeAd != null) {
            ((TextView) findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
            ((TextView) findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        }
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing closes only this screen; nativeAd keeps its value afterwards.
                finish();
            }
        });
    }
}
