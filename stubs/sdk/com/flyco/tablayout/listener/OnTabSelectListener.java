// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout), which no registry serves: listener.OnTabSelectListener:
// onTabSelect(position) when another tab is selected, onTabReselect(position) when the current one is tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
