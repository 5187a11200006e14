/*
 * Two string lists, hot and recent; an absent list is returned as null, not as an empty list.
 */
package com.jaltevex.mengyy.module.bean;

import java.util.List;

public class SearchHistoryEntity extends BaseEntity<SearchHistoryEntity> {
    private List<String> hot;
    private List<String> recent;

    public List<String> getHot() {
        return hot;
    }

    public List<String> getRecent() {
        return recent;
    }
}
