/*
 * Read-only row for a business's own activities: area, city, picture, id, sign-up count and title.
 */
package com.jaltevex.mengyy.module.bean;

public class BusinessMyActEntity {
    private String area;
    private String city;
    private String headPic;
    private long id;
    private int signupNum;
    private String title;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public int getSignupNum() {
        return signupNum;
    }

    public String getTitle() {
        return title;
    }
}
