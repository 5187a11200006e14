// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: a.b is the
// obfuscated listener.OnBannerListener; a(position) is called with the 0-based index of the tapped page.
package com.youth.banner.a;

public interface b {

    void a(int position);
}
