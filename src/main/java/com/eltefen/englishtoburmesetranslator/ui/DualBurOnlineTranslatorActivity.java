/*
 * Single-box online translator: the user enters or receives text, picks the two languages and gets
 * the translation shown below. The languages live in ChooseSelectActivity's static fields. The
 * header taps edit them through that activity, the swap button exchanges them in place, and
 * onResume copies them into the headers. A successful reply fills the result area and stores the
 * text pair in sourceText and translatedText, which the favourite button writes to the dictionary
 * database. A native ad is requested into the placeholder during creation.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.R;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.TranslateClient;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.utils.ActivityHelper;

public class DualBurOnlineTranslatorActivity extends AppCompatActivity {
    EditText sourceEdit;
    TextView sourceLangText, targetLangText, resultText;
    View resultLayout;
    /**
     * Last successfully translated pair; both stay empty until a reply arrives.
     */
    String sourceText = "", translatedText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        setContentView(LayoutIds.activity_online_translator);
        setUpToolbar();
        sourceEdit = findViewById(ViewIds.englishEdt);
        sourceLangText = findViewById(ViewIds.english_header_Txt);
        targetLangText = findViewById(ViewIds.otherlan_header_txt);
        resultText = findViewById(ViewIds.fromtranslationtxt);
        resultLayout = findViewById(ViewIds.rltranslate);

        // Text handed over by the calling screen: the headtranslation extra wins, snapTranslate is
        // the fallback, and with neither the box stays empty.
        String incoming = getIntent().getStringExtra("headtranslation");
        if (incoming == null) {
            incoming = getIntent().getStringExtra("snapTranslate");
        }
        if (incoming != null) {
            sourceEdit.setText(incoming);
        }

        sourceLangText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage("from");
            }
        });
        targetLangText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage("to");
            }
        });
        findViewById(ViewIds.transfer_lang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swap through temporaries: with source A and target B, afterwards the source is B
                // and the target is A. The fields are static, so other screens that read them,
                // such as the conversation screen, also see the swap.
                String code = ChooseSelectActivity.sourceLangCode;
                String name = ChooseSelectActivity.sourceLangName;
                ChooseSelectActivity.sourceLangCode = ChooseSelectActivity.targetLangCode;
                ChooseSelectActivity.sourceLangName = ChooseSelectActivity.targetLangName;
                ChooseSelectActivity.targetLangCode = code;
                ChooseSelectActivity.targetLangName = name;
                showLanguages();
            }
        });
        findViewById(ViewIds.translateBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate();
            }
        });
        findViewById(R.id.img_save_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFavourite();
            }
        });

        FrameLayout adContainer = findViewById(ViewIds.fl_adplaceholder_trans);
        new ActivityHelper(this).loadNativeAd(adContainer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on each return from the chooser, so the headers pick up whatever
        // the static fields hold at that moment.
        showLanguages();
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView toolbarText = toolbar.findViewById(ViewIds.toolbar_title);
        toolbarText.setText("Online Translator");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void showLanguages() {
        sourceLangText.setText(ChooseSelectActivity.sourceLangName);
        targetLangText.setText(ChooseSelectActivity.targetLangName);
    }

    private void chooseLanguage(String direction) {
        Intent intent = new Intent(this, ChooseSelectActivity.class);
        // The extra tells the chooser which side, from or to, is being picked.
        intent.putExtra("translate", direction);
        startActivity(intent);
    }

    private void translate() {
        // Kept final and captured so the stored source text is what was sent, even if the box is
        // edited before the reply arrives.
        final String text = sourceEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please enter text to translate", Toast.LENGTH_SHORT).show();
            return;
        }
        TranslateClient.translate(ChooseSelectActivity.sourceLangCode, ChooseSelectActivity.targetLangCode, text,
                new TranslateClient.TranslateCallback() {
                    @Override
                    public void onTranslated(String translation) {
                        // The pair is stored only on success, so a failed attempt leaves the
                        // previous pair in place for saving.
                        sourceText = text;
                        translatedText = translation;
                        resultText.setText(translation);
                        // The result area is shown once a reply arrives.
                        resultLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailed(String message) {
                        Toast.makeText(DualBurOnlineTranslatorActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void saveFavourite() {
        // Saves whatever pair the last success left, or two empty strings if there was none. The
        // null and "2" arguments are passed to DictionaryEntry as they stand.
        new DictionaryDatabaseHelper(this).addFavourite(new DictionaryEntry(sourceText, translatedText, null, "2"));
        Toast.makeText(this, "Saved to favourites", Toast.LENGTH_SHORT).show();
    }
}
