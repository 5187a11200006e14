/*
 * Collects the string keys under which the app stores and reads its persisted values, so writers
 * and readers share one spelling per entry. Each key is a compile-time constant, and every value
 * carries the same "hawk_" prefix.
 */
package com.jaltevex.mengyy;

public class HawkKeys {
    /**
     * Changing a value changes the lookup key, so entries saved under the former string are no
     * longer reached through this constant.
     */
    public static final String API_HEADER = "hawk_api_header";
    public static final String USER_TOKEN = "hawk_user_token";
    public static final String USER_INFO = "hawk_user_info";
    public static final String USER_GUIDE = "hawk_user_guide";
    public static final String HAS_CIRCLE = "hawk_has_circle";
    public static final String LOCATION_INFO = "hawk_location_info";
    public static final String HOT_SPOT_TYPES = "hawk_hot_spot_types";
    public static final String SCROLL_OFFSET = "hawk_scroll_offset";
    public static final String DESCRIBE_ITEM = "hawk_describe_item";
    public static final String PREVIEW_ITEM = "hawk_preview_item";
    public static final String ALBUM_CACHE = "hawk_album_cache"; // 本地专辑
    public static final String PUSH_TOKEN = "hawk_push_token"; // 推送token
}
