package com.dalvafen.eseecloud30;

import android.app.Application;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.dalvafen.eseecloud30.utils.PushManager;

/**
 * Sets the app going: the caches, the activity tracker and the alarm push.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UserCache.getInstance().init(this);
        ApplicationHelper.getInstance().init(this);
        PushManager.getInstance().init(this);
    }
}
