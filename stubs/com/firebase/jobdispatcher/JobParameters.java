package com.firebase.jobdispatcher;

/**
 * Stand-in for firebase-jobdispatcher (not served): the job a JobService is asked to run.
 */
public class JobParameters {

    final String mTag;

    JobParameters(String tag) {
        mTag = tag;
    }
}
