/*
 * A baby's profile: birthday, class and grade ids and names, picture, name, school, sex and state.
 * Every field except id has a setter, so a screen can edit a copy and send it back. Extending
 * BaseEntity of its own type lets getData() return another BabyInfoEntity.
 */
package com.jaltevex.mengyy.module.bean;

public class BabyInfoEntity extends BaseEntity<BabyInfoEntity> {
    private long birthday;
    /**
     * classId and gradeId are ints that read 0 when never filled. Their names are stored
     * separately and are not looked up from the ids here.
     */
    private int classId;
    private String className;
    private int gradeId;
    private String gradeName;
    private String headPic;
    /**
     * No setter, so the id stays whatever value it was filled with.
     */
    private int id;
    private String name;
    /**
     * Null until set. SchoolInfoEntity's contents are not used by this class.
     */
    private SchoolInfoEntity school;
    private String sex;
    private String state;

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SchoolInfoEntity getSchool() {
        return school;
    }

    public void setSchool(SchoolInfoEntity school) {
        this.school = school;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
