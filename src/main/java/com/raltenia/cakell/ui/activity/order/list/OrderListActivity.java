/*
 * Shows the user's orders as four tabbed pages. Each page is an OrderBaseFragment built with its
 * tab index as a string argument, kept in mFragments and served to the ViewPager through the inner
 * adapter. The first tab shown comes from the "position" int extra of the starting intent.
 * Selecting a page calls that fragment's onResume, and instantiateItem keeps mFragments pointing
 * at the fragments the manager really shows, so that call reaches the one on screen.
 */
package com.raltenia.cakell.ui.activity.order.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.ui.fragment.order.list.OrderBaseFragment;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View {

    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;

    /**
     * The titles read all, awaiting payment, today's delivery and awaiting review. Their count
     * sets how many pages and fragments are built.
     */
    public static final String[] tabTitles = {"全部", "待付款", "今日配送", "待评价"};
    private List<OrderBaseFragment> mFragments = new ArrayList<>();

    @Override
    protected void initView() {
        tvHead.setText("我的订单");
        initTab();
    }

    private void initTab() {

        // Fragment i gets the argument "i", so the third tab's fragment gets "2".
        for (int i = 0; i < tabTitles.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(tabTitles[i]));
            mFragments.add(OrderBaseFragment.newInstance(i + ""));
        }
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewpager);
        // A limit equal to the page count (4) keeps every page alive, so no page is rebuilt while
        // swiping between tabs.
        viewpager.setOffscreenPageLimit(mFragments.size());
        // The starting intent must carry extras. A missing "position" key reads as 0, which
        // selects the first tab.
        viewpager.setCurrentItem(getIntent().getExtras().getInt("position"));

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages stay alive, so selecting one does not recreate it; calling onResume here
                // lets the landed-on fragment refresh its content.
                mFragments.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may hand back a fragment restored by the manager; keep the list in step
            // with the fragment actually shown.
            OrderBaseFragment fragment = (OrderBaseFragment) super.instantiateItem(container, position);
            // Without this, after a restore the list would still hold the instances made in
            // initTab while the manager shows others, and onPageSelected would resume a fragment
            // that is not on screen.
            mFragments.set(position, fragment);
            return fragment;
        }
    }

    @Override
    protected OrderListPresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_order_list;
    }


    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:
                break;
        }
    }

}
