/*
 * Application subclass that runs at process start. It builds the dictionary database helper and
 * publishes the app resources, a private preferences file and its editor through static fields. It
 * then starts Firebase with messaging auto-init, Prefs, an AppOpenManager and OneSignal. The
 * static fields stay null until onCreate runs, so code reading them must run afterwards.
 */
package com.eltefen.englishtoburmesetranslator;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.eltefen.englishtoburmesetranslator.customutil.Prefs;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.eltefen.englishtoburmesetranslator.utils.AppOpenManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public class BurmeseRedesignApp extends Application {
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor prefsEditor;
    public static Resources appResources;
    DictionaryDatabaseHelper database;
    /**
     * Preferences file name; changing it points the app at a separate, empty store.
     */
    String prefsName = "DualApp";
    private static BurmeseRedesignApp instance;
    private static AppOpenManager translatorHelper;


    public DictionaryDatabaseHelper getDatabase() {
        return database;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        database = new DictionaryDatabaseHelper(this);

        appResources = getResources();
        sharedPrefs = getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // One shared editor; written values persist only when a caller commits or applies it.
        prefsEditor = sharedPrefs.edit();

        FirebaseApp.initializeApp(BurmeseRedesignApp.this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        Prefs.init(this);
        translatorHelper = new AppOpenManager(this);
        com.onesignal.OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
    }
}
