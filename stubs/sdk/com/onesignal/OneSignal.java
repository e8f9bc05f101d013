// Stand-in for the OneSignal push SDK (its servers cannot be reached here): initialising does nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static void initWithContext(Context context, String appId) {
    }
}
