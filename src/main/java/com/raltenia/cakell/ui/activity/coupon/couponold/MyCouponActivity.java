/*
 * Shows a fixed two-tab coupon screen, with usable and expired tabs, each backed by its own
 * fragment. initTab fills a title list and a fragment list in the same order, and the pager
 * adapter reads both by position. The presenter declares no methods of its own.
 */
package com.raltenia.cakell.ui.activity.coupon.couponold;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.ui.fragment.coupon.canuse.CanUseFragment;
import com.raltenia.cakell.ui.fragment.coupon.timeout.TimeOutFragment;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity<MyCouponPresenter> implements MyCouponContract.View {

    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;  //页面容器
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Index 0 is CanUseFragment and index 1 is TimeOutFragment, matching the titles at the same
     * index in listTitles.
     */
    private List<BaseFragment> fragments;
    private List<String> listTitles;

    @Override
    protected MyCouponPresenter initPresenter() {
        return new MyCouponPresenter();
    }

    /**
     * 绑定view
     */
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_mycoupon;
    }

    @Override
    protected void initView() {
        tvHead.setText("优惠券");
        initTab();
    }

    private void initTab() {
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        listTitles.add("未使用");//0
        listTitles.add("已失效");//1
        for (int i = 0; i < listTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i)));
        }
        CanUseFragment canUseFragment = new CanUseFragment();
        fragments.add(canUseFragment);//0
        TimeOutFragment timeOutFragment = new TimeOutFragment();
        fragments.add(timeOutFragment);//1
        // The adapter is attached only after both lists are filled, since getCount and
        // getPageTitle read them directly.
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    /**
     * getItem, getCount and getPageTitle all index the two lists, so both lists must keep the same
     * length.
     */
    FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listTitles.get(position);
        }
    };


    /**
     * Only the back button has a case here. Any other bound click falls through to default and
     * does nothing.
     */
    @OnClick({R.id.iv_back, 2131231701})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
