package com.dalvafen.http.api.base;

import android.content.Context;

public abstract class BaseShareController extends BaseAPI {

    public BaseShareController(Context context) {
        super(context);
    }
}
