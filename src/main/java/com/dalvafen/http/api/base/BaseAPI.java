/*
 * Subclasses build a form map with params, then call post, which puts the path after the
 * configured server address, or postUrl with a full address. The reply callback parses the body
 * into the requested type before it looks at the HTTP status, so both success and server-error
 * results carry parsed data. Every outcome reaches the listener through deliver. The token-error
 * Handler is static, so one set with updateHandler serves every controller.
 */
package com.dalvafen.http.api.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the controllers: sends a request to the cloud server on a worker thread and hands its
 * parsed result to the listener on the main thread. HTTP 200 is success (1), another HTTP status
 * with a body is a server error (-2), no answer is a failed request (-1). A server error reporting 3002 (token invalid) or 3003 (access token expired)
 * also reaches the Handler set with updateHandler, as msg.what.
 */
public class BaseAPI {

    /**
     * Null until updateHandler runs; token errors are dropped until then.
     */
    private static Handler mHandler;

    protected static final Gson mGson = new Gson();

    protected Context mContext;

    public BaseAPI(Context context) {
        mContext = context;
    }

    public static void updateHandler(Handler handler) {
        mHandler = handler;
    }

    protected static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        // Keys and values alternate. An odd trailing key is ignored, so params("a","1","b") gives
        // {a=1}. A repeated key keeps its first position but takes the last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    protected <T> long post(String path, Map<String, String> params, Type type, JAResultListener<Integer, T> listener) {
        return postUrl(VRCamOpenApi.getUrl(path), params, type, listener);
    }

    protected <T> long postUrl(String url, Map<String, String> params, final Type type, final JAResultListener<Integer, T> listener) {
        return JAHttpManager.getInstance().post(url, params, new JAHttpManager.Callback() {
            @Override
            public void onResponse(int httpCode, String body) {
                T data;
                // A body that Gson cannot parse is reported as -1 even under HTTP 200, with the
                // raw body in the exception message.
                try {
                    data = parse(body, type);
                } catch (RuntimeException e) {
                    deliver(listener, -1, null, new IOException("bad reply: " + body, e));
                    return;
                }
                if (httpCode == 200) {
                    deliver(listener, 1, data, null);
                } else {
                    notifyTokenError(body);
                    deliver(listener, -2, data, null);
                }
            }

            @Override
            public void onFailure(IOException e) {
                deliver(listener, -1, null, e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    protected static <T> T parse(String body, Type type) {
        // A blank body yields null data instead of a Gson error, so a 200 with an empty body
        // delivers status 1 with null.
        if (body == null || body.trim().isEmpty() || type == null) {
            return null;
        }
        T data = mGson.fromJson(body, type);
        if (data instanceof BaseInfo) {
            ((BaseInfo) data).setBody(body);
        }
        return data;
    }

    protected static <T> void deliver(final JAResultListener<Integer, T> listener, final int status, final T data, final IOException e) {
        if (listener != null) {
            // The listener always runs later on the main thread. With a null listener the result
            // is dropped.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onResultBack(status, data, e);
                }
            });
        }
    }

    private static void notifyTokenError(String body) {
        // Any parse failure or a non-integer "error" is swallowed. For example, {"error":3002}
        // sends what=3002, while {"error":1001} sends nothing.
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("error")) {
                int error = json.getAsJsonObject().get("error").getAsInt();
                if ((error == 3002 || error == 3003) && mHandler != null) {
                    mHandler.sendEmptyMessage(error);
                }
            }
        } catch (RuntimeException ignored) {
        }
    }
}
