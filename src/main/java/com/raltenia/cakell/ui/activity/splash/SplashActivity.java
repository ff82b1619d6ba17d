/*
 * Decides between a first-run guide and going straight on: on first launch it shows a three-page
 * ViewPager of splash images with a PositionBar indicator, and afterwards it opens
 * WelComeActivity. Page changes keep the indicator in step and show the enter button only on the
 * last page; tapping that button, or tapping an item on the last page, opens MainActivity.
 */
package com.raltenia.cakell.ui.activity.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.interfaces.ViewPagerItemClick;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.welcome.WelComeActivity;
import com.raltenia.cakell.ui.adapter.SplashPagerAdapter;
import com.raltenia.cakell.widget.PositionBar;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View, ViewPager.OnPageChangeListener, ViewPagerItemClick {

    /**
     * Guide pages in order; the array length sets the indicator's page count and marks which page
     * is last.
     */
    private int[] Images = new int[]{
            R.drawable.bg_splash_01,
            R.drawable.bg_splash_02,
            R.drawable.bg_splash_03};
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.positionBar)
    PositionBar positionBar;
    @BindView(R.id.iv_in)
    ImageView ivIn;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        initSplash();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initSplash() {
        boolean isFirstOpen = UserConfig.getInstantce().getIsFirstOpen();
        // A stored false means the guide has not been shown yet; the flag is set to true right
        // after building it, so the guide appears on one launch only.
        if (!isFirstOpen) {//第一次打开
            initBanner();
            UserConfig.getInstantce().setIsFirstOpen(true);
        } else { //不是第一次打开
            startActivity(WelComeActivity.class, true);
        }
    }

    private void initBanner() {
        SplashPagerAdapter adapter = new SplashPagerAdapter(Images, this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0, false);
        positionBar.setPageCount(Images.length);
        positionBar.setCurrentPage(0, true);

    }

    @Override
    protected SplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        //关闭时不使用切换动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, position % 3 equals the position itself; for position 2, curPage is 2
        // and 1 + 2 equals Images.length, so the enter button becomes visible.
        int curPage = position % 3;
        positionBar.setCurrentPage(curPage);
        if (1 + curPage == Images.length) {
            ivIn.setVisibility(View.VISIBLE);
        } else {
            ivIn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.iv_in)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_in:
                startActivity(MainActivity.class, true);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Tapping page 0 or 1 moves the pager to the next page; tapping page 2, the last one,
        // opens MainActivity.
        if (position < 2) {
            mViewPager.setCurrentItem(position + 1);
        } else {
            startActivity(MainActivity.class, true);
        }


    }
}
