/*
 * Event object holding an int type and an Object data, set once in the constructor and never
 * exposed through getters.
 */
package com.jaltevex.mengyy.module.bean;

/**
 * EventBus event asking the home feed to refresh. Subscribers read nothing from it; the only
 * poster passes (0, null).
 */
public class RefrshHomeData {
    private int type;
    private Object data;

    public RefrshHomeData(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
