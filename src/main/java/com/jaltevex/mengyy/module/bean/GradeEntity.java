/*
 * Pairs a display name with a code. The constructor sets both, and afterwards only the code can
 * change, through setCode.
 */
package com.jaltevex.mengyy.module.bean;

public class GradeEntity {
    private String name;
    private String code;

    public GradeEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
