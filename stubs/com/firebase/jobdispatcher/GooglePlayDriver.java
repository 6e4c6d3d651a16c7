package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for firebase-jobdispatcher (not served): there are no Play services here, so a job
 * runs at once by starting its JobService with the job's tag.
 */
public class GooglePlayDriver {

    private final Context mContext;

    public GooglePlayDriver(Context context) {
        mContext = context;
    }

    void schedule(Job job) {
        Intent intent = new Intent(mContext, job.getService());
        intent.setAction(JobService.ACTION_EXECUTE);
        intent.putExtra(JobService.EXTRA_TAG, job.getTag());
        mContext.startService(intent);
    }
}
