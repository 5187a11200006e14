/*
 * Wraps one long result, which stays 0 when the reply omits it.
 */
package com.jaltevex.mengyy.module.bean;

public class IntResultEntity extends BaseEntity<IntResultEntity> {
    private long result;

    public long getResult() {
        return result;
    }
}
