// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves:
// listener.OnBannerListener; OnBannerClick(position) is called with the 0-based index of the tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
