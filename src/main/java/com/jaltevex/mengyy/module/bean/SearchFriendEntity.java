/*
 * Holds one string, friendToken, returned as stored by its only getter.
 */
package com.jaltevex.mengyy.module.bean;

public class SearchFriendEntity extends BaseEntity<SearchFriendEntity> {
    private String friendToken;

    public String getFriendToken() {
        return friendToken;
    }
}
