/*
 * A scheduled job that only logs a line and returns false from both callbacks.
 */
package com.dalvafen.eseecloud30.service.fcm;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * The job that MyFirebaseMessagingService schedules for long-running work on a message.
 */
public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d(TAG, "Performing long running task in scheduled job");
        // False tells the dispatcher the work is already done, so the job ends at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // False asks for no retry when the job is stopped.
        return false;
    }
}
