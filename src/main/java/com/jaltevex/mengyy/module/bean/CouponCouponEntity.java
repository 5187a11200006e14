/*
 * Holds one coupon owned by a user: identity and text fields, money values, yes/no flags kept as
 * strings, a state string and several timestamps. Every accessor just stores or returns its field.
 * Rules such as checking lowerLimit before applying denomination, or comparing the use window with
 * the current time, are left to calling code.
 */
package com.jaltevex.mengyy.module.bean;

/**
 * 用户优惠券列表CouponEntity
 */

public class CouponCouponEntity extends BaseEntity<CouponCouponEntity> {

    /**
     * id	0	long	优惠券id
     * name	1	string	名称
     * couponType	2	string	优惠券类型（CouponType中获取）
     * memo	3	string	备注
     * couponDesc	4	string	优惠券描述
     * denomination	5	double	面额
     * lowerLimit	6	double	下限
     * couponProperty	7	string	券属性（AccountProperty枚举）
     * allowSuperposed	8	string	允许叠加（1允许，0不允许）
     * couponNo	9	string	优惠券编号
     * amount	10	double	金额
     * surplusAmount	11	double	可用余额
     * allowTransfer	12	string	允许转让(1允许，0不允许)
     * state	13	string	优惠券状态
     * userToken	14	string	用户token
     * getTime	15	long	领取时间
     * activeTime	16	long	激活时间
     * useBeginTime	17	long	开始使用时间
     * useEndTime	18	long	结束使用时间
     * updateTime	19	long	更新时间
     * deductAmount	20	float	已使用的金额
     */

    private long id;
    private String name;
    /**
     * No check ties couponType to any known type code; any string is stored.
     */
    private String couponType;
    private String memo;
    private String couponDesc;
    /**
     * Nothing here keeps denomination, lowerLimit, amount and surplusAmount consistent with each
     * other; for example, surplusAmount 50.0 with amount 30.0 is stored as given.
     */
    private double denomination;
    private double lowerLimit;
    private String couponProperty;
    /**
     * The listed values for allowSuperposed and allowTransfer are "1" and "0", so test them with
     * "1".equals(...), which also gives false for null.
     */
    private String allowSuperposed;
    private String couponNo;
    private double amount;
    private double surplusAmount;
    private String allowTransfer;
    /**
     * state is a free string; no set of allowed states is enforced.
     */
    private String state;
    private String userToken;
    /**
     * getTime, activeTime, useBeginTime, useEndTime and updateTime all read 0 until set, so an
     * unset end time reads as 0 rather than as no limit.
     */
    private long getTime;
    private long activeTime;
    private long useBeginTime;
    private long useEndTime;
    private long updateTime;
    /**
     * deductAmount is a float while the other amounts are doubles, and mixing them widens the
     * float. For example, 0.1f becomes 0.10000000149011612, so a result like amount - deductAmount
     * can carry that extra tail.
     */
    private float deductAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public double getDenomination() {
        return denomination;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getCouponProperty() {
        return couponProperty;
    }

    public void setCouponProperty(String couponProperty) {
        this.couponProperty = couponProperty;
    }

    public String getAllowSuperposed() {
        return allowSuperposed;
    }

    public void setAllowSuperposed(String allowSuperposed) {
        this.allowSuperposed = allowSuperposed;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(double surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getAllowTransfer() {
        return allowTransfer;
    }

    public void setAllowTransfer(String allowTransfer) {
        this.allowTransfer = allowTransfer;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Accessor for the field named getTime, hence the doubled get prefix.
     */
    public long getGetTime() {
        return getTime;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public long getUseBeginTime() {
        return useBeginTime;
    }

    public void setUseBeginTime(long useBeginTime) {
        this.useBeginTime = useBeginTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public float getDeductAmount() {
        return deductAmount;
    }

    /**
     * Takes a float, so a double must be cast down before calling, keeping only about seven
     * significant digits.
     */
    public void setDeductAmount(float deductAmount) {
        this.deductAmount = deductAmount;
    }
}
