/*
 * Builds DualBurMainActivity before each test with API calls aimed at a local port, then works its
 * controls as a user would and checks the Intents they start. next() takes the next started
 * activity from the shadow, so clicks are checked in the order they were made. The tests cover
 * search and filtering, voice input, the word of the day, the quote, the link rows, back and the
 * exit dialog, the notification dialog, the bottom bar, and the phrases path through
 * DualSentencesActivity's sheet. exitDialog and notifyDialog are read straight from the activity's
 * fields.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.adapter.WordAdapter;
import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The main screen as a user works it.
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DualBurMainActivity main;

    @Before
    public void setUp() {
        ApiClient.baseUrl = "http://127.0.0.1:9/";
        // Setup runs the activity up to resumed, and idling then runs what it posted to the main
        // thread before any test step.
        main = Robolectric.buildActivity(DualBurMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private EditText searchBox() {
        return main.findViewById(ViewIds.searchEdt);
    }

    @Test
    public void searchListsPrefixMatchesAndOpensTheWord() throws Exception {
        // Typing into the box fills the list at once with the three "bo" words, in this order.
        searchBox().setText("bo");
        ListView list = main.findViewById(ViewIds.wordList);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((DictionaryEntry) list.getAdapter().getItem(i)).english);
        }
        assertEquals(Arrays.asList("boat", "book", "boy"), words);
        ((WordAdapter) list.getAdapter()).getFilter().filter("BOO");
        for (int i = 0; i < 40 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("book", ((DictionaryEntry) list.getAdapter().getItem(0)).english);
        // Clicking position 0 opens the word detail with the entry in the "word" extra.
        list.performItemClick(null, 0, 0);
        Intent detail = next();
        assertEquals(DualBurDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("စာအုပ်", ((DictionaryEntry) detail.getSerializableExtra("word")).hindi);

        // An empty box hides the list and shows the scroll view again.
        searchBox().setText("");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds._scroll_view).getVisibility());
    }

    @Test
    public void voiceSearchFillsTheBoxOrSaysUnsupported() {
        // checkActivities(true) makes a start with no matching activity fail, which leads to the
        // unsupported toast; false lets the speech request through.
        shadowOf(app).checkActivities(true);
        main.findViewById(ViewIds.image_voice).performClick();
        assertEquals(app.getString(StringIds.speech_not_supported), ShadowToast.getTextOfLatestToast());

        shadowOf(app).checkActivities(false);
        main.findViewById(ViewIds.image_voice).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The recogniser's result under EXTRA_RESULTS, here the single "water", fills the search
        // box.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("water"))));
        assertEquals("water", searchBox().getText().toString());
    }

    @Test
    public void wordOfTheDayOpensTitledDetail() {
        main.findViewById(ViewIds.llWordDay).performClick();
        Intent wod = next();
        // The "wod" extra makes the detail screen show the title "Word Of The Day" above the word.
        assertTrue(wod.getBooleanExtra("wod", false));
        DualBurDetailActivity detail = Robolectric.buildActivity(DualBurDetailActivity.class, wod).setup().get();
        assertEquals("Word Of The Day", ((TextView) detail.findViewById(ViewIds.txtMeaning)).getText().toString());
        assertEquals(((DictionaryEntry) wod.getSerializableExtra("word")).english,
                ((TextView) detail.findViewById(ViewIds.selected_word_txt)).getText().toString());
    }

    @Test
    public void showsAQuoteFromTheBundledFile() throws Exception {
        List<String> quotes = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(app.getAssets().open("random.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Each line of random.txt is wrapped in double quotes, as the screen shows it, and
                // the shown quote must be one of them.
                quotes.add("\"" + line + "\"");
            }
        }
        assertTrue(quotes.contains(((TextView) main.findViewById(ViewIds.txtQuote)).getText().toString()));
    }

    @Test
    public void shareMoreRateAndPolicyOpenTheirLinks() {
        // The share and more rows read their links from these preferences; rate uses the package
        // name, and the policy check only looks for "privacy-policy".
        Prefs.putStringPref(Prefs.appLinkKey, "https://apps.example/burmese");
        Prefs.putStringPref(Prefs.moreAppKey, "https://apps.example/developer");
        main.findViewById(ViewIds.llShare).performClick();
        // Sharing goes through a chooser, so the link is read from its EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://apps.example/burmese", share.getStringExtra(Intent.EXTRA_TEXT));
        main.findViewById(ViewIds.llMore).performClick();
        assertEquals("https://apps.example/developer", next().getDataString());
        main.findViewById(ViewIds.llRate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next().getDataString());
        main.findViewById(ViewIds.llPolicy).performClick();
        assertTrue(next().getDataString().contains("privacy-policy"));
    }

    @Test
    public void backClearsTheSearchElseAsksBeforeExit() {
        searchBox().setText("bo");
        // With text in the box, back only clears it and no dialog shows. Each later back shows the
        // exit dialog, whose close, rate and exit controls are tried in turn.
        main.onBackPressed();
        assertEquals("", searchBox().getText().toString());
        assertFalse(main.exitDialog.isShowing());

        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        main.exitDialog.findViewById(ViewIds.iv_close).performClick();
        assertFalse(main.exitDialog.isShowing());
        main.onBackPressed();
        main.exitDialog.findViewById(ViewIds.fit).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next().getDataString());
        main.onBackPressed();
        main.exitDialog.findViewById(ViewIds.iv_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationDialogLeadsToAppSettingsAndTopicsAreSubscribed() {
        // Setup leaves "Subscribed" as the latest toast. Without the notification permission the
        // dialog shows, and its text opens this app's details settings, started from the
        // application context.
        assertEquals("Subscribed", ShadowToast.getTextOfLatestToast());
        assertTrue(main.notifyDialog.isShowing());
        main.notifyDialog.findViewById(ViewIds.txtnotify).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void notificationDialogIsNotShownWhenPermitted() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // With the permission granted, setup never creates notifyDialog, so the field stays null.
        assertEquals(null, Robolectric.buildActivity(DualBurMainActivity.class).setup().get().notifyDialog);
    }

    @Test
    public void bottomNavigationOpensFavouritesTranslatorAndRate() {
        BottomNavigationView bar = main.findViewById(ViewIds.bottom_navigation);
        // Each selection starts an activity: favourites, the online translator, or the store
        // listing for the settings item.
        bar.setSelectedItemId(ViewIds.action_favorites);
        assertEquals(DualBurFavouritListActivity.class.getName(), next().getComponent().getClassName());
        bar.setSelectedItemId(ViewIds.action_online);
        assertEquals(DualBurOnlineTranslatorActivity.class.getName(), next().getComponent().getClassName());
        bar.setSelectedItemId(ViewIds.action_setting);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next().getDataString());
    }

    @Test
    public void phrasesEntryLeadsToCategorySentencesSearchAndCopy() {
        main.findViewById(ViewIds.btnPharseStart).performClick();
        Intent phrases = next();
        assertEquals(DualSentencesActivity.class.getName(), phrases.getComponent().getClassName());
        DualSentencesActivity sentences = Robolectric.buildActivity(DualSentencesActivity.class, phrases).setup().get();
        GridView grid = sentences.findViewById(ViewIds.gridwordLayout);
        // The first grid cell is Greetings, and clicking it adds a sheet fragment once the looper
        // idles.
        assertEquals("Greetings", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(ViewIds.grid_txt)).getText().toString());
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is the only fragment, so it sits at index 0.
        DialogFragment sheet = (DialogFragment) sentences.getSupportFragmentManager().getFragments().get(0);
        ListView list = sheet.getDialog().findViewById(ViewIds.rvSentense);
        TextView first = list.getAdapter().getView(0, null, list).findViewById(ViewIds.title_txt);
        assertEquals("Hello.", first.getText().toString());
        // one speech engine for the rows, not one per row drawn
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        list.getAdapter().getView(1, null, list);
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
        // the search stays in the chosen category: "How much is ..." in Travel and Shopping are not shown
        ((EditText) sheet.getDialog().findViewById(ViewIds.searchEdtBottom)).setText("how");
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) sheet.getDialog().findViewById(ViewIds.searchEdtBottom)).setText("thank you");
        // Only one row of the chosen category matches "thank you"; its copy button writes "english
        // => meaning", checked with endsWith.
        assertEquals(1, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(ViewIds.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith("I am fine, thank you. => နေကောင်းပါတယ်၊ ကျေးဇူးတင်ပါတယ်။"));
    }
}
