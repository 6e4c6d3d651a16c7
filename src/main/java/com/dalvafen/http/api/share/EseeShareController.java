package com.dalvafen.http.api.share;

import android.content.Context;

import com.dalvafen.http.api.base.BaseShareController;

public class EseeShareController extends BaseShareController {

    public EseeShareController(Context context) {
        super(context);
    }
}
