/*
 * Holds one process-wide set of request header values in static fields, so no instance is ever
 * created. The values are written through setAll or the single setters and read back through the
 * getters. Every mutable field starts as an empty string, except networkType, so a getter called
 * before any setter returns "" rather than null. Three values are fixed constants that have only
 * getters and cannot change at runtime.
 */
package com.jaltevex.mengyy;

public class ApiHeaders {
    /**
     * Starts empty rather than null, but each setter stores its argument as given, so passing null
     * later makes the getter return null.
     */
    private static String deviceId = "";
    private static String channel = "";
    private static final String DEFAULT_CHANNEL = "default";
    private static String osVersion = "";
    /**
     * The only mutable field with a non-empty starting value. It keeps that value until
     * setNetworkType or setAll replaces it.
     */
    private static String networkType = "4G/WIFI";
    private static String userAgent = "";
    private static String appToken = "";
    private static final String DEFAULT_PLATFORM = "3";
    private static String language = "";
    private static String region = "";
    private static final String DEFAULT_FLAG = "0";

    /**
     * Assigns all eight mutable values by calling each setter in turn. Because every field is
     * overwritten, null or empty arguments included, a caller changing one value should use that
     * value's own setter. The three constants are untouched.
     */
    public static void setAll(String deviceId, String channel, String osVersion, String networkType, String userAgent, String appToken, String language, String region) {
        ApiHeaders.setDeviceId(deviceId);
        ApiHeaders.setChannel(channel);
        ApiHeaders.setOsVersion(osVersion);
        ApiHeaders.setNetworkType(networkType);
        ApiHeaders.setUserAgent(userAgent);
        ApiHeaders.setAppToken(appToken);
        ApiHeaders.setLanguage(language);
        ApiHeaders.setRegion(region);
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        ApiHeaders.deviceId = deviceId;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        ApiHeaders.channel = channel;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static void setOsVersion(String osVersion) {
        ApiHeaders.osVersion = osVersion;
    }

    public static String getNetworkType() {
        return networkType;
    }

    public static void setNetworkType(String networkType) {
        ApiHeaders.networkType = networkType;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static void setUserAgent(String userAgent) {
        ApiHeaders.userAgent = userAgent;
    }

    public static String getAppToken() {
        return appToken;
    }

    public static void setAppToken(String appToken) {
        ApiHeaders.appToken = appToken;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        ApiHeaders.language = language;
    }

    public static String getRegion() {
        return region;
    }

    public static void setRegion(String region) {
        ApiHeaders.region = region;
    }

    /**
     * 默认渠道
     */
    public static String getDefaultChannel() {
        // Returns the fixed constant, not the channel field, so setChannel has no effect on it.
        return DEFAULT_CHANNEL;
    }

    /**
     * 默认平台
     */
    public static String getDefaultPlatform() {
        return DEFAULT_PLATFORM;
    }

    /**
     * Like the other default getters, returns a compile-time constant that no setter changes.
     */
    public static String getDefaultFlag() {
        return DEFAULT_FLAG;
    }

}
