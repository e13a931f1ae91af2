/*
 * Holds the permission name strings for push messaging, two of which are built from
 * AppConfig.APPLICATION_ID.
 */
package com.ralreza.prototype;

public final class PushPermissions {

    public static final class Permission {

        public static final String MIPUSH_RECEIVE_PERMISSION = AppConfig.APPLICATION_ID + ".permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE_PERMISSION = AppConfig.APPLICATION_ID + ".permission.C2D_MESSAGE";
        /**
         * Written out in full, so it does not follow changes to APPLICATION_ID the way the two
         * names above do.
         */
        public static final String PUSH_MESSAGE_PERMISSION = "com.ralreza.news.shuimukx.push.permission.MESSAGE";

    }

}
