package com.dalvafen.http.http.response;

import java.io.IOException;

/**
 * Result of a cloud request: status 1 = success (data is the parsed body), -1 = the request failed
 * (data is null, e holds the cause), -2 = the server answered with an error (data is the parsed
 * body, its getError() holds the code). Called on the main thread.
 */
public interface JAResultListener<S, T> {

    void onResultBack(S status, T data, IOException e);
}
