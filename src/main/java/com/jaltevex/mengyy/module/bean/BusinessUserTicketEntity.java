/*
 * Sign-ups for one time slot: the slot's name and its users, each with a user name, a phone, an
 * enPhone and a state. Only userName can be changed after filling.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class BusinessUserTicketEntity {
    private String timesName;
    private List<UsersBean> users;

    public String getTimesName() {
        return timesName;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        /**
         * enPhone and phone are separate strings. Neither is computed from the other here.
         */
        private String enPhone;
        private String phone;
        private String state;
        private String userName;

        public String getEnPhone() {
            return enPhone;
        }

        public String getPhone() {
            return phone;
        }

        public String getState() {
            return state;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
