/*
 * Gathers the data for one discovery screen: a top cover image address, city cover and title
 * strings, and three lists of nested records, namely weather entries, activity types and hot
 * activities. The two nested static classes define the weather and hot-activity records, and
 * HotSpotTypeEntity supplies the types. The three lists start as empty ArrayLists, so a fresh
 * object can be iterated without null checks. The setters store whatever reference is passed, null
 * included, which removes that guarantee.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现模块数据集
 */

public class FindDataSetEntity extends BaseEntity<FindDataSetEntity> {
    /**
     * topCover	0	string	顶部封面
     * weathers	1	FindHomeWeather	天气
     * types	2	HotSpotTypeEntity	活动类别
     * cityCover	3	string	城市封面
     * cityMainTitle	4	string	城市主标题
     * citySubTitle	5	string	城市副标题
     * hotActivitys	6	FindHomeHotActivity	热门活动
     */
    private String topCover;
    /**
     * Starts as an empty list. The getter returns this same list, so adding to the result changes
     * the entity.
     */
    private List<FindHomeWeather> weathers = new ArrayList<>();
    private List<HotSpotTypeEntity> types = new ArrayList<>();
    private String cityCover;
    private String cityMainTitle;
    private String citySubTitle;
    /**
     * Starts empty like weathers and types; after setHotActivitys(null) the getter returns null.
     */
    private List<FindHomeHotActivity> hotActivitys = new ArrayList<>();

    public String getTopCover() {
        return topCover;
    }

    public void setTopCover(String topCover) {
        this.topCover = topCover;
    }

