/*
 * Robolectric tests for ChooseSelectActivity, DualBurOnlineTranslatorActivity and
 * ConversationActivity. A TranslateServer is started before each test and its url() is given to
 * TranslateClient. The chosen languages live in static fields of ChooseSelectActivity, so setUp
 * and tearDown write them explicitly, which keeps the tests independent of run order. The
 * translator and conversation tests click, then poll with waitFor until the HTTP reply has reached
 * the main looper and been shown.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.eltefen.englishtoburmesetranslator.R;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.customutil.TranslateClient;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.stubs.TranslateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

// Language chooser, online translator and conversation against the translation stand-in.
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which setUp
     * starts and tearDown stops.
     */
    private final TranslateServer server = new TranslateServer();

    @Before
    public void setUp() throws Exception {
        ApiClient.baseUrl = "http://127.0.0.1:9/";
        server.start();
        TranslateClient.baseUrl = server.url();
        ChooseSelectActivity.sourceLangCode = "en";
        ChooseSelectActivity.sourceLangName = "English";
        ChooseSelectActivity.targetLangCode = "my";
        ChooseSelectActivity.targetLangName = "Burmese";
    }

    @After
    public void tearDown() {
        server.stop();
        ChooseSelectActivity.sourceLangCode = "en";
        ChooseSelectActivity.sourceLangName = "auto";
        ChooseSelectActivity.targetLangCode = "my";
        ChooseSelectActivity.targetLangName = "Burmese";
        ChooseSelectActivity.direction = "translate";
    }

    // Waits (bounded) for the real HTTP call, running the main looper where its callback lands.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 rounds of 50 ms, about 5 seconds, then returns without failing; a
        // timeout shows up only when the caller's next assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void choose(String direction, String search) {
        Activity chooser = Robolectric.buildActivity(ChooseSelectActivity.class,
                new Intent().putExtra("translate", direction)).setup().get();
        ((EditText) chooser.findViewById(ViewIds.searchEdt)).setText(search);
        ListView list = chooser.findViewById(ViewIds.langList);
        assertEquals(1, list.getAdapter().getCount());
        // Selects the single remaining row at position 0; the chooser must finish itself
        // afterwards.
        list.performItemClick(null, 0, 0);
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void chooserSearchSetsTargetOrSource() {
        // Matching ignores case, since "fren" finds French and "GERM" finds German. The "to"
        // direction changes only the target and leaves the source as en; "from" changes the
        // source.
        choose("to", "fren");
        assertEquals("fr", ChooseSelectActivity.targetLangCode);
        assertEquals("French", ChooseSelectActivity.targetLangName);
        assertEquals("en", ChooseSelectActivity.sourceLangCode);
        choose("from", "GERM");
        assertEquals("de", ChooseSelectActivity.sourceLangCode);
        assertEquals("German", ChooseSelectActivity.sourceLangName);
    }

    @Test
    public void translatesHeadTextAndSavesFavourite() throws Exception {
        // Prepares the dictionary database first, so saving a favourite has tables to write to.
        new DictionaryDatabaseHelper(app).prepareDatabase();
        Activity screen = Robolectric.buildActivity(DualBurOnlineTranslatorActivity.class,
                new Intent().putExtra("headtranslation", "Hello friend")).setup().get();
        TextView sourceLabel = screen.findViewById(ViewIds.english_header_Txt);
        // The label shows the source name set in setUp, and clicking it must open the chooser with
        // translate=from.
        assertEquals("English", sourceLabel.getText().toString());
        sourceLabel.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseSelectActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("from", chooser.getStringExtra("translate"));

        screen.findViewById(ViewIds.translateBtn).performClick();
        final TextView result = screen.findViewById(ViewIds.fromtranslationtxt);
        // The translation arrives asynchronously, so the test polls until the result view is
        // non-empty.
        waitFor(() -> result.getText().length() > 0);
        assertEquals("မင်္ဂလာပါ သူငယ်ချင်း", result.getText().toString());

        screen.findViewById(R.id.img_save_fav).performClick();
        assertEquals("Saved to favourites", ShadowToast.getTextOfLatestToast());
        boolean saved = false;
        for (Object o : new DictionaryDatabaseHelper(app).getFavourites()) {
            DictionaryEntry e = (DictionaryEntry) o;
            // A match needs the source text in english, the translation in hindi and "2" in
            // favourite; one such row among all favourites is enough.
            saved |= e.english.equals("Hello friend") && e.hindi.equals("မင်္ဂလာပါ သူငယ်ချင်း") && e.favourite.equals("2");
        }
        assertTrue(saved);
    }

    @Test
    public void emptyTextGivesToastAndNoRequest() throws Exception {
        Activity screen = Robolectric.buildActivity(DualBurOnlineTranslatorActivity.class).setup().get();
        screen.findViewById(ViewIds.translateBtn).performClick();
        assertEquals("Please enter text to translate", ShadowToast.getTextOfLatestToast());
        // Waits 200 ms and drains the main looper, so that any request started by mistake would
        // reach the server before the count is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.requestCount());
    }

    @Test
    public void conversationShowsPhraseAndTranslationBubbles() throws Exception {
        Activity screen = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        ((EditText) screen.findViewById(ViewIds.text_keyboard_input)).setText("good morning");
        screen.findViewById(ViewIds.image_send).performClick();
        final ListView list = screen.findViewById(ViewIds.list_chat_view);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Each bubble must show its text and a language name: the phrase under English and the
        // reply under Burmese, the names set in setUp.
        String[][] expected = {{"good morning", "English"}, {"ကောင်း မနက်", "Burmese"}};
        for (int i = 0; i < 2; i++) {
            View bubble = list.getAdapter().getView(i, null, list);
            assertEquals(expected[i][0], ((TextView) bubble.findViewById(ViewIds.message)).getText().toString());
            assertEquals(expected[i][1], ((TextView) bubble.findViewById(ViewIds.tv_lan_name)).getText().toString());
        }
    }
}
