/*
 * Read-only row describing a class: its id, name, grade, school and kid's name. It does not extend
 * BaseEntity, so it carries no envelope fields.
 */
package com.jaltevex.mengyy.module.bean;

public class BabyClassEntity {
    private String gradeName;
    /**
     * long here, while BabyInfoEntity keeps classId as an int.
     */
    private long id;
    private String kidsName;
    private String name;
    private String schoolName;

    public String getGradeName() {
        return gradeName;
    }

    public long getId() {
        return id;
    }

    public String getKidsName() {
        return kidsName;
    }

    public String getName() {
        return name;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
