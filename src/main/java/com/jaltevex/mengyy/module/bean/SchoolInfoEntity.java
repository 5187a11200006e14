/*
 * Describes one school by a numeric id, a name and a type string, all read-only.
 */
package com.jaltevex.mengyy.module.bean;

public class SchoolInfoEntity extends BaseEntity<SchoolInfoEntity> {
    private long id;
    private String name;
    private String type;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
