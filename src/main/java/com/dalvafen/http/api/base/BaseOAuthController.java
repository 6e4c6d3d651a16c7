/*
 * Declares no requests of its own, only passing the context up to BaseAPI.
 */
package com.dalvafen.http.api.base;

import android.content.Context;

public abstract class BaseOAuthController extends BaseAPI {

    public BaseOAuthController(Context context) {
        super(context);
    }
}
