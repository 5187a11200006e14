/*
 * Central static configuration for the app: relative endpoint paths, base URLs, display defaults,
 * notification IDs and a few helpers. The helpers turn stored image paths into loadable URLs, give
 * Glide request options with placeholder and error images, and map ticket type codes to icon
 * resources. Two base URLs can be overridden through system properties, and the derived
 * third-party URLs follow them. The public static flags are plain mutable fields that other code
 * reads at request time, such as the HTTP logging switch. The ticket icon table is built on the
 * first lookup and reused after that.
 */
package com.jaltevex.mengyy;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.HashMap;

/**
 * Holds only static members, so nothing here needs an instance. Every value is fixed when the
 * class is first initialised, except the fields that are not final, which any caller can reassign
 * at runtime.
 */
public class ApiConfig {

    //请求参数
    public static final String INDEX_KEY = "index";
    public static final String ACTIVITY_ID_KEY = "activity_id";
    public static final int DEFAULT_PAGE_SIZE = 500;
    /**
     * RetrofitClient's interceptor reads this on every request, so changing it at runtime affects
     * only requests that start afterwards. When true, each request URL is logged, and every
     * response body not marked as gzip is read fully and logged.
     */
    public static boolean httpLogEnabled = false;
    /**
     * Public and mutable like the other flags here, so a write from anywhere is seen by every
     * later reader in the process.
     */
    public static boolean devMode = false;
    public static int IM_SDK_APP_ID = 1400177834;

