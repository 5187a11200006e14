// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: page click
// listener, given the 0-based page index.
package com.youth.banner.listener;

public interface BannerClickListener {

    void onBannerClick(int position);
}
