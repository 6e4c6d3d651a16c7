package com.dalvafen.http;

import com.dalvafen.http.http.response.JAResultListener;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A listener a test waits on.
 */
public class Result<T> implements JAResultListener<Integer, T> {

    private final CountDownLatch mLatch = new CountDownLatch(1);
    public Integer status;
    public T data;

    @Override
    public void onResultBack(Integer status, T data, IOException e) {
        this.status = status;
        this.data = data;
        mLatch.countDown();
    }

    public Result<T> await() throws InterruptedException {
        if (!mLatch.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("no result");
        }
        return this;
    }

    public boolean arrived(long millis) throws InterruptedException {
        return mLatch.await(millis, TimeUnit.MILLISECONDS);
    }
}