    /**
     * Endpoint paths carry no leading slash. When one is resolved against API_BASE_URL, which must
     * end in a slash, it is appended to the base path instead of replacing it, the same way the GT
     * URLs below are formed by concatenation.
     */
    public static final String TICKET_LIST_PATH = "ticket/list";
    public static final String TICKET_DATE_LIST_PATH = "ticket/date/list";
    public static final String TICKET_SMS_SEND_PATH = "ticket/sms/send";
    public static final String TICKET_ORDER_REFUND_PATH = "ticket/order/refund";
    public static final String PAY_REFUND_GET_PATH = "pay/refund/get";
    public static final String ORDER_TICKET_GET_PATH = "order/ticket/get";
    public static final String PAY_ORDER_CANCEL_PATH = "pay/order/cancel";
    public static final String PAY_ORDER_GET_PATH = "pay/order/get";
    public static final String PAY_CREATE_PATH = "pay/create";
    public static final String PAY_CHANNELS_PATH = "pay/channels";
    public static final String TICKET_USER_NOTES_PATH = "ticket/user/notes";
    public static final String TICKET_ORDER_CREATE_PATH = "ticket/order/create";
    public static final String PAY_ORDER_LIST_PATH = "pay/order/list";
    public static final String PAY_ORDER_CREATE_PATH = "pay/order/create";
    public static final String COTERIE_QUIT_PATH = "coterie/quit";
    public static final String COTERIE_USER_UPDATE_PATH = "coterie/user/update";
    public static final String COTERIE_USER_LIST_PATH = "coterie/user/list";
    public static final String COTERIE_GET_PATH = "coterie/get";
    public static final String COTERIE_CLASS_CREATE_PATH = "coterie/class/create";
    public static final String COTERIE_TYPE_GET_PATH = "coterie/type/get";
    public static final String COTERIE_LIST_PATH = "coterie/list";
    public static final String USER_INVITE_ORDER_PATH = "user/inviteOrder";
    public static final String USER_INVITE_LIST_PATH = "user/inviteList";
    public static final String USER_MY_INVITE_PATH = "user/myInvite";
    public static final String USER_INVITE_UPDATE_PATH = "user/invite/update";
    public static final String USER_INVITE_CREATE_PATH = "user/invite/create";
    public static final String SHOP_ORDER_CODE_PATH = "shop/order/code";
    public static final String CARD_TICKET_GET_PATH = "card/ticket/get";
    public static final String CARD_TICKET_USE_PATH = "card/ticket/use";
    public static final String CARD_TICKET_LIST_PATH = "card/ticket/list";
    public static final String CARD_COUPON_LIST_PATH = "card/coupon/list";
    public static final String ORDER_COMMENT_PATH = "order/comment";
    public static final String COMMENT_LIST_PATH = "comment/list";
    public static final String SHOP_SCAN_CODE_PATH = "shop/scanCode";
    public static final String SHOP_ACT_TIMES_PATH = "shop/act/times";
    public static final String SHOP_MY_GOODS_LIST_PATH = "shop/myGoodsList";
    public static final String SHOP_MY_INFO_PATH = "shop/myInfo";
    public static final String SHOP_ORDER_CREATE_PATH = "shop/order/create";
    public static final String SHOP_TICKET_LIST_PATH = "shop/ticket/list";
    public static final String SHOP_GET_PATH = "shop/get";
    public static final String SHOP_GOODS_LIST_PATH = "shop/goods/list";
    public static final String SHOP_GOODS_GET_PATH = "shop/goods/get";
    public static final String IM_USER_GET_SIGN_PATH = "im/user/getSign";
    public static final String ORDER_GET_TIPS_PATH = "order/getTips";
    public static final String FRONT_HOME_BANNERS_PATH = "front/home/banners";
    public static final String FRONT_SEND_REG_SMS_PATH = "front/sendRegSMS";
    public static final String FRONT_SMS_LOGIN_PATH = "front/smsLogin";
    public static final String FILE_TOKEN_PATH = "file/token";
    public static final String SYSTEM_LIST_DIC_INFO_PATH = "system/listDicInfo";
    public static final String HOME_MY_SEARCH_PATH = "home/mysearch";
    public static final String HOME_SEARCH_PATH = "home/search";
    public static final String IM_LIST_GROUP_PATH = "im/listGroup";
    public static final String IM_NOTICE_LIST_PATH = "im/notice/list";
    public static final String ACT_LIST_OPEN_CITY_PATH = "act/listOpenCity";
    public static final String IM_PUSH_UPDATE_READ_PATH = "im/pushUpdateRead";
    public static final String IM_UPDATE_ALL_STATE_PATH = "im/updateAllState";
    public static final String IM_USER_LIST_PATH = "im/user/list";
    public static final String IM_UPDATE_STATE_PATH = "im/updateState";
    public static final String IM_LIST_MESSAGE_PATH = "im/listMessage";
    public static final String IM_LAST_MESSAGE_PATH = "im/lastMessage";
    public static final String IM_GET_TIPS_PATH = "im/getTips";
    public static final String IM_GROUP_NOTICE_PATH = "im/groupNotice";
    public static final String IM_GROUP_PATH = "im/group";
    public static final String KIDS_ADD_BABY_PATH = "kids/addBaby";
    public static final String KIDS_GET_BABIES_PATH = "kids/getBabies";
    public static final String KIDS_LIST_SCHOOL_PATH = "kids/listSchool";
    public static final String USER_ADD_COMPLAINT_PATH = "user/addComplaint";
    public static final String FRONT_FEEDBACK_ADD_PATH = "front/feedback/add";
    public static final String USER_BIND_WECHAT_PATH = "user/bind/wechat";
    public static final String USER_IS_BIND_WECHAT_PATH = "user/isBindWechat";
    public static final String FRONT_WECHAT_BIND_PATH = "front/wechat/bind";
    public static final String FRONT_WECHAT_LOGIN_PATH = "front/wechat/login";
    public static final String USER_UPDATE_INFO_PATH = "user/updateInfo";
    public static final String USER_GET_PATH = "user/get";
    public static final String IM_USER_DISTURB_PATH = "im/user/disturb";
    public static final String IM_USER_TOP_PATH = "im/user/top";
    public static final String FRIEND_TOKEN_DELETE_PATH = "friend/token/delete";
    public static final String IM_USER_NICK_NAME_PATH = "im/user/nickName";
    public static final String PLAYWAYS_LIST_PATH = "playways/list";
    public static final String PLAYWAYS_GET_PATH = "playways/get";
    public static final String ACT_TAG_LIST_PATH = "act/tagList";
    public static final String ACT_LIST_COVER_PATH = "act/listCover";
    public static final String ACT_GET_PLATFORM_SPOT_PATH = "act/getPlatformSpot";
    public static final String ACT_GET_VIEW_SPOT_PATH = "act/getViewSpot";
    public static final String ACT_LIST_TYPE_PATH = "act/listType";
    public static final String ACT_SECOND_TYPE_PATH = "act/secondType";
    public static final String USER_ADD_ALBUM_PATH = "user/addAlbum";
    public static final String USER_LIST_ALBUM_PATH = "user/listAlbum";
    public static final String USER_DEL_ALBUM_PATH = "user/delAlbum";
    public static final String IM_EXIT_GROUP_PATH = "im/exitGroup";
    public static final String KIDS_GET_SAME_CLASS_PATH = "kids/getSameClass";
    public static final String USER_SHARE_CREATE_PATH = "user/share/create";
    public static final String USER_SHARE_UPDATE_PATH = "user/share/update";
    public static final String KIDS_LIST_CLASS_PATH = "kids/listClass";
    public static final String AREA_LIST_PATH = "area/list";
    public static final String FRIEND_ADD_PATH = "friend/add";
    public static final String FRIEND_SCAN_QR_CODE_PATH = "friend/scanQrCode";
    public static final String USER_ADDRESS_LIST_PATH = "user/addresslist";
    public static final String FRIEND_FIND_PATH = "friend/find";
    public static final String FRIEND_INVITE_PATH = "friend/invite";
    public static final String FRIEND_LIST_PATH = "friend/list";
    public static final String FRIEND_LIST_NEW_PATH = "friend/listNew";
    public static final String FRIEND_REMARK_PATH = "friend/remark";
    public static final String FRIEND_CONFIRM_PATH = "friend/confirm";
    public static final String FIND_HOME_PATH = "find/home";
    public static final String HOME_SPOT_PATH = "home/spot";
    public static final String PAY_WITHDRAW_CASH_PATH = "pay/withdrawCash";
    public static final String PAY_GET_CASH_IN_STATE_PATH = "pay/getCashInState";
    public static final String PAY_GET_ACCOUNT_PATH = "pay/getAccount";
    public static final String PAY_LIST_REWARD_PATH = "pay/listReward";
    public static final String PAY_LIST_BILL_PATH = "pay/listBill";
    public static final String GOODS_LIST_PATH = "goods/list";
    public static final String HOME_INDEX_PATH = "home/index";
    public static final String FRONT_VERSION_PATH = "front/version";
    public static final String USER_GET_EXT_PATH = "user/getExt";
    public static final String FRONT_ABOUT_PATH = "front/about";
    public static final String ACT_CITY_LIST_PATH = "act/city/list";
    public static final String HOME_SELECT_PATH = "home/select";
    public static final String ACT_CITY_GET_PATH = "act/city/get";
    public static final String ACT_GET_PATH = "act/get";
    public static final String ACT_SIGN_LIST_PATH = "act/signList";
    public static final String ACT_LIST_CITY_HOT_PATH = "act/listCityHot";
    public static final String ACT_LIST_VIEW_SPOT_PATH = "act/listViewSpot";
    public static final String ACT_PUB_PATH = "act/pub";
    public static final String ACT_EXIST_SAME_TIME_PATH = "act/existSameTime";
    public static final String ACT_SIGN_UP_PATH = "act/signUp";
    public static final String ACT_USER_ADMIN_PUB_LIST_PATH = "act/user/adminPubList";
    public static final String ACT_USER_JOIN_LIST_PATH = "act/user/joinList";
    public static final String ACT_OFFICIAL_PATH = "act/official";


