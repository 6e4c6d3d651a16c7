package com.dalvafen.eseecloud30;

import android.app.Application;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * Sets the app going: the caches and the activity tracker.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserCache.getInstance().init(this);
        ApplicationHelper.getInstance().init(this);
    }
}
