package com.jaltevex.mengyy;

/**
 * This class only holds constants. Each permission name below starts with the application package
 * com.jaltevex.mengyy.
 */
public final class PermissionNames {

    /**
     * Application specific permission definitions to support third-party push notifications.
     */
    public static final class PushPermissions {

        // for xiaomi push
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.jaltevex.mengyy.permission.MIPUSH_RECEIVE";
        public static final String PUSH_MESSAGE_PERMISSION = "com.jaltevex.mengyy.push.permission.MESSAGE";

        public static final String C2D_MESSAGE_PERMISSION = "com.jaltevex.mengyy.permission.C2D_MESSAGE";
    }

}
