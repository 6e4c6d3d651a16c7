/*
 * Builds one navigation: with() and addFlags() collect extras and flags until go(), which asks
 * Router.resolve for the key's Activity, copies them into an Intent and starts it, for a result
 * only when requestCode is zero or more and the caller is an Activity or Fragment; a plain Context
 * gets FLAG_ACTIVITY_NEW_TASK instead.
 */
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.Serializable;

/**
 * Stand-in for com.chenenyu.router (not served): one navigation built by Router.build(key). It
 * gathers extras and flags and starts the Activity the key names, for a result when a request
 * code is set. A key that no table holds starts nothing and is logged.
 */
public class RouteRequest {

    private final String mPath;
    private final Bundle mExtras = new Bundle();
    private int mFlags;
    private int mRequestCode = -1;

    RouteRequest(String path) {
        mPath = path;
    }

    public RouteRequest with(Bundle bundle) {
        if (bundle != null) {
            mExtras.putAll(bundle);
        }
        return this;
    }

    public RouteRequest with(String key, Object value) {
        if (value == null) {
            mExtras.putString(key, null);
        } else if (value instanceof Boolean) {
            mExtras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            mExtras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            mExtras.putLong(key, (Long) value);
        } else if (value instanceof String) {
            mExtras.putString(key, (String) value);
        } else if (value instanceof Parcelable) {
            mExtras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            mExtras.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("unsupported extra " + key + ": " + value.getClass());
        }
        return this;
    }

    public RouteRequest requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public RouteRequest addFlags(int flags) {
        mFlags |= flags;
        return this;
    }

    public void go(Context context) {
        Intent intent = intent(context);
        if (intent == null) {
            return;
        }
        if (mRequestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, mRequestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void go(Fragment fragment) {
        Intent intent = intent(fragment.getContext());
        if (intent == null) {
            return;
        }
        if (mRequestCode >= 0) {
            fragment.startActivityForResult(intent, mRequestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    private Intent intent(Context context) {
        Class<?> target = Router.resolve(mPath);
        if (target == null) {
            Log.w("Router", "no route for " + mPath);
            return null;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(mExtras);
        intent.addFlags(mFlags);
        return intent;
    }
}
