/*
 * Shows the "mine" tab: avatar and user name, badge dots for orders waiting for payment, sending
 * and evaluation, and rows that open orders, coupons, addresses, settings, questions, MQ and an
 * about page. Login state is read from the shared UserConfig on every onResume. When the user is
 * logged in, the fragment asks FourFragmentPresenter for profile data, which comes back through
 * showMyInfoData. showMyInfoData can set the shared flag back to logged out, and rows that need an
 * account go through isToLogin first.
 */
package com.raltenia.cakell.ui.fragment.four;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressEventBean;
import com.raltenia.cakell.bean.MyInfoBean;
import com.raltenia.cakell.ui.activity.address.list.AddressChoiceActivity;
import com.raltenia.cakell.ui.activity.coupon.couponnew.CouponNewActivity;
import com.raltenia.cakell.ui.activity.login.LoginActivity;
import com.raltenia.cakell.ui.activity.order.list.OrderListActivity;
import com.raltenia.cakell.ui.activity.question.list.QuestionActivity;
import com.raltenia.cakell.ui.activity.setting.SettingActivity;
import com.raltenia.cakell.ui.activity.user.info.UserInfoActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.MQUtils;
import com.raltenia.cakell.widget.HeadZoomScrollView;
import com.raltenia.cakell.widget.TextViewSFB;

import org.greenrobot.eventbus.EventBus;

