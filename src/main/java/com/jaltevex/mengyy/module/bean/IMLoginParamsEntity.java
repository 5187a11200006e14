/*
 * Carries two strings, imToken and sign, both read-only once filled.
 */
package com.jaltevex.mengyy.module.bean;

public class IMLoginParamsEntity extends BaseEntity<IMLoginParamsEntity> {
    private String imToken;
    private String sign;

    public String getImToken() {
        return imToken;
    }

    public String getSign() {
        return sign;
    }
}
