// Stand-in for the banner library's click listener (no registry here serves that library).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
