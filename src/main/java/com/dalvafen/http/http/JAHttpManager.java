/*
 * post registers a Call under a fresh tag, then runs the whole exchange (open, write the
 * url-encoded form, read the body) on a pooled thread and reports once through the Callback on
 * that thread. The Call is shared between that worker and removeCall: removeCall flags it, drops
 * the connection and interrupts the task, and the worker reports only if it can still take its own
 * entry out of the map, so at most one side acts on it. Replies with any HTTP code arrive through
 * onResponse; only an IOException goes to onFailure.
 */
package com.dalvafen.http.http;

import com.dalvafen.http.http.response.JAResultListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs the cloud requests on worker threads. Every request gets a tag; removeCall(tag) cancels it,
 * and a cancelled request reports nothing.
 */
public class JAHttpManager {

    /**
     * Milliseconds, applied to connect and to read separately, so a stalled request can take about
     * 30 s before failing.
     */
    private static final int TIMEOUT = 15000;

    private static JAHttpManager mInstance;

    /**
     * Starts a new thread for each concurrent request when none is idle, and reuses idle ones.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    /**
     * incrementAndGet makes the first tag 1, so a tag from here is never 0.
     */
    private final AtomicLong mTag = new AtomicLong();
    /**
     * Concurrent map because the worker and removeCall remove entries from different threads.
     */
    private final Map<Long, Call> mCalls = new ConcurrentHashMap<>();

    public static synchronized JAHttpManager getInstance() {
        if (mInstance == null) {
            mInstance = new JAHttpManager();
        }
        return mInstance;
    }

    /**
     * The server's answer: its HTTP status and body.
     */
    public interface Callback {
        /**
         * httpCode can be 4xx or 5xx; body is then read from the error stream, or is "" when there
         * is none.
         */
        void onResponse(int httpCode, String body);

        void onFailure(IOException e);
    }

    /**
     * POSTs the form parameters to the url on a worker thread; returns the request's tag.
     */
    public long post(final String url, final Map<String, String> params, final Callback callback) {
        final long tag = mTag.incrementAndGet();
        final Call call = new Call();
        // Registered before the task is submitted, so removeCall can find it even before the
        // worker starts; if removeCall runs before future is set, the canceled flag alone stops
        // the report.
        mCalls.put(tag, call);
        call.future = mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                String body = null;
                IOException error = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Stored as soon as it exists so removeCall can disconnect it mid-transfer,
                    // which makes the blocked write or read throw.
                    call.connection = connection;
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(encode(params).getBytes("UTF-8"));
                    out.close();
                    code = connection.getResponseCode();
                    // Below 400 the body comes from the input stream, otherwise from the error
                    // stream; 404, for example, reads the error stream.
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? "" : read(in);
                } catch (IOException e) {
                    error = e;
                } finally {
                    if (connection != null) {
                        // Disconnected on every path, failure included.
                        connection.disconnect();
                    }
                }
                // A null remove means removeCall already took the entry; either way a cancelled
                // call reports nothing, and a finished call leaves no entry behind.
                if (mCalls.remove(tag) == null || call.canceled) {
                    return;
                }
                if (error != null) {
                    callback.onFailure(error);
                } else {
                    callback.onResponse(code, body);
                }
            }
        });
        return tag;
    }

    public void removeCall(long tag) {
        // Removing first makes a second removeCall, or one after completion, do nothing; canceled
        // is set before the disconnect so the worker's resulting IOException is not reported.
        Call call = mCalls.remove(tag);
        if (call != null) {
            call.canceled = true;
            if (call.connection != null) {
                call.connection.disconnect();
            }
            if (call.future != null) {
                // true interrupts the worker if it is running.
                call.future.cancel(true);
            }
        }
    }

    /**
     * Keys and values are URL-encoded as UTF-8 and joined with &; a null value becomes empty, so
     * {a=1, b=null} gives "a=1&b=". Order follows the map's iteration order, and spaces become +.
     */
    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read returns -1 at end of stream, which ends the loop; each pass copies at most 4096
        // bytes.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decoded as UTF-8 whatever charset the server declared.
        return out.toString("UTF-8");
    }

    private static class Call {
        volatile boolean canceled;
        volatile HttpURLConnection connection;
        volatile Future<?> future;
    }
}
