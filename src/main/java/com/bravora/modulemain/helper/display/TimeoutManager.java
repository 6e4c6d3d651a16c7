/*
 * Runs per-tag watchdog timers from one shared background thread. A tag is registered idle with
 * addTask, armed or re-armed by doTask, and disarmed by cancelTask. Idle tasks live in
 * mTimeoutTaskMap and armed ones in mTaskMap; a task object is moved between the two maps, never
 * duplicated. The first arming starts a checker thread. That thread polls armed tasks every
 * mCheckingStep ms and calls each expired task's callback on itself, then either keeps the task
 * armed (RESTART mode) or returns it to the idle map. While nothing is armed, the thread waits on
 * mTaskMap until doTask wakes it.
 */
package com.bravora.modulemain.helper.display;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The time-manager. This can easy to manage timekeeping tasks.
 * */
public class TimeoutManager {

    private static final String TAG = TimeoutManager.class.getName();

    /**
     * Volatile is what makes the double-checked locking in getInstance hold, so no thread sees a
     * half-built instance.
     */
    private static volatile TimeoutManager sTimeoutManagerInstance;
    /**
     * Armed tasks keyed by tag; its monitor is also the one the checker thread waits on and
     * startCheckTimeout notifies.
     */
    private final ConcurrentMap<Integer, TimeoutTask> mTaskMap = new ConcurrentHashMap<>();
    /**
     * Registered but idle tasks: never armed, expired one-shot, or cancelled; doTask can arm any
     * of them again.
     */
    private final ConcurrentMap<Integer, TimeoutTask> mTimeoutTaskMap = new ConcurrentHashMap<>();
    /**
     * Created on the first arming and only replaced while null; the shown code never sets it back
     * to null.
     */
    private Thread mThread;
    /**
     * Poll interval in ms; with timeoutMs 1000 a task fires between about 1000 and 1050 ms after
     * its last doTask, plus the time a pass takes.
     */
    private int mCheckingStep = 50;

    /**
     * only repeat mode.
     * If set this mode, it will not move the timeout-task to the timeout-map, but update the last command time.
     * Then if the time exceeds the threshold of the repeat period, the timeout-callback method of this task will be called.
     * */
    public static final int RESTART = 1;

    private TimeoutManager(){
    }

    /**
     * The context argument is not used.
     */
    public static TimeoutManager getInstance(Context context){
        if (sTimeoutManagerInstance == null) {
            synchronized (TimeoutManager.class) {
                if (sTimeoutManagerInstance == null) {
                    sTimeoutManagerInstance = new TimeoutManager();
                }
            }
        }
        return sTimeoutManagerInstance;
    }

    /**
     * Only values above 50 are taken, so the step never drops below the default of 50.
     */
    public void setCheckingStep(int stepMs) {
        if (stepMs > 50) {
            mCheckingStep = stepMs;
        }
    }

    /**
     * Empties both maps without stopping the thread, which finds mTaskMap empty on its next pass
     * and waits.
     */
    public void clear() {
        mTaskMap.clear();
        mTimeoutTaskMap.clear();
    }

    /**
     * Mode 0 is not RESTART, so the task is one-shot.
     */
    public int addTask(int tag, int timeoutMs, TimeoutCallback timeoutCallback) {
        return addTask(tag, timeoutMs, 0, timeoutCallback);
    }

    /**
     * Returns -1 for a timeout outside 100..1000000 ms or a null callback, 1 if the tag is armed
     * (nothing changes), else 0. Adding a tag that is already idle overwrites its mode, timeout
     * and callback. The task is not armed here; doTask does that.
     */
    public int addTask(int tag, int timeoutMs, int mode, TimeoutCallback callback){
        if (timeoutMs < 100 || timeoutMs > 1000000)
            return -1;
        if (callback == null)
            return -1;

        TimeoutTask task = mTaskMap.get(tag);
        if (task != null)
            return 1;

        task = mTimeoutTaskMap.get(tag);
        if (task == null) {
            task = new TimeoutTask();
            task.tag = tag;
            mTimeoutTaskMap.put(tag, task);
        }
        task.repeatMode = mode;
        task.timeoutMs = timeoutMs;
        task.callback = callback;

        return 0;
    }

