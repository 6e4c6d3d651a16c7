/*
 * Builds every push request as a full URL from TutkOpenAPpi.getPushServerHost() and sends it with
 * postUrl. register and unregister both go to the TPNS path, told apart by cmd, and both run
 * genUDID before reading the static udid. Alarm history goes to ALARM_LIST on the same host, keyed
 * by the access token.
 */
package com.dalvafen.http.api.push;

import android.content.Context;

import com.dalvafen.http.api.TutkOpenAPpi;
import com.dalvafen.http.api.base.BasePushController;
import com.dalvafen.http.http.response.JAResultListener;

import java.util.Locale;

/**
 * The push server's client requests ({@link TutkOpenAPpi#TPNS}): the phone is known by its UDID,
 * the app by APPID, its push service by os ("jiguang" or "android").
 */
public class TutkPushController extends BasePushController {

    public TutkPushController(Context context) {
        super(context);
    }

    @Override
    public <T> long register(String pushToken, Class<T> cls, JAResultListener<Integer, T> listener) {
        // Runs before udid is read below, on every call, so the parameters carry the value udid
        // holds after it.
        TutkOpenAPpi.genUDID(mContext);
        return postUrl(tpns(), params("cmd", "client", "os", os(), "appid", TutkOpenAPpi.APPID,
                "udid", TutkOpenAPpi.udid, "token", pushToken, "lang", Locale.getDefault().getLanguage()), cls, listener);
    }

    @Override
    public <T> long unregister(Class<T> cls, JAResultListener<Integer, T> listener) {
        TutkOpenAPpi.genUDID(mContext);
        return postUrl(tpns(), params("cmd", "unregister", "appid", TutkOpenAPpi.APPID, "udid", TutkOpenAPpi.udid), cls, listener);
    }

    @Override
    public <T> long getAlarmMessages(String accessToken, long startTime, long endTime, Class<T> cls, JAResultListener<Integer, T> listener) {
        // Start and end times go as decimal strings of seconds.
        return postUrl(TutkOpenAPpi.getPushServerHost() + TutkOpenAPpi.ALARM_LIST, params("access_token", accessToken,
                "starttime", String.valueOf(startTime), "endtime", String.valueOf(endTime)), cls, listener);
    }

    private static String os() {
        // Falls back to OS_GOOGLE whenever no os has been set.
        return TutkOpenAPpi.os != null ? TutkOpenAPpi.os : TutkOpenAPpi.OS_GOOGLE;
    }

    private static String tpns() {
        // Built on every call rather than kept, so a host change takes effect on the next request.
        return TutkOpenAPpi.getPushServerHost() + TutkOpenAPpi.TPNS;
    }
}
