/*
 * Carries an order id and, nested, the ticket line and verification field shapes used on both
 * sides of an order. TicketBean holds both a flat verifyContentList and a verifyContents list of
 * lists. VerifyContent is a single field with its key, display name, type, value and status.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class OrderTicketEntity extends BaseEntity<OrderTicketEntity> {
    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    /**
     * One ticket line of an order as the app sends it (ticketId, num, typeId and the filled-in
     * verifyContents) and as order details list it (ticketName, num, amount).
     */
    public static class TicketBean {
        private float amount;
        private int num;
        private long ticketId;
        private String ticketName;
        /**
         * typeId has a setter but no getter, so within this class it is only written.
         */
        private long typeId;
        private List<VerifyContent> verifyContentList;
        /**
         * verifyContents has a setter but no getter, so it is only written here. Nothing here
         * checks that the size of its outer list matches num.
         */
        private List<List<VerifyContent>> verifyContents;

        public float getAmount() {
            return amount;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getTicketId() {
            return ticketId;
        }

        public void setTicketId(long ticketId) {
            this.ticketId = ticketId;
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public void setTypeId(long typeId) {
            this.typeId = typeId;
        }

        public List<VerifyContent> getVerifyContentList() {
            return verifyContentList;
        }

        public void setVerifyContentList(List<VerifyContent> verifyContentList) {
            this.verifyContentList = verifyContentList;
        }

        public void setVerifyContents(List<List<VerifyContent>> verifyContents) {
            this.verifyContents = verifyContents;
        }

        /**
         * One verification field: key and keyName name it, fieldType gives its kind, value holds
         * the entry, and state and reason hold a status and its note.
         */
        public static class VerifyContent {
            private String fieldType;
            private String key;
            private String keyName;
            private String reason;
            private String state;
            private String value;

            public String getFieldType() {
                return fieldType;
            }

            public String getKey() {
                return key;
            }

            public String getKeyName() {
                return keyName;
            }

            public String getReason() {
                return reason;
            }

            public String getState() {
                return state;
            }

            public String getValue() {
                return value;
            }

            /**
             * value is the one VerifyContent field with a setter, so it is the only part of an
             * entry that can change after the entry is filled.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
