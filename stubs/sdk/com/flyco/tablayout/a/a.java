// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout), which no registry serves: a.a is the obfuscated
// listener.CustomTabEntity, one tab of a CommonTabLayout: a() title, b() selected icon, c() unselected icon (0 = none).
package com.flyco.tablayout.a;

public interface a {

    String a();

    int b();

    int c();
}
