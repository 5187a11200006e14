/*
 * Stores a tab badge's text and hidden flag and pushes both to a TextView once one is bound.
 * Setters called before binding only store values; bind then applies them.
 */
package com.jaltevex.mengyy.widget.bottomnavigation;

import android.view.View;
import android.widget.TextView;

/**
 * Count badge on a bottom navigation tab (e.g. unread messages). Text and visibility are kept
 * here and shown on the tab's badge view once the bar has built its tabs.
 */
public class BadgeItem {

    private String text = "";
    private boolean hidden;
    /**
     * Null until the bar binds it in createTab; update does nothing until then.
     */
    private TextView badgeView;

    public BadgeItem hide() {
        hidden = true;
        update();
        return this;
    }

    public BadgeItem show() {
        hidden = false;
        update();
        return this;
    }

    public BadgeItem setText(String text) {
        this.text = text;
        update();
        return this;
    }

    public String getText() {
        return text;
    }

    void bind(TextView badgeView) {
        this.badgeView = badgeView;
        update();
    }

    /**
     * Called by every setter and by bind, so a bound view always shows the latest text and flag.
     */
    private void update() {
        if (badgeView != null) {
            badgeView.setText(text);
            badgeView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
