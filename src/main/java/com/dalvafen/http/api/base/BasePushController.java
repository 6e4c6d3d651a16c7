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
}
