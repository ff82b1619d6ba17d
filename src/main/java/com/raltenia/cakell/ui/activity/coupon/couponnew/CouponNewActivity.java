/*
 * Shows coupons in swipeable tabs, in one of two modes chosen by the TYPE_COUPON extra: the user's
 * own coupon list, or a picker while placing an order. initView reads the extra, sets the heading
 * and asks the presenter for the matching list. The presenter answers through showUserCoupon or
 * showOrderCoupon. On success the bean is stored, and initUserTab builds parallel lists of tab
 * titles and fragments that the shared pager adapter reads by position, so nothing is shown until
 * data arrives.
 */
package com.raltenia.cakell.ui.activity.coupon.couponnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.bean.CouponNewBean;
import com.raltenia.cakell.ui.fragment.coupon.couponnew.CouponBaseFragment;
import com.raltenia.cakell.ui.fragment.coupon.nullcopon.CouponNullFragment;
import com.raltenia.cakell.widget.MyToastView;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注：订单选择优惠券页面  用户：我的优惠券
 */

public class CouponNewActivity extends BaseActivity<CouponNewPresenter> implements CouponNewContract.View{

    @BindView(R.id.iv_back)
    ImageView  back;
    @BindView(R.id.tv_head)
    TextView title;          //标题
    @BindView(R.id.tablayout)
    TabLayout tabLayout;    //Tab
    @BindView(R.id.viewpager)
    ViewPager viewPager;    //页面容器
    /**
     * Built by initUserTab, and index i here pairs with index i in listTitles. Both lists stay
     * null until a successful response arrives.
     */
    private List<Fragment> fragments;
    private List<String> listTitles;
    private RelativeLayout rlDuiHuan;
    private CouponNewBean couponNewBean;
    /**
     * These are the extra key and its two accepted values. Any other value, or no value, makes no
     * request and leaves the tabs empty.
     */
    public static final String TYPE_COUPON = "type_coupon";
    public static final String TYPE_COUPON_USER = "type_coupon_user";
    public static final String TYPE_COUPON_ORDER = "type_coupon_order";

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_coupon_new;
    }

    @Override
    protected void initView() {
        initIntent();
    }


    @Override
    protected CouponNewPresenter initPresenter() {
        return new CouponNewPresenter();
    }

    private void initIntent(){
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(TYPE_COUPON) == null){
                return;
            }
            switch (getIntent().getExtras().getString(TYPE_COUPON)) {
                case TYPE_COUPON_USER:
                    title.setText("我的优惠券");
                    requestDataUser();
                    break;
                case TYPE_COUPON_ORDER:
                    title.setText("选择优惠券/权益卡");
                    requestDataOrder();
                    break;
                default:break;
            }
        }
    }

    //网络获取
    private void requestDataUser(){
        mPresenter.getUserCoupon();
    }

    private void requestDataOrder(){
        mPresenter.getOrderCoupon();
    }

    /**
     * Reads fragments and listTitles on every call, so it must not be attached to the pager before
     * initUserTab fills them, or getCount would hit a null list.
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

    @Override
    public void showOrderCoupon(CouponNewBean baseResult) {
        couponNewBean = baseResult;
        // Tabs are built only when status is the string "0" and dataStatus is 0. Any other status
        // shows the server message as a toast, while status "0" with another dataStatus does
        // nothing.
        if ("0".equals(couponNewBean.getStatus())) {
            if (couponNewBean.getDataStatus() == 0) {
                setContentOrder();
            }
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, couponNewBean.getErrMsg());
        }
    }

    @Override
    public void showUserCoupon(CouponNewBean baseResult) {
        couponNewBean = baseResult;
        if ("0".equals(couponNewBean.getStatus())) {
            if (couponNewBean.getDataStatus() == 0) {
                setContentUser();
            }
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, couponNewBean.getErrMsg());
        }
    }

    private void setContentUser(){
        initUserTab(TYPE_COUPON_USER);
    }

    private void setContentOrder(){
        initUserTab(TYPE_COUPON_ORDER);
    }

    private void initUserTab(String type){
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        // User mode has three tabs indexed "0", "1" and "2", all created with false. Order mode
        // below has two tabs, where the not-usable list becomes index "1", and both are created
        // with true.
        if (type.equals(TYPE_COUPON_USER)) {

            // Each title shows its list size, so three usable coupons give "未使用(3)". A null list
            // gives "(0)" and a CouponNullFragment, while an empty non-null list also shows "(0)"
            // but still gets a CouponBaseFragment.
            listTitles.add("未使用" + "(" + (couponNewBean.getDatas().getLqCanUse() == null ? "0" : couponNewBean.getDatas().getLqCanUse().size()) + ")");
            fragments.add((couponNewBean.getDatas().getLqCanUse() == null) ?
                    new CouponNullFragment() : CouponBaseFragment.newInstance("0",  couponNewBean.getDatas().getLqCanUse() , false));
            listTitles.add("已使用" + "(" + (couponNewBean.getDatas().getLqUsed() == null ? "0" : couponNewBean.getDatas().getLqUsed().size()) + ")");
            fragments.add((couponNewBean.getDatas().getLqUsed() == null) ?
                    new CouponNullFragment() : CouponBaseFragment.newInstance("1",  couponNewBean.getDatas().getLqUsed() , false));
            listTitles.add("已失效" + "(" + (couponNewBean.getDatas().getLqCanNoUse() == null ? "0" : couponNewBean.getDatas().getLqCanNoUse().size()) + ")");
            fragments.add((couponNewBean.getDatas().getLqCanNoUse() == null) ?
                    new CouponNullFragment() : CouponBaseFragment.newInstance("2", couponNewBean.getDatas().getLqCanNoUse() , false));

        }

        if (type.equals(TYPE_COUPON_ORDER)) {
            listTitles.add("未使用" + "(" + (couponNewBean.getDatas().getLqCanUse() == null ? "0" : couponNewBean.getDatas().getLqCanUse().size()) + ")");
            fragments.add((couponNewBean.getDatas().getLqCanUse() == null) ?
                    new CouponNullFragment() : CouponBaseFragment.newInstance("0",  couponNewBean.getDatas().getLqCanUse(), true));

            listTitles.add("不可用" + "(" + (couponNewBean.getDatas().getLqCanNoUse() == null ? "0" : couponNewBean.getDatas().getLqCanNoUse().size()) + ")");
            fragments.add((couponNewBean.getDatas().getLqCanNoUse() == null) ?
                    new CouponNullFragment() :  CouponBaseFragment.newInstance("1", couponNewBean.getDatas().getLqCanNoUse(), true));

        }

        // Attached only now that both lists exist. setupWithViewPager then builds the tabs from
        // getPageTitle.
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to two pages on each side of the current one, so all three user-mode tabs stay
        // created while swiping.
        viewPager.setOffscreenPageLimit(2);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view){
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
