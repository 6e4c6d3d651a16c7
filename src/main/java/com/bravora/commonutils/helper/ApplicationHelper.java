package com.bravora.commonutils.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the app's open activities, in the order they were created, through the Application's
 * activity callbacks; init(Application) must run once at start.
 */
public class ApplicationHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Local broadcast that carries an opened push message (extra EXTRA_PUSH_MESSAGE) to whatever
     * screen handles it.
     */
    public static final String ACTION_PUSH_HANDLE = "action_push_handle";
    public static final String EXTRA_PUSH_MESSAGE = "push_message";

    /**
     * Takes the usage logs of the screens (e.g. "DeviceSettings" with its values) and uploads
     * them. The analytics stand-in sets one with setLogEventListener.
     */
    public interface LogEventListener {
        void addData(String event, Map<String, Object> data);

        void uploadData();

        void resetLogData();
    }

    /**
     * Unbinds the phone from the push server, e.g. when the password changes; set by the push
     * part with setPushIntentServiceListener.
     */
    public interface PushIntentServiceListener {
        void unBindPush(String token);
    }

    private static final ApplicationHelper sInstance = new ApplicationHelper();

    private static LogEventListener sLogEventListener;
    private static PushIntentServiceListener sPushIntentServiceListener;

    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;

    public static ApplicationHelper getInstance() {
        return sInstance;
    }

    public static LogEventListener getLogEventListener() {
        return sLogEventListener;
    }

    public static void setLogEventListener(LogEventListener listener) {
        sLogEventListener = listener;
    }

    public static PushIntentServiceListener getPushIntentServiceListener() {
        return sPushIntentServiceListener;
    }

    public static void setPushIntentServiceListener(PushIntentServiceListener listener) {
        sPushIntentServiceListener = listener;
    }

    public void init(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * A tablet: the screen's shorter side is at least 600dp.
     */
    public boolean isPad() {
        return mApplication != null && mApplication.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Sends an opened push message on as the local broadcast ACTION_PUSH_HANDLE.
     */
    public void sendPushHandleBroadcast(Context context, String message) {
        Intent intent = new Intent(ACTION_PUSH_HANDLE);
        intent.putExtra(EXTRA_PUSH_MESSAGE, message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public List<Activity> getCurrentTask() {
        return mActivities;
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
