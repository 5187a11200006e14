/*
 * Holds one tab's settings, which BottomNavigationBar reads directly through package-private
 * fields. Each setter returns this so calls can be chained.
 */
package com.jaltevex.mengyy.widget.bottomnavigation;

import android.graphics.Color;

/**
 * One tab of the BottomNavigationBar: icon and title, the icon and colors for the unselected
 * state, and an optional badge.
 */
public class TabItemBuilder {

    /**
     * Drawable resource ids, passed to setImageResource by the bar.
     */
    int activeIcon;
    int inactiveIcon;
    String title;
    /**
     * Title colors default to black when selected and gray otherwise.
     */
    int activeColor = Color.BLACK;
    int inactiveColor = Color.GRAY;
    BadgeItem badgeItem;

    public TabItemBuilder(int activeIcon, String title) {
        this.activeIcon = activeIcon;
        // Unless setInactiveIcon is called, both states show the same icon.
        this.inactiveIcon = activeIcon;
        this.title = title;
    }

    public TabItemBuilder setInactiveIcon(int inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
        return this;
    }

    public TabItemBuilder setBadgeItem(BadgeItem badgeItem) {
        this.badgeItem = badgeItem;
        return this;
    }

    public TabItemBuilder setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        return this;
    }

    public TabItemBuilder setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        return this;
    }
}
