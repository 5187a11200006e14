/*
 * Carries a single long result value.
 */
package com.jaltevex.mengyy.module.bean;

public class LongResultEntity extends BaseEntity<LongResultEntity> {
    private long result;

    public long getResult() {
        return result;
    }

    /**
     * Takes an int, so results set here stay within int range.
     */
    public void setResult(int result) {
        this.result = result;
    }
}
