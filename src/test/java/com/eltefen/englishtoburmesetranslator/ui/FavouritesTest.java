/*
 * Checks the favourite toggles on the word detail and online detail screens against the Fav column
 * of the bundled Dictionary table, read back with a raw query after each tap. openFromFavourites
 * builds the favourites list, finds a row by its English word and returns the Intent its click
 * started, which shows the screen each saved kind opens. A dictionary word is stored as "1" and
 * opens the word detail. An entry added through addFavourite as "2" opens the online detail.
 */
package com.eltefen.englishtoburmesetranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;


import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.customutil.ApiClient;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.shinemethod.ShineButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Favourite toggles write Fav to the bundled database; the favourites list opens each kind.
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Points API calls at a local port where nothing is expected to answer, so the screens
        // never reach a real server.
        ApiClient.baseUrl = "http://127.0.0.1:9/";
        // The database is prepared once per test, before any helper or screen reads it.
        new DictionaryDatabaseHelper(app).prepareDatabase();
    }

    private String favOf(String column, String value) {
        DictionaryDatabaseHelper db = new DictionaryDatabaseHelper(app);
        // Each read uses a fresh helper, so the value comes from the database rather than a
        // screen's state. The column name is joined into the SQL, and the value is bound as a
        // parameter.
        Cursor c = db.getReadableDatabase().rawQuery("SELECT Fav FROM Dictionary WHERE " + column + " = ?",
                new String[]{value});
        c.moveToFirst();
        String fav = c.getString(0);
        c.close();
        db.close();
        return fav;
    }

    // Taps the favourites-list row showing the word; returns the Intent it started.
    private Intent openFromFavourites(String english) {
        Activity list = Robolectric.buildActivity(DualBurFavouritListActivity.class).setup().get();
        ListView listView = list.findViewById(ViewIds.favlist);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            if (english.equals(((DictionaryEntry) listView.getAdapter().getItem(i)).english)) {
                // A null view and an id equal to the position are what the list's item click
                // listener receives.
                listView.performItemClick(null, i, i);
                return shadowOf(list).getNextStartedActivity();
            }
        }
        // Reaching here means the word is not listed as a favourite at all.
        throw new AssertionError(english + " not in the favourites list");
    }

    @Test
    public void wordDetailToggleWritesFavAndFavouritesListOpensTheWord() {
        // An empty prefix matches every word, so this takes the first row the search returns.
        DictionaryEntry word = (DictionaryEntry) new DictionaryDatabaseHelper(app)
                .searchDictionaryByEnglish("").get(0);
        Activity detail = Robolectric.buildActivity(DualBurDetailActivity.class,
                new Intent(app, DualBurDetailActivity.class).putExtra("word", word)).setup().get();
        ShineButton fav = detail.findViewById(ViewIds.shinebtn);

        detail.findViewById(ViewIds.share_img).performClick();
        // Sharing goes through a chooser; the real share intent is its EXTRA_INTENT, whose text
        // ends with the word, a newline, " => " and the meaning.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(word.english + "\n => " + word.hindi));
        // Set after the screen was built, so the menu item must read moreAppKey when it is
        // clicked.
        Prefs.putStringPref(Prefs.moreAppKey, "https://apps.example/developer");
        shadowOf(detail).clickMenuItem(ViewIds.EduApp);
        assertEquals("https://apps.example/developer", shadowOf(detail).getNextStartedActivity().getDataString());

        // The first tap writes "1" and the second writes "0" back, both under the word's Id.
        fav.performClick();
        assertEquals("1", favOf("Id", word.entryId));
        Intent opened = openFromFavourites(word.english);
        assertEquals(DualBurDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(word.hindi, ((DictionaryEntry) opened.getSerializableExtra("word")).hindi);

        fav.performClick();
        assertEquals("0", favOf("Id", word.entryId));
    }

    @Test
    public void savedOnlineTranslationOpensTogglesAndCopies() {
        // An empty entryId and Fav "2": listed with the other favourites but opened in the online
        // detail screen.
        DictionaryEntry saved = new DictionaryEntry("see you tomorrow", "မနက်ဖြန်တွေ့မယ်", "", "2");
        new DictionaryDatabaseHelper(app).addFavourite(saved);

        Intent opened = openFromFavourites(saved.english);
        assertEquals(DualBurOnlineDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity online = Robolectric.buildActivity(DualBurOnlineDetailActivity.class, opened).setup().get();
        ShineButton fav = online.findViewById(ViewIds.shinebtn);
        // Starts checked because the entry is saved. Unchecking writes "0", and checking again
        // writes "2", not "1", so the entry keeps its kind; the row is found by English since it
        // has no Id.
        assertTrue(fav.isChecked());
        fav.performClick();
        assertEquals("0", favOf("English", saved.english));
        fav.performClick();
        assertEquals("2", favOf("English", saved.english));

        online.findViewById(ViewIds.copy_img).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text begins "english => meaning", and a "Copied" toast confirms it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("see you tomorrow => မနက်ဖြန်တွေ့မယ်"));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