    /**
     * Returns false for a tag that was never added or was removed by clear.
     */
    public boolean doTask(int tag) {
        Log.d(TAG, "doTask() called with: tag = [" + tag + "]");
        return refreshTask(tag);
    }

    /**
     * Only an armed task can be cancelled; an idle or unknown tag gives false. The callback is not
     * called and the task stays registered for a later doTask.
     */
    public boolean cancelTask(int tag) {
        Log.d(TAG, "cancelTask() called with: tag = [" + tag + "]");

        TimeoutTask task = mTaskMap.remove(tag);
        if (task != null) {
            mTimeoutTaskMap.put(tag, task);
            return true;
        }

        return false;
    }

    /**
     * Synchronized on this, the same lock the checker takes before expiring a one-shot task, so a
     * refresh and an expiry of one task cannot interleave.
     */
    private synchronized boolean refreshTask(int tag) {
        TimeoutTask task = mTaskMap.get(tag);
        if (task != null) {
            task.lastTimeMs = System.currentTimeMillis();
            return true;
        }

        task = mTimeoutTaskMap.remove(tag);
        if (task != null) {
            task.lastTimeMs = System.currentTimeMillis();
            mTaskMap.put(tag, task);

            startCheckTimeout();
            return true;
        }

        return false;
    }

    /**
     * The thread may be waiting after the map emptied, so arming must notify; notifyAll has to
     * hold mTaskMap's monitor.
     */
    private synchronized void startCheckTimeout() {
        if (mThread == null) {
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    timeoutCheckingLoop();
                }
            });
            mThread.start();
        } else {
            synchronized (mTaskMap) {
                mTaskMap.notifyAll();
            }
        }
    }

    private void timeoutCheckingLoop() {
        //noinspection InfiniteLoopStatement
        while (true) {

            // The emptiness check and wait hold the same monitor that notifyAll needs, so a notify
            // cannot fall between the check and the wait.
            synchronized (mTaskMap) {
                if (mTaskMap.isEmpty()) {
                    Log.d(TAG, "timeoutCheckingLoop: wait 4 empty");
                    try {
                        mTaskMap.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                    continue;
                }
            }

            // One timestamp per pass, so every task is judged against the same instant and repeat
            // tasks restart from it.
            long checkingTime = System.currentTimeMillis();
            // ConcurrentHashMap iteration tolerates concurrent puts and removes; an entry can
            // vanish between keySet and get, hence the null check.
            for (Integer key : mTaskMap.keySet()) {

                TimeoutTask task = mTaskMap.get(key);
                if (task == null)
                    continue;
                if (task.isTimeout(checkingTime)) {
                    // RESTART keeps the task armed and restarts its period, so the callback
                    // repeats about every timeoutMs until cancelTask.
                    if (task.isGoingRepeat()) {
                        task.lastTimeMs = checkingTime;
                    } else {
                        synchronized (this) {
                            // Rechecks under the refreshTask lock: if a doTask reset lastTimeMs
                            // since the first check, that refresh wins and the task stays armed.
                            if (!task.isTimeout(checkingTime))
                                continue;
                            mTaskMap.remove(key);
                            mTimeoutTaskMap.put(key, task);
                        }
                    }

                    // Runs on the checker thread outside any lock; a slow callback delays every
                    // other task's check. A one-shot task is already idle here, so the callback
                    // may call doTask to re-arm it.
                    task.timeout();
                }
            }

            try {
                Thread.sleep(mCheckingStep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mutable state for one tag; lastTimeMs is written both by doTask callers and by the checker
     * thread.
     */
    private static class TimeoutTask {

        private int tag;
        private int repeatMode;
        private int timeoutMs;
        private long lastTimeMs;
        private TimeoutCallback callback;

        public boolean isGoingRepeat() {
            return repeatMode == RESTART;
        }

        /**
         * Strictly greater: with timeoutMs 1000, an elapsed 1000 ms is not yet a timeout but 1001
         * is.
         */
        private boolean isTimeout(long checkingTime) {
            long lastTime = checkingTime - lastTimeMs;
            if (lastTime > timeoutMs) {
                Log.d(TAG, "isTimeout: time = " + (lastTime));
                return true;
            }
            return false;
        }

        private void timeout() {
            callback.onTimeout(tag);
        }
    }

    public interface TimeoutCallback {

        void onTimeout(int tag);
    }
}
