/*
 * Reply to a same-time check: ids as a single String, not a list, and a boolean result that reads
 * false when never set.
 */
package com.jaltevex.mengyy.module.bean;

public class ActSameTimeEntity extends BaseEntity<ActSameTimeEntity> {
    private String ids;
    private boolean result;

    public String getIds() {
        return ids;
    }

    public boolean isResult() {
        return result;
    }
}