public class FourFragment extends BaseFragment<FourFragmentPresenter> implements FourFragmentContract.View {
    @BindView(R.id.head_img)
    ImageView imgHead;
    @BindView(R.id.tv_username)
    TextViewSFB tvUserName;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.scrollView)
    HeadZoomScrollView scrollView;
    /**
     * Passed to the scroll view as its zoom view in initScorllview.
     */
    @BindView(R.id.layout_mine_top_bg)
    RelativeLayout relativeLayout;
    /**
     * Badge dots set by setPoint: viewDFK follows waitPay, viewPS follows waitSend, and viewPJ
     * follows waitEvaluation.
     */
    @BindView(R.id.view_dfk)
    View viewDFK;
    @BindView(R.id.view_pj)
    View viewPJ;
    @BindView(R.id.view_ps)
    View viewPS;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.linear_info)
    LinearLayout linearInfo;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_mq)
    RelativeLayout rlMq;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_fragment_user_payment)
    RelativeLayout rlPayment;
    @BindView(R.id.rl_fragment_user_receive)
    RelativeLayout rlReceive;
    @BindView(R.id.rl_fragment_user_evaluate)
    RelativeLayout rlFragmentUserEvaluate;
    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;

    @Override
    protected FourFragmentPresenter initPresenter() {
        return new FourFragmentPresenter();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_four;
    }

    @Override
    protected void initView() {

        initScorllview();
    }

    /**
     * The login check runs on every resume, before super.onResume, so coming back from
     * LoginActivity refreshes the header and the badges.
     */
    @Override
    public void onResume() {

        showLoginStatus();
        LogUtil.e("four", "onResume");
        super.onResume();

    }

    private void showLoginStatus() {
        if (UserConfig.getInstantce().getIsLogin()) {
            linearInfo.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            mPresenter.getMyInfoData();
        } else {
            // Logged-out state clears all three badges, so badges from an earlier session do not
            // stay visible.
            setPoint(false,false,false);
            linearInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    //下拉时缩放顶部背景
    private void initScorllview() {
        scrollView.setZoomView(relativeLayout);
    }

    /**
     * Each bound view's click is sent on by id in the switch below; an id with no case does
     * nothing.
     */
    @OnClick({2131231182, 2131231424, 2131231456, 2131231439, 2131231440, 2131231438, 2131231426, 2131231139,
            2131231453, 2131231433, 2131231425, 2131231721, 2131231492})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(LoginActivity.class, false);
                break;
            case R.id.linear_info:
                startActivity(UserInfoActivity.class, false);
                break;
            case R.id.rl_about_us:
                Bundle bundleH5 = new Bundle();
                bundleH5.putString("url", "https://cakeshop.example/home/appcakeabout");
                startActivity(WebBaseActivity.class, bundleH5, false);
                break;
            case R.id.rl_mq:
                MQUtils.openMQ(getActivity());
                break;
            case R.id.rl_question:
                startActivity(QuestionActivity.class, false);
                break;
            case R.id.rl_coupon:
                // The coupon, address and order rows need a login: when isToLogin opens
                // LoginActivity, the row's own screen is not started.
                if (isToLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putString("type_coupon", "type_coupon_user");
                    startActivity(CouponNewActivity.class, bundle, false);
                }
                break;
            case R.id.rl_address:
                if (isToLogin()){
                    AddressEventBean bean = new AddressEventBean();
                    bean.setType("user");
                    // Posted sticky before the activity starts, so a subscriber that registers
                    // later still receives the "user" type; the isUser extra is passed alongside
                    // it.
                    EventBus.getDefault().postSticky(bean);

                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isUser", true);
                    startActivity(AddressChoiceActivity.class, bundle2, false);
                }
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.class, false);
                break;
            case R.id.rl_fragment_user_payment:
                if (isToLogin()) {
                    // Order rows map to list positions: payment is 1, receive is 2, evaluate is 3
                    // and all orders is 0.
                    toOrderBase(1);
                }
                break;
            case R.id.rl_fragment_user_receive:
                if (isToLogin()) {
                    toOrderBase(2);
                }
                break;
            case R.id.rl_fragment_user_evaluate:
                if (isToLogin()) {
                    toOrderBase(3);
                }
                break;
            case R.id.rl_all_order:
                if (isToLogin()) {
                    toOrderBase(0);
                }
                break;
        }
    }

    /**
     * Returns true when the user is logged in. Otherwise it starts LoginActivity and returns
     * false, so callers go on only on true. The returned Boolean is never null.
     */
    public Boolean isToLogin() {
        if (!UserConfig.getInstantce().getIsLogin()) {
            startActivity(LoginActivity.class, false);
            return false;
        }
            return true;
    }

    /**
     * The position reaches OrderListActivity under the key "position"; for example, the receive
     * row calls toOrderBase(2).
     */
    private void toOrderBase(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        startActivity(OrderListActivity.class, bundle, false);
    }

    @Override
    public void showMyInfoData(BaseResult<MyInfoBean> beanBaseResult) {
        if (beanBaseResult != null) {
            // The avatar (cropped to a circle) and the name are set before the name check, so even
            // a result with an empty name updates the header views.
            Glide.with(getActivity()).load(beanBaseResult.getData().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
            tvUserName.setText(beanBaseResult.getData().getUserName());
            // A null or empty user name is treated as a lost login: the shared flag is cleared,
            // the header shows the login prompt and the badges are hidden, and the next onResume
            // keeps that state.
            if (beanBaseResult.getData().getUserName() == null || beanBaseResult.getData().getUserName().equals("")) {
                UserConfig.getInstantce().setIsLogin(false);
                linearInfo.setVisibility(View.GONE);
                tvLogin.setVisibility(View.VISIBLE);
                setPoint(false,false,false);
            } else {
                // Otherwise each badge follows its own flag; for example, waitPay true with the
                // other two false shows only viewDFK.
                setPoint(beanBaseResult.getData().isWaitPay(),beanBaseResult.getData().isWaitSend(),beanBaseResult.getData().isWaitEvaluation());
            }
        }
    }

    private void setPoint(boolean isWaitPay, boolean isWaitSend, boolean isWaitEvaluation) {
        viewDFK.setVisibility(isWaitPay?View.VISIBLE:View.GONE);
        viewPS.setVisibility(isWaitSend?View.VISIBLE:View.GONE);
        viewPJ.setVisibility(isWaitEvaluation?View.VISIBLE:View.GONE);
    }
}
