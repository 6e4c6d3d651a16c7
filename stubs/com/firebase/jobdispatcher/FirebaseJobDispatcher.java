package com.firebase.jobdispatcher;

/**
 * Stand-in for firebase-jobdispatcher (not served): builds jobs and hands them to its driver.
 */
public class FirebaseJobDispatcher {

    private final GooglePlayDriver mDriver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        mDriver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void schedule(Job job) {
        mDriver.schedule(job);
    }
}
