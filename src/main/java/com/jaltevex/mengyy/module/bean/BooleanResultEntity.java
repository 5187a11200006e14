/*
 * Reply carrying only a boolean result, which reads false when never filled.
 */
package com.jaltevex.mengyy.module.bean;

public class BooleanResultEntity extends BaseEntity<BooleanResultEntity> {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
