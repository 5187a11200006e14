/*
 * Immutable pair of a position and a count num, both ints fixed by the constructor.
 */
package com.jaltevex.mengyy.module.bean;

public class UnreadMessage {
    private int position;
    private int num;

    public UnreadMessage(int position, int num) {
        this.position = position;
        this.num = num;
    }

    public int getPosition() {
        return position;
    }

    public int getNum() {
        return num;
    }
}
