// Stand-in for FlycoTabLayout 2.1.2 (com.flyco.tablayout), which no registry serves: a.b is the obfuscated
// listener.OnTabSelectListener: a(position) when another tab is selected, b(position) when the current one is tapped again.
package com.flyco.tablayout.a;

public interface b {

    void a(int position);

    void b(int position);
}
