/*
 * Shows one saved online translation passed in through the launching intent, with its English text
 * and its translated text, and lets the user favourite, share, copy or hear it. onCreate inflates
 * the layout, prepares the ad helper and toolbar, reads the serialized entry under the "word"
 * extra, fills both text views, then calls setUpListeners, which starts text-to-speech and wires
 * the buttons. Every listener reads that entry, so it must be loaded before setUpListeners runs.
 * Text-to-speech starts asynchronously and reports back through onInit, and onDestroy stops and
 * releases it.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.shinemethod.ShineButton;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;
import com.eltefen.englishtoburmesetranslator.utils.ClipboardHelper;

import java.util.Locale;

public class DualBurOnlineDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    DictionaryEntry word;
    TextView toTranslationText, fromTranslationText;
    ImageView voiceImage, copyImage, shareImage;
    ShineButton shineButton;
    RelativeLayout adContainer;
    Toolbar toolbar;
    private TextToSpeech tts;
    ActivityHelper adHelper;
    private void setUpListeners() {
        // Passing this activity as the listener routes the engine's startup result to onInit,
        // which decides whether the voice button gets enabled.
        tts = new TextToSpeech(this, this);
        // The ad container is looked up in onCreate, which must happen before this call.
        adHelper.showBannerAd(adContainer);
        voiceImage = findViewById(ViewIds.voice_img);
        copyImage = findViewById(ViewIds.copy_img);
        shareImage = findViewById(ViewIds.share_img);
        shineButton = findViewById(ViewIds.shinebtn);
        // "2" marks a saved favourite, "0" clears it
        if (!TextUtils.isEmpty(word.favourite)) {
            if (word.favourite.equals("2")) {
                shineButton.setChecked(true);
            }
        }
        // Each click writes a fresh entry with the same id and texts, with the flag set to "2" if
        // the button is now checked and "0" otherwise, so the stored favourite follows the button
        // state.
        shineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DictionaryDatabaseHelper(DualBurOnlineDetailActivity.this)
                        .updateDictionaryEntry(
                                shineButton.isChecked() ? new DictionaryEntry(word.english, word.hindi,
                                        word.entryId, "2") : new DictionaryEntry(word.english, word.hindi,
                                        word.entryId, "0"));
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri playStoreUri = Uri.parse(getString(StringIds.url_shortner));

// Create a custom share message with additional content
                String shareMessage = word.english + "\n" + " => " + word.hindi;

                Intent sendIntent = new Intent(Intent.ACTION_SEND);

                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "@AllDictionaryApp");
                // For an entry of "hello" translated as "X", the body becomes "hello", a newline,
                // " => X", a newline, then the link from the string resource and a final newline.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + "\n" + playStoreUri.toString() + "\n");
                startActivity(Intent.createChooser(sendIntent, "Share To.."));
            }
        });

        copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the share text, the copied text keeps the English and the translation on
                // one line, as in "hello => X", with the link on the next line.
                StringBuilder afterChanges = new StringBuilder();
                afterChanges.append(word.english).append(" ").append("=>").append(" ").append(word.hindi);
                Uri uri = Uri.parse(getString(StringIds.url_shortner));
                ClipboardHelper.copyToClipboard(getApplicationContext(), (afterChanges.toString() + "\n" + uri.toString()));
            }
        });

        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakWord();
            }
        });
    }

    private void setUpToolbar() {
        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbartext = toolbar.findViewById(ViewIds.toolbar_title);
        toolbartext.setText("Save Online Translator");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is turned on only from API level 35 upward, and older devices keep
        // the default window insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        setContentView(LayoutIds.activity_online_detail);
        adHelper = new ActivityHelper(this);
        adHelper.initialize();
        toTranslationText = findViewById(ViewIds.totranslationtxt);
        fromTranslationText = findViewById(ViewIds.fromtranslationtxt);
        adContainer = findViewById(ViewIds.fbad);
        setUpToolbar();
        // The launching intent must carry a Serializable DictionaryEntry under "word", because the
        // next two lines read its fields directly.
        word = (DictionaryEntry) getIntent().getSerializableExtra("word");
        toTranslationText.setText(word.english);
        fromTranslationText.setText(word.hindi);
        setUpListeners();
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // The voice button is enabled only when the engine started and US English has both its
        // data and support. In any other case the failure is logged and the button is left as the
        // layout defined it.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                voiceImage.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    private void speakWord() {
        // An empty English text shows a toast instead of speaking. QUEUE_FLUSH drops any utterance
        // still playing, so a repeated tap restarts the word from the beginning.
        if (!TextUtils.isEmpty(word.english)) {
            tts.speak(word.english, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            Toast.makeText(this, "Speech is Not Ready Yet", Toast.LENGTH_SHORT).show();
        }
    }
}
