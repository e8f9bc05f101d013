/*
 * Chat-style screen that translates typed or spoken phrases between the two languages held in
 * ChooseSelectActivity's static fields. Each phrase goes through sendPhrase, which adds the
 * original as a list row, asks TranslateClient, and adds the reply as another row when it arrives
 * on the main thread. The sourceSide flag decides which of the two languages is speaking. The swap
 * button flips it and showLanguages redraws the headers and informs the adapter, while the static
 * language fields stay unchanged. Speech input comes back through onActivityResult and joins the
 * same path.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.adapter.ChatAdapter;
import com.eltefen.englishtoburmesetranslator.customutil.TranslateClient;
import com.eltefen.englishtoburmesetranslator.model.OptionItem;

import java.util.ArrayList;
import java.util.Locale;

public class ConversationActivity extends AppCompatActivity {
    /**
     * Tags the speech-recognizer request so onActivityResult can pick out its reply.
     */
    private final int requestCode = 100;
    ChatAdapter chatAdapter;
    EditText inputEdit;
    TextView sourceLangText, targetLangText;
    // true: the source language speaks (left bubbles); false: the target language speaks (right bubbles)
    boolean sourceSide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        setContentView(LayoutIds.activity_trans_convertion);
        setUpToolbar();
        inputEdit = findViewById(ViewIds.text_keyboard_input);
        sourceLangText = findViewById(ViewIds.english_header_Txt);
        targetLangText = findViewById(ViewIds.otherlan_header_txt);
        ListView chatList = findViewById(ViewIds.list_chat_view);
        chatAdapter = new ChatAdapter(this, LayoutIds.trans_chat_left);
        chatList.setAdapter(chatAdapter);
        // Fills the headers and the adapter with the start-up direction, source to target.
        showLanguages();

        findViewById(ViewIds.image_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPhrase(inputEdit.getText().toString().trim());
                // The box is cleared even when the trimmed text was empty and sendPhrase did
                // nothing.
                inputEdit.setText("");
            }
        });
        findViewById(ViewIds.transfer_lang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the direction flips. With source A and target B, the "from" name then reads
                // B and the "to" name reads A, and later phrases are sent from B to A.
                sourceSide = !sourceSide;
                showLanguages();
            }
        });
        findViewById(ViewIds.image_mic_from).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // Recognition follows the device's default locale, not the chosen source language.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(StringIds.speech_prompt));
                try {
                    startActivityForResult(intent, requestCode);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(getApplicationContext(), getString(StringIds.speech_not_supported), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored; only the first recognized entry
        // is sent.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            sendPhrase(result.get(0));
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        // Empty action bar title, so only the custom title view inside the toolbar shows text.
        getSupportActionBar().setTitle("");
        TextView toolbarText = toolbar.findViewById(ViewIds.toolbar_title);
        toolbarText.setText("Conversation");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Name of the speaking language for the current direction; toName always returns the other
     * one.
     */
    private String fromName() {
        return sourceSide ? ChooseSelectActivity.sourceLangName : ChooseSelectActivity.targetLangName;
    }

    private String toName() {
        return sourceSide ? ChooseSelectActivity.targetLangName : ChooseSelectActivity.sourceLangName;
    }

    private void showLanguages() {
        sourceLangText.setText(fromName());
        targetLangText.setText(toName());
        // notifyDataSetChanged makes rows already on screen redraw with the new names.
        chatAdapter.setLanguages(fromName(), toName());
        chatAdapter.notifyDataSetChanged();
    }

    private void sendPhrase(String phrase) {
        if (TextUtils.isEmpty(phrase)) {
            return;
        }
        // The direction is fixed at send time, so the reply row takes the same side even if the
        // user swaps before the reply returns.
        final boolean side = sourceSide;
        String fromCode = side ? ChooseSelectActivity.sourceLangCode : ChooseSelectActivity.targetLangCode;
        String toCode = side ? ChooseSelectActivity.targetLangCode : ChooseSelectActivity.sourceLangCode;
        // The original is added at once with false as its second argument, and the translation
        // later with true. With several phrases in flight, replies are appended in the order they
        // arrive.
        chatAdapter.add(new OptionItem(side, false, phrase, fromName()));
        TranslateClient.translate(fromCode, toCode, phrase, new TranslateClient.TranslateCallback() {
            @Override
            public void onTranslated(String translatedText) {
                chatAdapter.add(new OptionItem(side, true, translatedText, toName()));
            }

            @Override
            public void onFailed(String message) {
                // On failure only a toast appears; the original row stays without a reply.
                Toast.makeText(ConversationActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
