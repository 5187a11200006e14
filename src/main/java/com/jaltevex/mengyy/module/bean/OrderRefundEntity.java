/*
 * Holds what a refund needs: the order's amount, business name, type and count, the ticket lines
 * that can be refunded, and the reasons to pick from. Each ticket line carries its own rule, in
 * one of two shapes, plus notes. Its count fields have setters, so a caller can change how many
 * tickets are counted without building a new object.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class OrderRefundEntity extends BaseEntity<OrderRefundEntity> {
    private float amount;
    private String bizName;
    /**
     * bizNum is an int count kept apart from the per-line num values; nothing here sums the lines
     * into it.
     */
    private int bizNum;
    private String bizType;
    private List<ItemsBean> items;
    private List<ReasonsBean> reasons;

    public float getAmount() {
        return amount;
    }

    public String getBizName() {
        return bizName;
    }

    public int getBizNum() {
        return bizNum;
    }

    public String getBizType() {
        return bizType;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<ReasonsBean> getReasons() {
        return reasons;
    }

    /**
     * A refund reason to tick; typeId becomes the check box tag.
     */
    public static class ReasonsBean {
        private int typeId;
        private String typeName;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * One refundable ticket line: ticket name, amount, bought count buyNum, a num count, a display
     * countStr, refund notes and rules. Setters exist only for buyNum, countStr, id and num.
     * Nothing here keeps countStr in step with the numbers, so changing num means setting countStr
     * as well.
     */
    public static class ItemsBean {
        private float amount;
        private int buyNum;
        private String countStr;
        private long id;
        private int num;
        private String refundContent;
        private String refundPayNotes;
        private RefundRuleBean refundRule;
        /**
         * rule and refundRule are both kept, and either can be null when the reply omits it, so
         * callers test which one arrived.
         */
        private RuleBean rule;
        private String ticketName;

        public float getAmount() {
            return amount;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getCountStr() {
            return countStr;
        }

        public void setCountStr(String countStr) {
            this.countStr = countStr;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getRefundContent() {
            return refundContent;
        }

        public String getRefundPayNotes() {
            return refundPayNotes;
        }

        public RefundRuleBean getRefundRule() {
            return refundRule;
        }

        public RuleBean getRule() {
            return rule;
        }

        public String getTicketName() {
            return ticketName;
        }

        /**
         * Numeric refund rule. isRefund and isPartialRefund are int flags, and chargeType and
         * tcchargeType are int kinds that go with the float charge and tccharge. The flags are
         * ints, not booleans, so tests compare them against numbers, and an absent key reads as 0.
         */
        public static class RefundRuleBean {
            private float charge;
            private int chargeType;
            private int isPartialRefund;
            private int isRefund;
            private float tccharge;
            private int tcchargeType;

            public float getCharge() {
                return charge;
            }

            public int getChargeType() {
                return chargeType;
            }

            public int getIsPartialRefund() {
                return isPartialRefund;
            }

            public int getIsRefund() {
                return isRefund;
            }

            public float getTccharge() {
                return tccharge;
            }

            public int getTcchargeType() {
                return tcchargeType;
            }
        }

        /**
         * The other refund rule shape, read only when refundRule is absent: refund "1" is a full
         * refund, "3" a partial one.
         */
        public static class RuleBean {
            private String refund;

            public String getRefund() {
                return refund;
            }
        }
    }
}
