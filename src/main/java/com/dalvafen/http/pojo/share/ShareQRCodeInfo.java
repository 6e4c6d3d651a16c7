package com.dalvafen.http.pojo.share;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * A token handed out by the server (verification code sent, share code made) and, for a share,
 * the url its QR code shows.
 */
public class ShareQRCodeInfo extends BaseInfo {

    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
