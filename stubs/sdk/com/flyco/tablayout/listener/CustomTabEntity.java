// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout), which no registry serves: listener.CustomTabEntity is
// one tab of a CommonTabLayout: getTabTitle() title, getTabSelectedIcon() selected icon, getTabUnselectedIcon()
// unselected icon (0 = none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