    //默认配置
    public static String defaultCityName = "广州市";
    /**
     * Mutable defaults; reassigning one changes it for every later reader, because no copy is kept
     * elsewhere in this class.
     */
    public static String defaultVenueName = "长隆野生动物园";
    public static String appDownloadUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.jaltevex.mengyy";
    public static String platformName = "myy_android";

    //应用接口的API
    //system property "api.base.url" overrides it (keep the trailing slash), e.g. for a local backend
    public static final String API_BASE_URL = System.getProperty("api.base.url", "https://api.demoapp.example/");
    /**
     * Overridable the same way as API_BASE_URL. getImageUrl joins a path straight onto this value
     * with no separator, so a relative image path must bring its own leading slash to form a valid
     * URL.
     */
    public static final String IMAGE_BASE_URL = System.getProperty("image.base.url", "http://image.demoapp.example");
    /**
     * Unlike the API and image bases, this one has no system-property override.
     */
    public static final String STATIC_BASE_URL = "https://s.demoapp.example";
    public static final String INVITE_PAGE_URL = "http://web.demoapp.example/invite.html";
    public static final String LICENSE_PAGE_URL = "http://web.demoapp.example/license.html";//使用协议
    public static final String IMAGE_CACHE_DIR = "/imagecache";
    /**
     * Built by string concatenation at class initialisation, so it inherits whatever API_BASE_URL
     * resolved to. It ends in a slash so that further path segments can be appended directly.
     */
    public static final String GT_API1_URL = API_BASE_URL + "front/thirdparty/gt/api1/native/";
    public static final String GT_API2_URL = API_BASE_URL + "front/thirdparty/gt/api2/native/";

