/*
 * Envelope that every self-typed reply entity here inherits. Only success lacks a setter.
 */
package com.jaltevex.mengyy.module.bean;

import java.io.Serializable;

/**
 * The backend's reply envelope: {"success": true, "code": "...", "message": "...", "timestamp": 0,
 * "data": ...}. BaseObserver hands data on when success is true; code "101001" means the session
 * has expired. Nothing in the app tells which code a success carries, so success is its own JSON
 * field, named as isSuccess says.
 * Entities that are replies themselves extend BaseEntity of their own type, and list rows reuse
 * code, message and timestamp as view state (header/footer markers, selection). Serializable
 * because such rows travel in intent extras with that state.
 */
public class BaseEntity<T> implements Serializable {
    /**
     * No setter: a new instance reads false, so an envelope missing this field counts as a failure
     * to isSuccess.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * Reads 0 when never set.
     */
    private long timestamp;
    /**
     * Typed by T. For self-typed entities it holds another instance of the same class. Java
     * serialization of an instance whose data is not Serializable throws NotSerializableException.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
