/* Stands in for the usage-log (analytics) service the app reports its use to, which is not here. */
package com.dalvafen.analytics;

import android.util.Log;

import com.bravora.commonutils.helper.ApplicationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers events (name and values) until uploadData, which "sends" them: they are logged and
 * kept in memory, newest last. resetLogData drops what was gathered but not sent.
 */
public class UsageLog implements ApplicationHelper.LogEventListener {

    private static final String TAG = "UsageLog";

    private final Map<String, Map<String, Object>> mPending = new LinkedHashMap<>();
    private final List<Map<String, Map<String, Object>>> mUploaded = new ArrayList<>();

    @Override
    public synchronized void addData(String event, Map<String, Object> data) {
        mPending.put(event, data == null ? null : new HashMap<>(data));
    }

    @Override
    public synchronized void uploadData() {
        Log.i(TAG, "upload " + mPending);
        mUploaded.add(new LinkedHashMap<>(mPending));
        mPending.clear();
    }

    @Override
    public synchronized void resetLogData() {
        mPending.clear();
    }

    /**
     * What was sent so far, one map of events per upload.
     */
    public synchronized List<Map<String, Map<String, Object>>> getUploaded() {
        return new ArrayList<>(mUploaded);
    }
}
