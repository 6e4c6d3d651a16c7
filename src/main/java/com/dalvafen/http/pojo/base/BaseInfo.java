package com.dalvafen.http.pojo.base;

/**
 * Common part of every server reply: the error code and its description. toString() gives the
 * body the object was read from.
 */
public class BaseInfo {

    private int error;
    private String error_description;

    private transient String body;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return body != null ? body : "error=" + error + ", error_description=" + error_description;
    }
}
