/*
 * Declares no fields or methods of its own; all state comes from BaseEntity.
 */
package com.jaltevex.mengyy.module.bean;

public class SMSCodeEntity extends BaseEntity<SMSCodeEntity> {
}
