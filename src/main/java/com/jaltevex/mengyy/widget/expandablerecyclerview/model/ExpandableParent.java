package com.jaltevex.mengyy.widget.expandablerecyclerview.model;

import java.util.List;

/**
 * One group of an expandable list: the group's own data (e.g. a ticket type) and its children
 * (e.g. the tickets of that type). The group is the parent itself, under both names callers use.
 */
public class ExpandableParent {

    private Object data;
    private List childList;

    public ExpandableParent(Object data, List childList) {
        this.data = data;
        this.childList = childList;
    }

    public Object getData() {
        return data;
    }

    public ExpandableParent getGroup() {
        return this;
    }

    public ExpandableParent getGroupItem() {
        return this;
    }

    public List getChildList() {
        return childList;
    }

    public List getItems() {
        return childList;
    }
}
