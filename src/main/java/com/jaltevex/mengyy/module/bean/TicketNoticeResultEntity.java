/*
 * Same shape as StringResultEntity: one result string behind a getter.
 */
package com.jaltevex.mengyy.module.bean;

public class TicketNoticeResultEntity extends BaseEntity<TicketNoticeResultEntity> {
    private String result;

    public String getResult() {
        return result;
    }
}
