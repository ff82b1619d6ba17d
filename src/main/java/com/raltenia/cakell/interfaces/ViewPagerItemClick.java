package com.raltenia.cakell.interfaces;

/**
 * Click on a guide page (SplashPagerAdapter).
 */
public interface ViewPagerItemClick {
    void onItemClick(int position);
}
