/*
 * Adds no fields or methods to BaseEntity; only its type parameter differs.
 */
package com.jaltevex.mengyy.module.bean;

public class RefundResultEntity extends BaseEntity<RefundResultEntity> {
}
