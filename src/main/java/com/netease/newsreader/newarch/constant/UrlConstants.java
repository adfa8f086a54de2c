package com.netease.newsreader.newarch.constant;

/**
 * The servers the app talks to. They are settings: a test points them at its local servers.
 */
public class UrlConstants {

    /**
     * The news API, ending with "/".
     */
    public static String BASE_URL = "http://api.example/nc/";

    public static String HTTPS_REFERER_URL = "https://api.example/newsapp";

    /**
     * The account sign-in (URS) server, ending with "/".
     */
    public static String URS_URL = "https://urs.example/";

    /**
     * Where images are uploaded (NOS).
     */
    public static String NOS_UPLOAD_URL = "http://nos.example/upload";

    /**
     * The live room SDK's server, without a trailing "/"; read once, when the app starts.
     */
    public static String LIVE_URL = "http://live.example";

    /**
     * The web page a shared photo set links to: set id, then channel.
     */
    public static String PHOTO_SET_SHARE_URL_FORMAT = "http://share.example/photoview/%s/%s.html";
}
