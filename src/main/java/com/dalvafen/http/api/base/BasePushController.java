package com.dalvafen.http.api.base;

import android.content.Context;

import com.dalvafen.http.http.response.JAResultListener;

/**
 * Registers this phone with the push server and maps devices to it, so that their alarms reach
 * the phone.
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
     * The device's alarms are pushed to this phone.
     */
    public abstract <T> long mapping(String deviceUid, Class<T> cls, JAResultListener<Integer, T> listener);

    public abstract <T> long removeMapping(String deviceUid, Class<T> cls, JAResultListener<Integer, T> listener);
}
