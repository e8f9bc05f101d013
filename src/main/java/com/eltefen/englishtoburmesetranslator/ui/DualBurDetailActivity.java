/*
 * Shows one dictionary entry passed in through the launching intent: its English word, a list of
 * meanings split from its translation field, and buttons to speak, copy, share and mark it
 * favourite. onCreate reads the "word" and "wod" extras before calling setupToolbar and
 * setupViews, and both depend on those fields. setupViews also starts a TextToSpeech engine, whose
 * onInit callback enables the voice button once US English is available. Toggling the favourite
 * button writes the entry back through DictionaryDatabaseHelper with "1" or "0" as its favourite
 * flag, and onDestroy stops and shuts down the engine.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.MenuIds;
import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.shinemethod.ShineButton;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;
import com.eltefen.englishtoburmesetranslator.utils.AppLinkHelper;
import com.eltefen.englishtoburmesetranslator.utils.ClipboardHelper;

import java.util.Locale;

public class DualBurDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Assigned only in onCreate from the "word" extra; setupViews and every listener dereference
     * it without a null check.
     */
    DictionaryEntry wordItem;
    private TextToSpeech tts;
    Toolbar toolbar;

    ShineButton favouriteButton;
    /**
     * Read from the "wod" extra, defaulting to false, and used only to pick the toolbar heading.
     */
    public boolean wordOfTheDay;
    ListView meaningList;
    TextView selectedWordText, meaningText;
    LinearLayout voiceButton, copyButton, shareButton;
    ActivityHelper adHelper;

    /**
     * Must run after onCreate has set wordItem and created adHelper, because it uses both straight
     * away.
     */
    private void setupViews() {
        // Passing this as the listener means onInit arrives later, and it touches voiceButton,
        // which is assigned further down in this method.
        tts = new TextToSpeech(this, this);
        FrameLayout adContainer = findViewById(ViewIds.fl_adplaceholderD);
        adHelper.loadAd(adContainer);
        meaningList = findViewById(ViewIds.meaingList);
        selectedWordText = findViewById(ViewIds.selected_word_txt);
        selectedWordText.setText(wordItem.english);
        voiceButton = findViewById(ViewIds.voice_img);
        copyButton = findViewById(ViewIds.copy_img);
        shareButton = findViewById(ViewIds.share_img);
        favouriteButton = findViewById(ViewIds.shinebtn);
        favouriteButton.init(this);
        // A null or empty flag leaves the button unchecked, and only the exact string "1" checks
        // it.
        if (!TextUtils.isEmpty(wordItem.favourite)) {
            if (wordItem.favourite.equals("1")) {
                favouriteButton.setChecked(true);
                meaningList.setVisibility(View.VISIBLE);
            }
        }

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh helper is created on each click.
                DictionaryDatabaseHelper dbHelper = new DictionaryDatabaseHelper(DualBurDetailActivity.this);
                DictionaryEntry dictionaryEntry;
                // Copies the word, translation and id into a new entry and changes only the flag,
                // "1" when checked and "0" otherwise. wordItem itself keeps its old flag for the
                // rest of this screen.
                if (favouriteButton.isChecked()) {
                    dictionaryEntry = new DictionaryEntry(wordItem.english, wordItem.hindi, wordItem.entryId, "1");
                    Log.i("item", dictionaryEntry + "\n" + wordItem.entryId + "=>" + wordItem.english + "=>" + wordItem.hindi);
                    Toast.makeText(getApplicationContext(), "Added to Favourite Successfully", Toast.LENGTH_LONG).show();

                } else {
                    dictionaryEntry = new DictionaryEntry(wordItem.english, wordItem.hindi, wordItem.entryId, "0");
                }

                dbHelper.updateDictionaryEntry(dictionaryEntry);

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url_shortner string resource goes first in both the subject and the body, so
                // the shared text is the link, a newline, the word, then "\n => " and the
                // translation.
                Uri shareText = Uri.parse(getString(StringIds.url_shortner));
                String shareBody = wordItem.english + "\n => " + wordItem.hindi;
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // setFlags replaces any existing flags, and the addFlags below repeats NEW_TASK,
                // so the intent ends with NEW_TASK and MULTIPLE_TASK.
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "DualTranslator \n" + shareText);

                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText + "\n" + shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share To.."));
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri shareText = Uri.parse(getString(StringIds.url_shortner));
                StringBuilder s = new StringBuilder();
                // Builds the same layout as the shared body, for example the link, then "apple",
                // then " => " followed by the translation.
                s.append(shareText).append("\n").append(wordItem.english).append("\n => ").append(wordItem.hindi);
                ClipboardHelper.copyToClipboard(getApplicationContext(), s.toString());
            }
        });
        voiceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                speakWord();
            }

        });
        meaningList = findViewById(ViewIds.meaingList);
        // Splits on commas without trimming, so "a, b" gives the rows "a" and " b". A translation
        // with no comma gives one row, and an empty one gives a single empty row.
        String[] items = wordItem.hindi.split(",");

// Create an ArrayAdapter
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), LayoutIds.simple_list_item, items);
        meaningList.setAdapter(adapter);
    }

    /**
     * Reads wordOfTheDay, so onCreate calls it only after the extras are loaded.
     */
    private void setupToolbar() {
        toolbar = findViewById(ViewIds.toolbar);
        meaningText = findViewById(ViewIds.txtMeaning);
        setSupportActionBar(toolbar); // Sets the Toolbar to act as the ActionBar for this Activity window.
        // setSupportActionBar just above makes the action bar non-null here; the title is blanked
        // because meaningText shows the heading instead.
        getSupportActionBar().setTitle("");
        if (wordOfTheDay) {
            meaningText.setText("Word Of The Day");
        } else {
            meaningText.setText("Meaning");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void speakWord() {

        // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word rather
        // than queue it.
        tts.speak(wordItem.english, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is switched on only from API level 35 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }

        setContentView(LayoutIds.activity_detail);
        // The ad helper is created and initialised before setupViews calls loadAd on it.
        adHelper = new ActivityHelper(this);
        adHelper.initialize();
        Intent intent = getIntent();
        // If the extra is absent this yields null, and the later view setup would fail on it.
        wordItem = (DictionaryEntry) intent.getSerializableExtra("word");
        wordOfTheDay = intent.getBooleanExtra("wod", false);
        setupToolbar();
        setupViews();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        // Returning true makes the inflated main_menu items appear in the toolbar.
        inflater.inflate(MenuIds.main_menu, menu);
        return true;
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

        if (status == TextToSpeech.SUCCESS) {

            // Missing voice data or an unsupported language only logs an error; any other result
            // enables the voice button.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                voiceButton.setEnabled(true);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A new AppLinkHelper is built for each selection.
        AppLinkHelper appLinkHelper = new AppLinkHelper(this);
        int id = item.getItemId();
        // Each id is tested separately and none of them returns early, so even a handled item also
        // reaches the superclass call below.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == ViewIds.rate) {
            appLinkHelper.rateApp();
        }
        if (id == ViewIds.EduApp) {
            appLinkHelper.openEducationApps();
        }
        if (id == ViewIds.EntApp) {
            appLinkHelper.openEntertainmentApps();
        }
        if (id == ViewIds.share) {
            appLinkHelper.shareApp();

        }

        // The superclass result is returned whether or not one of the branches above handled the
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Only the superclass is called; there is no per-resume refresh of the entry or its
        // favourite state.
        super.onResume();
    }


}
