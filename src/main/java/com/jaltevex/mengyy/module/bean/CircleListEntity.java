/*
 * Read-only row for a circle list: id, name and two type strings, bizTypeName and typeName.
 */
package com.jaltevex.mengyy.module.bean;

public class CircleListEntity {
    private String bizTypeName;
    private long id;
    private String name;
    private String typeName;

    public String getBizTypeName() {
        return bizTypeName;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return typeName;
    }
}
