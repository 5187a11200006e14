/*
 * Wraps one message string, set only by the constructor and never changed afterward.
 */
package com.jaltevex.mengyy.module.bean;

public class DeleteFriend {
    private String message;

    public DeleteFriend(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
