/*
 * Compile-time constants for this build variant: application identifier, flavor, version, build
 * type, default channel, notification channel names and the backend base URL.
 */
package com.ralreza.prototype;

/**
 * Build configuration constants.
 */
public final class AppConfig {

    public static final boolean DEBUG = false;
    /**
     * Also names the SharedPreferences file in AppModule and prefixes two push permission strings,
     * so changing it changes both.
     */
    public static final String APPLICATION_ID = "com.ralreza.news.shuimukx";
    public static final String FLAVOR_NAME = "shuimukx";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String BUILD_TYPE = "release";

    public static final String DEFAULT_CHANNEL = "main";

    public static final String NOTIFICATION_CHANNEL_NAME = "本地通知";
    public static final String NOTIFICATION_CHANNEL_DISPLAY_NAME = "本地通知";

    public static final String API_BASE_URL = "https://backend.example/APIAppGeneraliz/App";

    public static final int[] CODE_TABLE = {97, 112, 112, 205, 198, 185, 227, 207, 238, 196};
}
