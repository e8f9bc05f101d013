package com.eltefen.englishtoburmesetranslator.utils;

import com.eltefen.englishtoburmesetranslator.customutil.Prefs;

// Counts the main screen's starts in the app's preferences (Prefs), for the rate dialog.
public class RateCounter {
    public static String rateKey = "RATE_COUNT";
    public static int rateCount;

    public static int getCount(String key) {
        return Prefs.preferences.getInt(key, 0);
    }

    public static void saveCount(String key, int count) {
        Prefs.putIntPref(key, count);
    }
}
