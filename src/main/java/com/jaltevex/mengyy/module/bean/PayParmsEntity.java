/*
 * Carries the parameter set a WeChat app payment needs: app id, partner id, prepay id, nonce
 * string, package value and sign. All are Strings with only getters.
 */
package com.jaltevex.mengyy.module.bean;

/**
 * WeChat pay parameters. The field is packageX, as its getter names it, so the JSON key is
 * "packageX"; timestamp is BaseEntity's.
 */
public class PayParmsEntity extends BaseEntity<PayParmsEntity> {
    private String appid;
    private String noncestr;
    private String packageX;
    private String partnerid;
    private String prepayid;
    /**
     * sign is read as received, and nothing here computes or checks it. Because the sign covers
     * the other values, every field must reach the pay call unchanged.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }
}
