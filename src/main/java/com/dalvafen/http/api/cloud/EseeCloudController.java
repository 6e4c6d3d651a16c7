/*
 * Cloud-package requests: each method posts its arguments as form fields to one VRCamOpenApi
 * endpoint through the inherited post, with app_bundle and access_token always first, and returns
 * whatever post returns. No method checks or transforms its strings, so list-valued arguments such
 * as cloudIds, items and channels must already be in the form the server expects.
 */
package com.dalvafen.http.api.cloud;

import android.content.Context;

import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.api.base.BaseCloudController;
import com.dalvafen.http.http.response.JAResultListener;

public class EseeCloudController extends BaseCloudController {

    public EseeCloudController(Context context) {
        super(context);
    }

    @Override
    public <T> long getCloudList(String appBundle, String accessToken, String cloudIds, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.CLOUD_LIST, params("app_bundle", appBundle, "access_token", accessToken,
                "cloud_ids", cloudIds), cls, listener);
    }

    /**
     * Sends the packages as an items field, whereas the unbind, open and close requests send a
     * channels field.
     */
    @Override
    public <T> long cloudBind(String appBundle, String accessToken, String eseeId, String items, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.CLOUD_BIND, params("app_bundle", appBundle, "access_token", accessToken,
                "eseeid", eseeId, "items", items), cls, listener);
    }

    @Override
    public <T> long cloudUnBind(String appBundle, String accessToken, String eseeId, String channels, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.CLOUD_UNBIND, params("app_bundle", appBundle, "access_token", accessToken,
                "eseeid", eseeId, "channels", channels), cls, listener);
    }

    /**
     * Posts to CLOUD_OPEN, not CLOUD_BIND; cloudBind is the request that posts to CLOUD_BIND.
     */
    @Override
    public <T> long bindDevice(String appBundle, String accessToken, String eseeId, String channels, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.CLOUD_OPEN, params("app_bundle", appBundle, "access_token", accessToken,
                "eseeid", eseeId, "channels", channels), cls, listener);
    }

    /**
     * Posts to CLOUD_CLOSE; cloudUnBind, which posts to CLOUD_UNBIND, is a separate request.
     */
    @Override
    public <T> long unbindDevice(String appBundle, String accessToken, String eseeId, String channels, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.CLOUD_CLOSE, params("app_bundle", appBundle, "access_token", accessToken,
                "eseeid", eseeId, "channels", channels), cls, listener);
    }

    /**
     * The only request here with no device field: the question and contact text go as given.
     */
    @Override
    public <T> long feedback(String appBundle, String accessToken, String question, String contact, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.CLOUD_FEEDBACK, params("app_bundle", appBundle, "access_token", accessToken,
                "question", question, "contact", contact), cls, listener);
    }
}
