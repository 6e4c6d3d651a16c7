package com.dalvafen.http.api.base;

import android.content.Context;

import com.dalvafen.http.http.response.JAResultListener;

/**
 * The account's cloud-recording packages. Each request returns its tag.
 */
public abstract class BaseCloudController extends BaseAPI {

    public BaseCloudController(Context context) {
        super(context);
    }

    /**
     * @param cloudIds "" for every package, or a JSON list of ids such as ["11","12"]
     */
    public abstract <T> long getCloudList(String appBundle, String accessToken, String cloudIds, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * @param items JSON list such as [{"cloud_id":11, "channel":0}]
     */
    public abstract <T> long cloudBind(String appBundle, String accessToken, String eseeId, String items, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * @param channels the channels whose packages are taken off the device, "[0,2]"
     */
    public abstract <T> long cloudUnBind(String appBundle, String accessToken, String eseeId, String channels, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Switches cloud upload on for the channels ("[0,2]" or "0,2").
     */
    public abstract <T> long bindDevice(String appBundle, String accessToken, String eseeId, String channels, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Switches cloud upload off for the channels ("[0,2]" or "0,2").
     */
    public abstract <T> long unbindDevice(String appBundle, String accessToken, String eseeId, String channels, Class<T> cls, JAResultListener<Integer, T> listener);

    /**
     * Sends the user's question about the cloud service and a contact (phone, mail or number).
     */
    public abstract <T> long feedback(String appBundle, String accessToken, String question, String contact, Class<T> cls, JAResultListener<Integer, T> listener);
}
