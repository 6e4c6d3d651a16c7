/*
 * Both share requests post the access token to a VRCamOpenApi endpoint through the inherited post;
 * cancelShare adds the device ids.
 */
package com.dalvafen.http.api.share;

import android.content.Context;

import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.api.base.BaseShareController;
import com.dalvafen.http.http.response.JAResultListener;

public class EseeShareController extends BaseShareController {

    public EseeShareController(Context context) {
        super(context);
    }

    @Override
    public <T> long getShareList(String accessToken, Class<T> cls, JAResultListener<Integer, T> listener) {
        return post(VRCamOpenApi.SHARE_LIST, params("access_token", accessToken), cls, listener);
    }

    @Override
    public <T> long cancelShare(String accessToken, String deviceIds, Class<T> cls, JAResultListener<Integer, T> listener) {
        // deviceIds is neither parsed nor checked here; its JSON text goes out as it was given.
        return post(VRCamOpenApi.SHARE_CANCEL, params("access_token", accessToken, "device_ids", deviceIds), cls, listener);
    }
}
