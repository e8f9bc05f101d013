/*
 * Exercises the dictionary helper against the bundled SQLite database, calling the same methods
 * the screens call. setUp calls prepareDatabase and then openDatabase, and fails unless opening
 * returns true. Each test then reads or writes through the helper and checks the results against
 * the bundled data. So the words, counts and category order asserted here only hold for that exact
 * file.
 */
package com.eltefen.englishtoburmesetranslator.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;
import com.eltefen.englishtoburmesetranslator.model.SentenceEntry;
import com.eltefen.englishtoburmesetranslator.model.WordKeyItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The bundled assets/database/bur.sqlite, read through the helper as the screens do.
@RunWith(RobolectricTestRunner.class)
public class DictionaryDatabaseHelperTest {
    /**
     * Rebuilt before every test, so no test depends on a helper left open by another.
     */
    private DictionaryDatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        db = new DictionaryDatabaseHelper(RuntimeEnvironment.getApplication());
        // The database is prepared before it is opened; a false from openDatabase fails every test
        // at setup.
        db.prepareDatabase();
        assertTrue(db.openDatabase());
    }

    /**
     * Results arrive as an untyped list and are cast to DictionaryEntry. Keying a map by English
     * makes the comparison ignore row order, and a repeated English word would keep only its last
     * meaning.
     */
    private Map<String, String> search(String prefix) {
        Map<String, String> found = new HashMap<>();
        for (Object o : db.searchDictionaryByEnglish(prefix)) {
            DictionaryEntry e = (DictionaryEntry) o;
            found.put(e.english, e.hindi);
        }
        return found;
    }

    @Test
    public void prefixSearchReturnsMatchingWordsUpToTen() {
        Map<String, String> expected = new HashMap<>();
        expected.put("boat", "လှေ");
        expected.put("book", "စာအုပ်");
        expected.put("boy", "ယောက်ျားလေး,ကောင်လေး");
        // Map equality fails on any extra or missing word, so "bo" must match exactly these three.
        assertEquals(expected, search("bo"));
        assertTrue(search("zq").isEmpty());
        // "b" matches more than ten words in the bundled data, so a size of exactly 10 shows the
        // results are capped.
        assertEquals(10, db.searchDictionaryByEnglish("b").size());
    }

    @Test
    public void favouritesHoldFav1And2Only() {
        // Takes the first row of each prefix search as the word itself.
        DictionaryEntry book = (DictionaryEntry) db.searchDictionaryByEnglish("book").get(0);
        DictionaryEntry bag = (DictionaryEntry) db.searchDictionaryByEnglish("bag").get(0);
        db.updateDictionaryEntry(new DictionaryEntry(book.english, book.hindi, book.entryId, "1"));
        db.updateDictionaryEntry(new DictionaryEntry(bag.english, bag.hindi, bag.entryId, "1"));
        // bag is set to "1" and then back to "0", so it must drop out of the favourites.
        db.updateDictionaryEntry(new DictionaryEntry(bag.english, bag.hindi, bag.entryId, "0"));
        // Added with no entryId and Fav "2", unlike dictionary words, which carry their Id and
        // "1".
        db.addFavourite(new DictionaryEntry("good morning", "မင်္ဂလာနံနက်ခင်းပါ", null, "2"));

        List<String> favs = new ArrayList<>();
        for (Object o : db.getFavourites()) {
            DictionaryEntry e = (DictionaryEntry) o;
            // Joining word and flag as "english=fav" lets a single contains check test both.
            favs.add(e.english + "=" + e.favourite);
        }
        assertEquals(2, favs.size());
        assertTrue(favs.contains("book=1"));
        assertTrue(favs.contains("good morning=2"));
    }

    @Test
    public void sentencesByCategoryAndSearch() {
        // The grid shows WordKey categories; each one's sentences come from Sentense2.
        List keys = db.getWordKeys();
        assertEquals(5, keys.size());
        // Index 1 of the WordKey rows is Travel in the bundled order.
        String travel = ((WordKeyItem) keys.get(1)).getCategory();
        assertEquals("Travel", travel);
        List travelSentences = db.getSentencesByCategory(travel);
        assertEquals(5, travelSentences.size());

        // WordListAdapter shows getCategory() (the English sentence, as the query's column
        // order fills it) and getMeaning() (the Burmese).
        List found = db.searchSentences(travel, "ticket");
        assertEquals(1, found.size());
        SentenceEntry s = (SentenceEntry) found.get(0);
        assertEquals("How much is the ticket?", s.getCategory());
        assertEquals("လက်မှတ် ဘယ်လောက်လဲ။", s.getMeaning());
        // The search hit is the same sentence as the second row from getSentencesByCategory, so
        // both calls read the same rows.
        assertEquals(s.getCategory(), ((SentenceEntry) travelSentences.get(1)).getCategory());
    }
}
