/*
 * Robolectric tests of push handling. Firebase messages go to MyFirebaseMessagingService, which
 * posts a notification only when alert_msg has three colon-separated fields. Registration through
 * JPushMessageReceiver sends the cached FCM token to a local CloudServer, and signing out removes
 * it. An opened JPush notification is passed on as a local ACTION_PUSH_HANDLE broadcast.
 */
package com.dalvafen.eseecloud30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.bradelor.moduleperson.activity.information.PersonalInformationActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.cloudserver.CloudServer;
import com.dalvafen.eseecloud30.receiver.JPushMessageReceiver;
import com.dalvafen.eseecloud30.service.fcm.MyFirebaseMessagingService;
import com.dalvafen.http.api.TutkOpenAPpi;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The application context, which also gives the NotificationManager that the service posts to.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * Builds a RemoteMessage from a bundle carrying alert_msg and a notification body. It feeds
     * the message to a freshly set-up service and returns the NotificationManager so that the
     * caller can inspect what was posted.
     */
    private NotificationManager receive(String alertMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("alert_msg", alertMsg);
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "Motion on the front door");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(bundle));
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void alarmMessagePostsTheNotification() {
        // Three fields, so a notification is posted whose content text is the gcm.n.body value.
        Notification notification = shadowOf(receive("DEV1:2:0")).getAllNotifications().get(0);
        assertEquals("Motion on the front door", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void alertWithFewerThanThreeFieldsPostsNothing() {
        // Two fields, so nothing is posted.
        assertEquals(0, shadowOf(receive("DEV1:2")).getAllNotifications().size());
    }

    @Test
    public void jPushRegistrationReachesThePushServerAndSignOutLeavesIt() throws Exception {
        // A local server receives the push registration. It is stopped in finally even when an
        // assertion fails.
        CloudServer server = CloudServer.start();
        try {
            // onNewToken caches the FCM token. The registration below sends this token.
            Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-1");
            assertEquals("fcm-token-1", UserCache.getInstance().getFCMPushRegisterID());
            Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
            intent.putExtra("cn.jpush.android.REGISTRATION_ID", "jpush-1");
            // The upload to the server happens off the test thread, so the loop below polls up to
            // 100 times 50 ms, about 5 seconds.
            new JPushMessageReceiver().onReceive(mContext, intent);
            Map<String, String> client = null;
            for (int i = 0; i < 100 && client == null; i++) {
                Thread.sleep(50);
                client = server.getPushClient(TutkOpenAPpi.udid);
            }
            assertNotNull(client);
            // The server holds the FCM token, not the JPush registration id.
            assertEquals("fcm-token-1", client.get("token"));

            PersonalInformationActivity account = Robolectric.setupActivity(PersonalInformationActivity.class);
            // The right-hand title button of the account screen signs out. Removal is also
            // asynchronous and is polled the same way.
            account.findViewById(com.bradelor.moduleperson.R.id.common_title_right_tv).performClick();
            for (int i = 0; i < 100 && client != null; i++) {
                Thread.sleep(50);
                client = server.getPushClient(TutkOpenAPpi.udid);
            }
            assertNull(client);
        } finally {
            server.stop();
        }
    }

    @Test
    public void openedNotificationIsSentOnAsPushHandleBroadcast() {
        final String[] received = new String[1];
        LocalBroadcastManager.getInstance(mContext).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getStringExtra(ApplicationHelper.EXTRA_PUSH_MESSAGE);
            }
        }, new IntentFilter(ApplicationHelper.ACTION_PUSH_HANDLE));
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The JSON extra carries alert_msg, which the receiver must pass on unchanged.
        intent.putExtra("cn.jpush.android.EXTRA", "{\"alert_msg\":\"DEV1:2:0\"}");
        new JPushMessageReceiver().onReceive(mContext, intent);
        // LocalBroadcastManager delivers on the main looper, so the receiver runs only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DEV1:2:0", received[0]);
    }
}
