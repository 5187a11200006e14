/*
 * Lays out one equal-width column per TabItemBuilder: a FrameLayout holding an icon and a title,
 * with a badge laid over them. Lists of icons and titles are kept index-aligned with items, so
 * updateTab can restyle a tab by its position. initialise must run after all addItem calls; items
 * added later stay hidden until it runs again. selectTab restyles the old and new tabs, records
 * the choice in selected, then tells the listener; the starting tab is styled without any listener
 * call.
 */
package com.jaltevex.mengyy.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs at the bottom of the main screen. Tabs are added with addItem and built by
 * initialise (the first tab starts selected); a tap or selectTab selects one and tells the
 * listener.
 */
public class BottomNavigationBar extends LinearLayout {

    /**
     * Tabs in the order they were added. An index here is the position used by icons, titles,
     * selected and the listener.
     */
    private List<TabItemBuilder> items = new ArrayList<>();
    private List<ImageView> icons = new ArrayList<>();
    private List<TextView> titles = new ArrayList<>();
    /**
     * -1 means nothing is selected, as before initialise or when there are no items.
     */
    private int selected = -1;
    private OnTabSelectedListener listener;

    public BottomNavigationBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar addItem(TabItemBuilder item) {
        items.add(item);
        return this;
    }

    public void initialise() {
        // Clearing the views and both lists lets initialise run again without duplicate tabs or
        // shifted indexes.
        removeAllViews();
        icons.clear();
        titles.clear();
        for (int i = 0; i < items.size(); i++) {
            // A width of 0 with weight 1 splits the bar evenly among the tabs.
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selected = -1;
        if (!items.isEmpty()) {
            // The first tab is styled directly rather than through selectTab, so the listener
            // hears nothing for the starting tab.
            updateTab(0, true);
            selected = 0;
        }
    }

    private View createTab(final int position) {
        Context context = getContext();
        TabItemBuilder item = items.get(position);
        float density = getResources().getDisplayMetrics().density;

        FrameLayout tab = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        // Sizes are dp converted to px with the screen density; for example, 24 dp at density 3 is
        // 72 px.
        column.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
        TextView title = new TextView(context);
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * density));
        badge.setPadding((int) (3 * density), 0, (int) (3 * density), 0);
        GradientDrawable round = new GradientDrawable();
        round.setColor(Color.parseColor("#FD482A"));
        round.setCornerRadius(8 * density);
        badge.setBackground(round);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Centered at the top, then pushed right by the left margin so the badge sits toward the
        // icon's right side.
        badgeParams.leftMargin = (int) (18 * density);
        badgeParams.topMargin = (int) (2 * density);
        tab.addView(badge, badgeParams);
        // Hidden by default. If a BadgeItem is bound, bind applies that item's own text and hidden
        // flag.
        badge.setVisibility(GONE);
        if (item.badgeItem != null) {
            item.badgeItem.bind(badge);
        }

        // These are appended before updateTab so the lists already hold this position when it is
        // styled. That only holds because createTab runs in index order.
        icons.add(icon);
        titles.add(title);
        updateTab(position, false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        return tab;
    }

    /**
     * Picks the active or inactive icon and title color for one tab. The position must already be
     * present in icons and titles.
     */
    private void updateTab(int position, boolean active) {
        TabItemBuilder item = items.get(position);
        icons.get(position).setImageResource(active ? item.activeIcon : item.inactiveIcon);
        titles.get(position).setTextColor(active ? item.activeColor : item.inactiveColor);
    }

    /**
     * Selects the tab and tells the listener: onTabReselected for the tab already selected,
     * otherwise onTabUnselected for the old one and onTabSelected for the new one.
     */
    public void selectTab(int position) {
        int old = selected;
        // A tap on the current tab only reports a reselect; styles and selected stay as they are.
        if (old == position) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        // old is -1 when nothing was selected, and then there is no tab to restyle or unselect.
        if (old >= 0) {
            updateTab(old, false);
        }
        updateTab(position, true);
        selected = position;
        // selected is updated before the listener runs, so a listener that calls selectTab sees
        // the new selection.
        if (listener != null) {
            if (old >= 0) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(position);
        }
    }

    /**
     * Takes a color string such as "#FFFFFF"; Color.parseColor throws IllegalArgumentException for
     * a format it does not know.
     */
    public void setBackgroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
