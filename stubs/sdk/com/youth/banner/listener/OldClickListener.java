// Stand-in for the youth banner fork (com.youth.banner, based on banner 1.4.10), which no registry serves: the old page
// click listener, given the pager position (1-based, as the library's old API).
package com.youth.banner.listener;

public interface OldClickListener {

    void onBannerClick(int position);
}
