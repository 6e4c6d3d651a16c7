package com.dalvafen.http.api;

/**
 * Addresses and names of the cloud API. The server's address is a setting: the system property
 * {@link #SERVER_PROPERTY} (e.g. "http://127.0.0.1:8700"), read at each request.
 */
public class VRCamOpenApi {

    public static final String SERVER_PROPERTY = "eseecloud.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8700";

    /** The app's bundle, sent with every cloud-package request. */
    public static final String REAL_APP_BUNDLE = "com.dalvafen.eseecloud30";

    // user
    public static final String USER_LOGIN = "/user/login";
    public static final String USER_MODIFY_PASSWORD = "/user/password/modify";
    public static final String USER_ADD_LOGIN_USER = "/user/login_user/add";
    public static final String USER_SEND_VERIFY_BIND_PHONE = "/user/phone/verify";
    public static final String USER_PHONE_OPERATION = "/user/phone/operation";
    public static final String USER_SEND_VERIFY_BIND_MAIL = "/user/mail/verify";
    public static final String USER_MAIL_OPERATION = "/user/mail/operation";
    // device
    public static final String DEVICE_LIST = "/device/list";
    public static final String DEVICE_MODIFY_CAMERA = "/device/camera/modify";
    public static final String DEVICE_CHECK_FIRMWARE = "/device/firmware/check";
    public static final String DEVICE_DEMO_LIST = "/device/demo/list";
    // cloud packages
    public static final String CLOUD_LIST = "/cloud/list";
    public static final String CLOUD_BIND = "/cloud/bind";
    public static final String CLOUD_UNBIND = "/cloud/unbind";
    public static final String CLOUD_OPEN = "/cloud/device/open";
    public static final String CLOUD_CLOSE = "/cloud/device/close";
    // sharing
    public static final String SHARE_LIST = "/share/list";
    public static final String SHARE_CANCEL = "/share/cancel";
    public static final String CLOUD_FEEDBACK = "/cloud/feedback";

    /** The vendor's pages shown in the about and terms screens, served by the same server. */
    public static String ODM_company_zh = getServerHost() + "/privacypolicy/company_zh.html";
    public static String ODM_company_de = getServerHost() + "/privacypolicy/company_de.html";
    public static String ODM_terms_service_zh = getServerHost() + "/privacypolicy/terms_zh.html";
    public static String ODM_terms_service_de = getServerHost() + "/privacypolicy/terms_de.html";

    public static String getServerHost() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    public static String getUrl(String path) {
        return getServerHost() + path;
    }
}
