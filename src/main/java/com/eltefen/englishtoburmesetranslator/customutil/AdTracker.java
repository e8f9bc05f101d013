/*
 * Static logging hooks for shares, requests and events, each with an empty body, so calls to them
 * have no effect.
 */
package com.eltefen.englishtoburmesetranslator.customutil;

import android.content.Context;

public abstract class AdTracker {

    public static void logShare(Context context, String content) {
    }

    public static void logRequest(String placeName,String msg) {
    }

    public static void logEvent(String placeName,String msg) {
    }
}
