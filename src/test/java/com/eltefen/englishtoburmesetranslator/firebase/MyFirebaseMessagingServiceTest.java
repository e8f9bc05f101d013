/*
 * Builds the messaging service through Robolectric, calls its token and message callbacks
 * directly, and reads back what it logged under its tag. The log keeps call order, so the token
 * line comes before the notification line.
 */
package com.eltefen.englishtoburmesetranslator.firebase;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    // A new token and a notification's body are logged; a data-only message logs nothing.
    @Test
    public void logsTokenAndNotificationBody() {
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-42");
        Bundle data = new Bundle();
        // RemoteMessage takes a notification's body from this key of its bundle; the empty bundle
        // sent next has no notification part.
        data.putString("gcm.notification.body", "A new word every day");
        service.onMessageReceived(new RemoteMessage(data));
        service.onMessageReceived(new RemoteMessage(new Bundle()));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseMsgService");
        // Two lines in all: the message without a notification adds none.
        assertEquals(2, logs.size());
        assertEquals("Refreshed token: token-42", logs.get(0).msg);
        assertEquals("Message Notification Body: A new word every day", logs.get(1).msg);
    }
}
