package com.dalvafen.http.api.base;

import android.content.Context;

import com.dalvafen.http.http.response.JAResultListener;

/**
 * The devices the account shares with other accounts. Each request returns its tag.
 */
public abstract class BaseShareController extends BaseAPI {

    public BaseShareController(Context context) {
        super(context);
    }

    /**
     * The account's devices that it shares with other accounts (in the form of the device list).
     */
    public abstract <T> long getShareList(String accessToken, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Stops sharing the devices.
     *
     * @param deviceIds JSON list of device ids, "[3,4]"
     */
    public abstract <T> long cancelShare(String accessToken, String deviceIds, Class<T> cls, JAResultListener<Integer, T> listener);
}
