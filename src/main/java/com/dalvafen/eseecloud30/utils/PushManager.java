package com.dalvafen.eseecloud30.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.eseecloud30.R;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * Alarm push: registers this phone with the push server (and takes it off when the user signs
 * out) and posts the alarm notifications that arrive through FCM. init(Context) runs once at start.
 */
public class PushManager implements ApplicationHelper.PushIntentServiceListener {

    private static final String CHANNEL_ID = "alarm";

    private static final PushManager sInstance = new PushManager();

    private Context mContext;

    public static PushManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        ApplicationHelper.setPushIntentServiceListener(this);
    }

    /**
     * Registers this phone for alarm pushes with the push server, under the FCM registration id.
     */
    public void bindToServer() {
        OpenAPIManager.instance(mContext).getPushController()
                .register(UserCache.getInstance().getFCMPushRegisterID(), BaseInfo.class, null);
    }

    /**
     * The user signed out: this phone leaves the push server.
     */
    @Override
    public void unBindPush(String token) {
        OpenAPIManager.instance(mContext).getPushController().unregister(BaseInfo.class, null);
    }

    /**
     * One notification per device: a newer alarm of the same device replaces the older one.
     * Tapping it opens the app.
     */
    public void showNotification(Context context, String body, String pushData, String deviceId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, deviceId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(deviceId.hashCode(), builder.build());
    }
}
