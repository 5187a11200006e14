/*
 * An id and name pair that implements Serializable, so it can travel through Java object
 * serialization.
 */
package com.jaltevex.mengyy.module.bean;

import java.io.Serializable;

public class DataDictionaryEntity implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
