/*
 * Full details of a business activity: prices, comments with their total, images, position, shop,
 * publisher token, sign-up count, a list of named elements with positions, and the bookable time
 * slots. Images and shop reuse ActDetailEntity's nested types. Only SkipElementListBean.position
 * and TimesBean.check are writable, so everything else comes from the reply and is read-only.
 * Extending BaseEntity of its own type makes getData() return another BusinessActDetailEntity.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class BusinessActDetailEntity extends BaseEntity<BusinessActDetailEntity> {
    /**
     * Activity-level price. Each TimesBean has its own amountPrice, and nothing here derives one
     * from the others.
     */
    private double amountPrice;
    /**
     * Holds ActCommentEntity rows. commentNum is a separate stored total, so it need not equal
     * this list's size.
     */
    private List<ActCommentEntity> commentList;
    private long commentNum;
    private String desc;
    private String headPic;
    /**
     * Same element type as ActDetailEntity.items.
     */
    private List<ActDetailEntity.ImageBeanEntity> items;
    private double latitude;
    private double longitude;
    private double marketPrice;
    private String pubUserToken;
    private ActDetailEntity.ShopInfo shopInfo;
    private int signupNum;
    private List<SkipElementListBean> skipElementList;
    private String spot;
    /**
     * Null until filled. Each slot keeps its own selection flag.
     */
    private List<TimesBean> times;
    private String title;

    public double getAmountPrice() {
        return amountPrice;
    }

    public List<ActCommentEntity> getCommentList() {
        return commentList;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeadPic() {
        return headPic;
    }

    public List<ActDetailEntity.ImageBeanEntity> getItems() {
        return items;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getPubUserToken() {
        return pubUserToken;
    }

    public ActDetailEntity.ShopInfo getShopInfo() {
        return shopInfo;
    }

    public int getSignupNum() {
        return signupNum;
    }

    public List<SkipElementListBean> getSkipElementList() {
        return skipElementList;
    }

    public String getSpot() {
        return spot;
    }

    public List<TimesBean> getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Named element with a float position. The position can be overwritten through setPosition,
     * while element and name stay read-only.
     */
    public static class SkipElementListBean {
        private String element;
        private String name;
        private float position;

        public String getElement() {
            return element;
        }

        public String getName() {
            return name;
        }

        public float getPosition() {
            return position;
        }

        public void setPosition(float position) {
            this.position = position;
        }
    }

    /**
     * One bookable time slot with its own price, begin and end times, limit, limit style and
     * sign-up count.
     */
    public static class TimesBean {
        private double amountPrice;
        private long beginTime;
        private long endTime;
        private long id;
        private int limitsNum;
        private String limitsStyle;
        private String name;
        private int signupNum;
        /**
         * Selection flag, false by default. setCheck changes only this slot, so keeping a single
         * slot checked is left to the caller.
         */
        private boolean check;

        public double getAmountPrice() {
            return amountPrice;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public int getLimitsNum() {
            return limitsNum;
        }

        public String getLimitsStyle() {
            return limitsStyle;
        }

        public String getName() {
            return name;
        }

        public int getSignupNum() {
            return signupNum;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
