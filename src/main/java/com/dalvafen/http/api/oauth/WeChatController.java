/*
 * Concrete BaseOAuthController that declares no requests, only passing the context to its base.
 */
package com.dalvafen.http.api.oauth;

import android.content.Context;

import com.dalvafen.http.api.base.BaseOAuthController;

public class WeChatController extends BaseOAuthController {

    public WeChatController(Context context) {
        super(context);
    }
}
