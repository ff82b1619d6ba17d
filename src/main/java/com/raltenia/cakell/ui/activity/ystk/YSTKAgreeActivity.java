/*
 * Runs the onboarding screen. When the UserConfig IsFirstOpen flag is true, it opens MainActivity
 * at once. Otherwise it shows a three-page image pager, and when the agreement flag is unset it
 * also shows a dialog that blocks all keys. Paging drives the PositionBar and reveals the iv_in
 * button on the last page; that button, or a page tap on the last page, opens MainActivity.
 * Agreeing in the dialog sets both UserConfig flags true, so later calls to initSplash take the
 * MainActivity branch.
 */
package com.raltenia.cakell.ui.activity.ystk;

import android.view.KeyEvent;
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
import com.raltenia.cakell.ui.activity.splash.SplashContract;
import com.raltenia.cakell.ui.activity.splash.SplashPresenter;
import com.raltenia.cakell.ui.adapter.SplashPagerAdapter;
import com.raltenia.cakell.ui.dialog.YinSiTiaoKuanDialog;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.widget.PositionBar;

/**
 * 引导页
 */
public class YSTKAgreeActivity extends BaseActivity<SplashPresenter> implements SplashContract.View, ViewPager.OnPageChangeListener, ViewPagerItemClick, YinSiTiaoKuanDialog.OnYSTKlistener {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_in)
    ImageView ivIn;
    @BindView(R.id.positionBar)
    PositionBar positionBar;
    private YinSiTiaoKuanDialog yinSiTiaoKuanDialog = null;

    /**
     * One drawable per pager page; its length sets the page count, the position bar size and which
     * page counts as last.
     */
    private int[] Images = new int[]{
            R.drawable.bg_splash_01,
            R.drawable.bg_splash_02,
            R.drawable.bg_splash_03,
    };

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
        // A false IsFirstOpen flag builds the pager first and then checks agreement; a true flag
        // skips both and opens MainActivity.
        if (!UserConfig.getInstantce().getIsFirstOpen()) {
            initBanner();
            initYSTK();
        } else {
            startActivity(MainActivity.class, true);
        }
    }

    private void initYSTK() {
        // Any exception while building or showing the dialog is printed and swallowed, and the
        // pager stays on screen without it.
        try {
            LogUtil.e("111111111", "getAgreeYSTK:" + UserConfig.getInstantce().getAgreeYSTK());
            if (!UserConfig.getInstantce().getAgreeYSTK()) {
                // The dialog is kept in a field so onYSTKClick can dismiss it later.
                yinSiTiaoKuanDialog = new YinSiTiaoKuanDialog(this, this);
                yinSiTiaoKuanDialog.show();
                // Swallow every key so the dialog cannot be dismissed without agreeing
                yinSiTiaoKuanDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    } else {
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBanner() {
        SplashPagerAdapter adapter = new SplashPagerAdapter(Images, this);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // A limit of 2 with three pages keeps every page loaded, whichever page is current.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0, false);
        positionBar.setPageCount(Images.length);
        // Sets the indicator by hand to match the pager's starting page 0.
        positionBar.setCurrentPage(0, true);
    }

    @Override
    protected SplashPresenter initPresenter() {
        return new SplashPresenter();
    }


    @OnClick({R.id.iv_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_in:
                startActivity(MainActivity.class, true);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the window transition when the activity closes.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPageSelected(int postion) {
        // The modulo keeps the index inside Images; with three images, position 4 maps to 1, and
        // position 2 maps to 2, which is the last page, so iv_in becomes visible.
        int arrPos = postion % Images.length;
        positionBar.setCurrentPage(arrPos);
        if ((arrPos + 1) == Images.length) {
            ivIn.setVisibility(View.VISIBLE);
        } else {
            ivIn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onItemClick(int position) {
        // With three images, index 2 is the last page. Taps on pages 0 and 1 advance one page, and
        // a tap on page 2 opens MainActivity.
        if (position < 2) {
            mViewPager.setCurrentItem(position + 1);
        } else {
            startActivity(MainActivity.class, true);
        }
    }

    @Override
    public void onYSTKClick() {
        // The dialog is dismissed before the reference is dropped. Setting both flags true makes
        // initSplash skip the pager and dialog next time.
        yinSiTiaoKuanDialog.dismiss();
        yinSiTiaoKuanDialog = null;
        UserConfig.getInstantce().setAgreeYSTK(true);
        UserConfig.getInstantce().setIsFirstOpen(true);
    }


}
