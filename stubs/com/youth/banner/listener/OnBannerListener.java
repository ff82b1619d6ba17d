/*
 * Stand-in for youth Banner 1.4 (com.youth.banner:banner, not served by any registry here): the
 * page click callback; position is the index in the list given to Banner.setImages.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
