/*
 * Holds one home activity record as a flat set of fields. These cover titles and cover, type and
 * timing, place and coordinates, ticket details, publisher data, join counts and sign-up avatars,
 * recommendation text and relation data. It extends BaseEntity without a type argument, while the
 * other beans in this package pass their own class. Every accessor stores or returns a field
 * unchanged, and no field is derived from another, so whoever fills the object must keep related
 * values consistent.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

/**
 * 首页活动Entity
 */

public class HomeActivityEntity extends BaseEntity {

    /**
     * id	0	long	动态id
     * title	1	string	标题
     * subTitle	2	string	副标题
     * headPic	3	string	封面图片(头图)
     * typeId	4	int	活动类型
     * beginTime	5	long	开始日期
     * endTime	6	long	结束日期
     * province	7	string	省
     * city	8	string	城市
     * area	9	string	区/县
     * coterieId	10	long	圈子id
     * coterieName	11	string	圈子的名字
     * coterieUserName	12	string	圈子用户的昵称
     * limitsStyle	13	string	限制风格(LimitsStyle)
     * stopTime	14	long	报名截止时间
     * latitude	15	double	纬度
     * longitude	16	double	经度
     * ticketWays	17	string	取票方式
     * ticketCost	18	float	门票费用
     * pubType	19	string	发布方式(PublicType)
     * userToken	20	string	发布该动态的用户token
     * pubTime	21	long	发布时间
     * state	22	string	状态(活动状态,dtsyState)：审核通过进行中
     * userSex	23	string	用户性别(USEX)
     * totalJoin	24	int	总参与数
     * friendJoin	25	int	好友参与数
     * signUps	26	List<String>	报名人员(头像)
     * userName	27	string  (userLogo)	用户昵称 (用户头像)
     * spotName	28	string	地点(发布活动地点)
     * friendType	29	string	关系类型（FriendType）
     * actSpot	30	string	活动地址
     * order	31	int	顺序
     * fitAge	32	string	适合年龄
     * fitTime	33	string	最好时间
     * fitArea	34	string	适合地点
     * likeStar	35	double	喜欢度
     * likeReason	36	string	推荐语
     * action	37	string	行动
     * planType	38	string	活动类(是否以验证类型)
     * recommend	39	string	推荐语1
     * friendRemark	40	string	好友备注
     * isFriendRemark	41	string	对方是否给自己加了备注 1是，0否
     * dataType	42	string	4种推荐列表类型(maps中)
     * spotId	43	long	活动id
     * signupFlag	44	string	用户是否报过该活动 1是，0否
     */
    private long id;
    private String title;
    private String subTitle;
    private String headPic;
    /**
     * An int type code that reads 0 when unset; nothing here maps it to a type name.
     */
    private int typeId;
    private long beginTime;
    /**
     * beginTime, endTime and stopTime read 0 until set. No check keeps stopTime at or before
     * beginTime, or beginTime before endTime.
     */
    private long endTime;
    /**
     * province, city and area are separate strings, kept apart from actSpot and spotName, so
     * calling code must join any full address.
     */
    private String province;
    private String city;
    private String area;
    /**
     * coterieId is a boxed Long and can be null; unboxing getCoterieId() into a long throws
     * NullPointerException when no circle was set.
     */
    private Long coterieId;
    private String coterieName;
    private String coterieUserName;
    private String limitsStyle;
    private long stopTime;
    /**
     * latitude and longitude default to 0.0, and 0.0, 0.0 is itself a valid point, so an unset
     * position cannot be told apart from one at that spot.
     */
    private double latitude;
    private double longitude;
    private String ticketWays;
    /**
     * ticketCost is a float, so a price such as 19.9 is held as about 19.899999618530273;
     * formatting to two decimals gives 19.90.
     */
    private float ticketCost;
    /**
     * pubType and limitsStyle hold raw codes with no enum applied, so any string is accepted.
     */
    private String pubType;
    /**
     * userToken identifies the publisher, whose sex, name and logo are held in userSex, userName
     * and userLogo.
     */
    private String userToken;
    private long pubTime;
    /**
     * state is stored as given; no list of allowed states is checked.
     */
    private String state;
    private String userSex;
    /**
     * totalJoin and friendJoin are independent counts; nothing checks that friendJoin is at most
     * totalJoin.
     */
    private int totalJoin;
    private int friendJoin;
    /**
     * signUps has no initial value, so getSignUps() returns null until setSignUps runs, while the
     * lists in FindDataSetEntity start empty.
     */
    private List<String> signUps;
    /**
     * One row of the field list covers both userName and userLogo, which are stored as two
     * separate strings.
     */
    private String userName;
    private String userLogo;
    private String spotName;
    private String friendType;
    private String actSpot;
    /**
     * order defaults to 0, so several unset records share the same order value.
     */
    private int order;
    private String fitAge;
    private String fitTime;
    private String fitArea;
    /**
     * likeStar is a double with no range check; any value set is returned as is.
     */
    private double likeStar;
    /**
     * likeReason, action, planType and recommend are free text with no length or null check.
     */
    private String likeReason;
    private String action;
    private String planType;
    private String recommend;
    //好友关系中使用
    private String friendRemark;
    /**
     * isFriendRemark is a "1"/"0" string flag, not a boolean.
     */
    private String isFriendRemark;
    //热门推荐列表type
    private String dataType;
    //活动id
    private long spotId;
    /**
     * signupFlag is "1" or "0" per the field list and is kept as a string;
     * "1".equals(getSignupFlag()) also handles null.
     */
    private String signupFlag;

