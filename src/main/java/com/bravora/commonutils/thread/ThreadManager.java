/*
 * One shared cached thread pool behind a singleton: execute hands each runnable to it, and the
 * pool reuses idle threads or starts new ones, with no upper limit.
 */
package com.bravora.commonutils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's pool of worker threads.
 */
public class ThreadManager {

    private static final ThreadManager sInstance = new ThreadManager();

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return sInstance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
