/*
 * Read-only row for a business activity list: price, area, city, picture, id, sign-up count and
 * the two type strings typeName and typePname. It does not extend BaseEntity.
 */
package com.jaltevex.mengyy.module.bean;

public class BusinessActListEntity {
    private double amountPrice;
    private String area;
    private String city;
    private String headPic;
    private long id;
    private int signupNum;
    private String typeName;
    private String typePname;

    public double getAmountPrice() {
        return amountPrice;
    }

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

    public String getTypeName() {
        return typeName;
    }

    public String getTypePname() {
        return typePname;
    }
}
