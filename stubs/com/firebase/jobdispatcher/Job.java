/*
 * Carries a job's service and tag; build() validates nothing, unlike the library's.
 */
package com.firebase.jobdispatcher;

/**
 * Stand-in for firebase-jobdispatcher (not served): a job, its JobService and its tag.
 */
public class Job {

    private final Class<? extends JobService> mService;
    private final String mTag;

    private Job(Builder builder) {
        mService = builder.mService;
        mTag = builder.mTag;
    }

    public Class<? extends JobService> getService() {
        return mService;
    }

    public String getTag() {
        return mTag;
    }

    public static class Builder {

        private Class<? extends JobService> mService;
        private String mTag;

        public Builder setService(Class<? extends JobService> service) {
            mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