    public List<FindHomeWeather> getWeathers() {
        return weathers;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getWeathers.
     */
    public void setWeathers(List<FindHomeWeather> weathers) {
        this.weathers = weathers;
    }

    /**
     * Returns the live list, which stays empty unless it is filled or replaced.
     */
    public List<HotSpotTypeEntity> getTypes() {
        return types;
    }

    /**
     * Stores the given list, null included; passing null drops the empty-list default.
     */
    public void setTypes(List<HotSpotTypeEntity> types) {
        this.types = types;
    }

    public String getCityCover() {
        return cityCover;
    }

    public void setCityCover(String cityCover) {
        this.cityCover = cityCover;
    }

    public String getCityMainTitle() {
        return cityMainTitle;
    }

    public void setCityMainTitle(String cityMainTitle) {
        this.cityMainTitle = cityMainTitle;
    }

    public String getCitySubTitle() {
        return citySubTitle;
    }

    public void setCitySubTitle(String citySubTitle) {
        this.citySubTitle = citySubTitle;
    }

    public List<FindHomeHotActivity> getHotActivitys() {
        return hotActivitys;
    }

    public void setHotActivitys(List<FindHomeHotActivity> hotActivitys) {
        this.hotActivitys = hotActivitys;
    }

    //天气
    public static class FindHomeWeather extends BaseEntity<FindHomeWeather> {
        /**
         * wtCode	0	string	天气编号
         * wtTmp	1	string	日期所在温度值
         * wtDate	2	Long	日期
         */
        private String wtCode;
        /**
         * The temperature is kept as text, so any numeric use needs parsing, which can fail on
         * non-numeric input.
         */
        private String wtTmp;
        /**
         * wtDate is a boxed Long and starts null; assigning getWtDate() to a long throws
         * NullPointerException while it is unset.
         */
        private Long wtDate;

        /**
         * Returns the raw weather code string; nothing here maps it to an icon or label.
         */
        public String getWtCode() {
            return wtCode;
        }

        public void setWtCode(String wtCode) {
            this.wtCode = wtCode;
        }

        public String getWtTmp() {
            return wtTmp;
        }

        public void setWtTmp(String wtTmp) {
            this.wtTmp = wtTmp;
        }

        public Long getWtDate() {
            return wtDate;
        }

        public void setWtDate(Long wtDate) {
            this.wtDate = wtDate;
        }
    }

    //发现模块活动
    public static class FindHomeHotActivity extends BaseEntity<FindHomeHotActivity> {
        /**
         * id	0	long	动态id
         * title	1	string	标题
         * spotName	2	string	活动地点
         * headPic	3	string	封面图片(头图)
         * userToken	4	string	发布该动态的用户token
         * userName	5	string	用户昵称
         * userLogo	6	string	用户头像
         * userSex	7	string	用户性别(USEX)
         * beginTime	8	long	开始日期
         * endTime	9	long	结束日期
         * pubTime	10	long	发布时间
         * bizType	11	string	发布人类型(BizType)
         * bizId	12	long	发布人ID
         * updateTime	13	long	更新时间
         * friendType	16	string	关系类型（FriendType）
         * friendRemark	17	string	好友备注
         * isFriendRemark	18	string	对方是否给自己加了备注 1是，0否
         * pubUser	19	boolean	是否是发布人(关系)
         * friend	20	boolean	是否是好友(关系)
         * sameFriendNum	21	int	共同好友数量
         * coterieId	22	long	圈子id
         * coterieName	23	string	圈子的名字
         * coterieUserName	24	string	圈子用户的昵称
         */
        private long id;
        private String title;
        private String spotName;
        private String headPic;
        /**
         * userToken identifies the publishing user; userName, userLogo and userSex hold that
         * user's nickname, avatar address and sex code.
         */
        private String userToken;
        private String userName;
        private String userLogo;
        private String userSex;
        /**
         * beginTime, endTime and pubTime read 0 until set, and nothing here checks that beginTime
         * is not after endTime.
         */
        private long beginTime;
        private long endTime;
        private long pubTime;
        /**
         * bizType and bizId together describe the publisher; bizId reads 0 when unset.
         */
        private String bizType;
        private long bizId;
        private long updateTime;
        /**
         * friendType is a raw relation code string, and no enum is applied here.
         */
        private String friendType;
        private String friendRemark;
        /**
         * isFriendRemark is a flag string, "1" or "0" per the list above, rather than a boolean
         * like pubUser and friend below.
         */
        private String isFriendRemark;
        /**
         * pubUser and friend are primitives, so they read false when unset, and an unset value
         * looks the same as a real false.
         */
        private boolean pubUser;
        private boolean friend;
        /**
         * sameFriendNum reads 0 until set, the same as a real count of zero.
         */
        private int sameFriendNum;
        /**
         * coterieId is a primitive long here, so a missing circle reads 0, while
         * HomeActivityEntity holds the same field as a nullable Long.
         */
        private long coterieId;
        private String coterieName;
        /**
         * coterieName and coterieUserName are plain strings and stay null until set.
         */
        private String coterieUserName;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSpotName() {
            return spotName;
        }

        public void setSpotName(String spotName) {
            this.spotName = spotName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getPubTime() {
            return pubTime;
        }

        public void setPubTime(long pubTime) {
            this.pubTime = pubTime;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public long getBizId() {
            return bizId;
        }

        public void setBizId(long bizId) {
            this.bizId = bizId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getFriendType() {
            return friendType;
        }

        public void setFriendType(String friendType) {
            this.friendType = friendType;
        }

        public String getFriendRemark() {
            return friendRemark;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        /**
         * Named getIsFriendRemark after the field; it returns the string flag, not a boolean.
         */
        public String getIsFriendRemark() {
            return isFriendRemark;
        }

        public void setIsFriendRemark(String isFriendRemark) {
            this.isFriendRemark = isFriendRemark;
        }

        /**
         * The boolean accessors use the is prefix, so the bean property names are pubUser and
         * friend.
         */
        public boolean isPubUser() {
            return pubUser;
        }

        public void setPubUser(boolean pubUser) {
            this.pubUser = pubUser;
        }

        public boolean isFriend() {
            return friend;
        }

        public void setFriend(boolean friend) {
            this.friend = friend;
        }

        public int getSameFriendNum() {
            return sameFriendNum;
        }

        public void setSameFriendNum(int sameFriendNum) {
            this.sameFriendNum = sameFriendNum;
        }

        public long getCoterieId() {
            return coterieId;
        }

        public void setCoterieId(long coterieId) {
            this.coterieId = coterieId;
        }

        public String getCoterieName() {
            return coterieName;
        }

        public void setCoterieName(String coterieName) {
            this.coterieName = coterieName;
        }

        public String getCoterieUserName() {
            return coterieUserName;
        }

        public void setCoterieUserName(String coterieUserName) {
            this.coterieUserName = coterieUserName;
        }
    }
}
