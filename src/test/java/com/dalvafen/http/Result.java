/*
 * Keeps the status and parsed body that a request's callback delivers; await turns the main looper
 * for up to ten seconds until status is no longer null, and fails the test otherwise.
 */
package com.dalvafen.http;

import com.dalvafen.http.http.response.JAResultListener;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * A listener a test waits on (results arrive on the main looper).
 */
public class Result<T> implements JAResultListener<Integer, T> {

    public Integer status;
    public T data;

    @Override
    public void onResultBack(Integer status, T data, IOException e) {
        this.status = status;
        this.data = data;
    }

    public Result<T> await() throws Exception {
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return status != null;
            }
        });
        return this;
    }
}