    public String getSignupFlag() {
        return signupFlag;
    }

    public void setSignupFlag(String signupFlag) {
        this.signupFlag = signupFlag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Long getCoterieId() {
        return coterieId;
    }

    public void setCoterieId(Long coterieId) {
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

    public String getLimitsStyle() {
        return limitsStyle;
    }

    public void setLimitsStyle(String limitsStyle) {
        this.limitsStyle = limitsStyle;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTicketWays() {
        return ticketWays;
    }

    public void setTicketWays(String ticketWays) {
        this.ticketWays = ticketWays;
    }

    public float getTicketCost() {
        return ticketCost;
    }

    public void setTicketCost(float ticketCost) {
        this.ticketCost = ticketCost;
    }

    public String getPubType() {
        return pubType;
    }

    public void setPubType(String pubType) {
        this.pubType = pubType;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public int getTotalJoin() {
        return totalJoin;
    }

    public void setTotalJoin(int totalJoin) {
        this.totalJoin = totalJoin;
    }

    public int getFriendJoin() {
        return friendJoin;
    }

    public void setFriendJoin(int friendJoin) {
        this.friendJoin = friendJoin;
    }

    public List<String> getSignUps() {
        return signUps;
    }

    /**
     * Stores the given list reference; passing null returns the entity to its unset state.
     */
    public void setSignUps(List<String> signUps) {
        this.signUps = signUps;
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

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getFriendType() {
        return friendType;
    }

    public void setFriendType(String friendType) {
        this.friendType = friendType;
    }

    public String getActSpot() {
        return actSpot;
    }

    public void setActSpot(String actSpot) {
        this.actSpot = actSpot;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFitAge() {
        return fitAge;
    }

    public void setFitAge(String fitAge) {
        this.fitAge = fitAge;
    }

    public String getFitTime() {
        return fitTime;
    }

    public void setFitTime(String fitTime) {
        this.fitTime = fitTime;
    }

    public String getFitArea() {
        return fitArea;
    }

    public void setFitArea(String fitArea) {
        this.fitArea = fitArea;
    }

    public double getLikeStar() {
        return likeStar;
    }

    public void setLikeStar(double likeStar) {
        this.likeStar = likeStar;
    }

    public String getLikeReason() {
        return likeReason;
    }

    public void setLikeReason(String likeReason) {
        this.likeReason = likeReason;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getIsFriendRemark() {
        return isFriendRemark;
    }

    public void setIsFriendRemark(String isFriendRemark) {
        this.isFriendRemark = isFriendRemark;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * dataType is a string code that, per the field list, picks one of four recommendation lists;
     * no check limits it to those.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * id identifies the posted record and spotId the activity. The two can differ, and neither is
     * derived from the other.
     */
    public long getSpotId() {
        return spotId;
    }

    public void setSpotId(long spotId) {
        this.spotId = spotId;
    }
}
