/*
 * Carries a single order id, which stays 0 when the reply has none.
 */
package com.jaltevex.mengyy.module.bean;

public class CreateOrderEntity extends BaseEntity<CreateOrderEntity> {
    private long id;

    public long getId() {
        return id;
    }
}