    /**
     * Query string added by the one-argument getImageUrl. It asks the image host for a copy
     * resized to 800 wide by 800 high at quality 100, so callers get a bounded image size instead
     * of the original.
     */
    private static final String IMAGE_RESIZE_SUFFIX = "?x-oss-process=image/resize,w_800,h_800/quality,q_100";


    /**
     * Three distinct fixed integers. Because they differ, anything posted under one of them does
     * not collide with the other two.
     */
    public static int NOTIFICATION_ID_1 = 4911;
    public static int NOTIFICATION_ID_2 = 4912;
    public static int NOTIFICATION_ID_3 = 4913;

    //票种图标Map
    private static HashMap<Integer, Integer> ticketIconMap;

    /**
     * Resolves a stored image reference to something an image loader can open. A path that is an
     * existing local file, or that starts with "http" (which also covers "https"), is returned
     * unchanged. Anything else is treated as relative to IMAGE_BASE_URL and gets the fixed resize
     * suffix. For example, "/u/a.jpg" with no such local file becomes IMAGE_BASE_URL + "/u/a.jpg"
     * + IMAGE_RESIZE_SUFFIX.
     */
    public static String getImageUrl(String path) {
        // Null maps to an empty string instead of throwing, so callers can pass unchecked model
        // fields straight in.
        if (path == null) return "";
        // The local-file check runs before the prefix check, so a path that exists on disk is
        // never rewritten, even if it looks relative.
        File file = new File(path);
        return file.exists() || path.startsWith("http")?path: IMAGE_BASE_URL + path + IMAGE_RESIZE_SUFFIX;
    }

    /**
     * Same resolution as the one-argument overload, but the caller chooses the suffix. With resize
     * null, the result is IMAGE_BASE_URL + path with no processing parameters. Otherwise the given
     * string is appended verbatim, so it must include its own leading "?".
     */
    public static String getImageUrl(String path, String resize) {
        if (path == null) return "";
        File file = new File(path);
        // Same order of checks: existing local file, then the "http" prefix, then the choice of
        // suffix.
        return file.exists() || path.startsWith("http")?path:resize == null?IMAGE_BASE_URL + path:IMAGE_BASE_URL + path + resize;
    }

    /**
     * Adds the app's loading placeholder and failure image to the options it is given. When given
     * null, it starts from a new RequestOptions, so callers without their own options can still
     * use it.
     */
    public static RequestOptions applyImageOptions(RequestOptions options) {
        return (options == null? new RequestOptions(): options).placeholder(R.mipmap.myy_tupianjiazaibuchulai).error(R.mipmap.myy_tupianjiazaishibai);
    }

    /**
     * 获取票务图标
     */
    public static int getTicketIcon(int ticketType) {
        // The table is built lazily on the first lookup and then kept for the process lifetime.
        // Only the eight codes from 60301 to 60308 are registered.
        if(ticketIconMap == null) {
            ticketIconMap = new HashMap<>();
            ticketIconMap.put(60301, R.mipmap.myy_icon_adultticket);//成人票
            ticketIconMap.put(60302, R.mipmap.myy_icon_unitedticket);//组合票
            ticketIconMap.put(60303, R.mipmap.myy_icon_old_ageticket);//老人票
            ticketIconMap.put(60304, R.mipmap.myy_icon_childrenticket);//儿童票
            ticketIconMap.put(60305, R.mipmap.myy_icon_teamticket);//团队票
            ticketIconMap.put(60306, R.mipmap.myy_icon_qualityticket);
            ticketIconMap.put(60307, R.mipmap.myy_icon_familyticket);//家庭票
            ticketIconMap.put(60308, R.mipmap.myy_icon_parentsticket);
        }

        // Any code not in the table, including unknown future types, falls back to the
        // children-ticket icon, so callers always get a usable resource ID and never an unboxed
        // null.
        return ticketIconMap.get(ticketType) != null ? ticketIconMap.get(ticketType):R.mipmap.myy_icon_childrenticket;
    }
}
