/*
 * Builds intents and starts them from the given activity. It offers a plain-text share carrying
 * the app link stored in Prefs, and view intents for the more-apps link from Prefs and for the
 * app's own store page, built from its package name.
 */
package com.eltefen.englishtoburmesetranslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.customutil.Prefs;

// Share / more apps / rate / developer listings, for the main screen and the options menus.
public class AppLinkHelper {
    Activity activity;

    public AppLinkHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringIds.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Prefs.getStringPref(Prefs.appLinkKey));
        activity.startActivity(Intent.createChooser(sharingIntent, "Share To.."));
    }

    public void moreApps() {
        openLink(Prefs.getStringPref(Prefs.moreAppKey));
    }

    public void rateApp() {
        openLink("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    /**
     * Both category methods open the same more-apps link.
     */
    public void openEducationApps() {
        moreApps();
    }

    public void openEntertainmentApps() {
        moreApps();
    }

    private void openLink(String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
