package com.dalvafen.eseecloud30.service.fcm;

import android.text.TextUtils;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.eseecloud30.utils.PushManager;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate: ------>");
        super.onCreate();
    }

    /**
     * Firebase hands the app a new registration id: it is kept and registered with the push server.
     */
    @Override
    public void onNewToken(String token) {
        UserCache.getInstance().setFCMPushRegisterID(token);
        PushManager.getInstance().bindToServer();
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();
        String message = null;
        // Only the "alert_msg" data field is used; other data keys are logged and ignored.
        if (data.size() > 0) {
            Log.d(TAG, "Message data payload: " + data);
            message = data.get("alert_msg");
        }

        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A notification is shown only when the message has both a notification part and a
        // non-empty alert_msg. Data-only messages produce nothing.
        if (notification != null) {
            // The notification body, not its title, is passed as the first argument of
            // sendNotification.
            String title = notification.getBody();
            if (TextUtils.isEmpty(message)) return;

            sendNotification(title, message);
        }
    }

    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }


    /**
     * Create and show a notification for the received FCM message.
     *
     * @param messageBody FCM message body received.
     * @param pushData push data in the form "id:pushType:channel..."
     */
    private void sendNotification(String messageBody,String pushData) {

        // pushData is non-empty here, since the caller returns early on an empty message.
        if (TextUtils.isEmpty(messageBody)) return;

        if(pushData.contains(":")){
            String[] srr = pushData.split(":");
            // At least three colon-separated fields are required. For example, "DEV1:2:0" gives
            // deviceId DEV1, pushType 2 and channel 0. Fewer fields show nothing.
            if(srr.length >= 3){
                String deviceId = srr[0].trim();
                String pushType = srr[1].trim();
                String pushChannel = srr[2].trim();

                Log.i(TAG, "sendNotification: ------> id = " + deviceId + "-----> pushType = " + pushType+"----> channel = "+pushChannel);
                // The whole pushData is passed along, not only the parsed fields.
                PushManager.getInstance().showNotification(getApplicationContext(), messageBody,pushData, deviceId);
            }
        }

    }
}
