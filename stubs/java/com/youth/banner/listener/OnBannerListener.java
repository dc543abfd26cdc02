// Stand-in for youth banner's OnBannerListener (com.youth.banner.listener), which no registry serves here.
// Called with the index of the image that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
