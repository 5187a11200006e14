/*
 * Pairs a name with a phone string; only the constructor sets them.
 */
package com.jaltevex.mengyy.module.bean;

public class NativePhoneEntity {
    private String name;
    private String phone;

    public NativePhoneEntity(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
