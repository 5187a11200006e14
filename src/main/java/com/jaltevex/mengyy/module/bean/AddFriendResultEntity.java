/*
 * Adds no fields: only the envelope inherited from BaseEntity is used.
 */
package com.jaltevex.mengyy.module.bean;

public class AddFriendResultEntity extends BaseEntity<AddFriendResultEntity> {
}
