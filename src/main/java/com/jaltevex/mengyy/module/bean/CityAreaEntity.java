/*
 * Carries one area name; with no setter or constructor, only reflection can fill it.
 */
package com.jaltevex.mengyy.module.bean;

public class CityAreaEntity {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
