/*
 * A city name with its id. It is Serializable and fully mutable: both fields have setters, so it
 * can be built by hand as well as read from a reply.
 */
package com.jaltevex.mengyy.module.bean;

import java.io.Serializable;

public class OpenCityEntity implements Serializable {
    private String city;
    private long id;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
