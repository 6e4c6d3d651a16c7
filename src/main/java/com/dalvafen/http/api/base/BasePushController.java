package com.dalvafen.http.api.base;

import android.content.Context;

import com.dalvafen.http.http.response.JAResultListener;

/**
 * Registers this phone with the push server, so that the alarms of its devices reach the phone.
 */
public abstract class BasePushController extends BaseAPI {

    public BasePushController(Context context) {
        super(context);
    }

    /**
     * Registers this phone with the token its push service (JPush or FCM) gave it.
     */
    public abstract <T> long register(String pushToken, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * This phone no longer takes the pushes (the user signed out).
     */
    public abstract <T> long unregister(Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * The alarms that the account's devices raised between the two times (seconds), newest first:
     * each item in the form of com.app.jagles.pojo.DeviceInfo with its alarm fields.
     */
    public abstract <T> long getAlarmMessages(String accessToken, long startTime, long endTime, Class<T> cls, JAResultListener<Integer, T> listener);
}
