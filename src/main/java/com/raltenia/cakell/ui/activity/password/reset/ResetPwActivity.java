/*
 * Drives the change-password screen. It asks the server whether the old password must be entered,
 * shows either the old-and-new or the new-only input layout, and checks the input on submit. After
 * a successful change it logs the user out and opens the result screen. Control follows a fixed
 * chain: initView calls getPwHava, showPwHava sets IsNeedPassword, a submit click calls setNewPw,
 * showNewPw calls LoginOut, and showLoginOut clears the stored login. IsNeedPassword is the only
 * state that these steps share.
 */
package com.raltenia.cakell.ui.activity.password.reset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ResetPwHaveBean;
import com.raltenia.cakell.bean.ResetPwResultBean;
import com.raltenia.cakell.ui.activity.password.reback.RebackPassWordActivity;
import com.raltenia.cakell.ui.activity.password.result.reset.ResetPwResultActivity;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.EditTextWithClear;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

public class ResetPwActivity extends BaseActivity<ResetPwPresenter> implements ResetPwContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.tv_right)
    TextViewSFR tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.iv_old_clear)
    ImageView ivOldClear;
    @BindView(R.id.linear_has)
    LinearLayout linearHas;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    @BindView(R.id.iv_new_clear)
    ImageView ivNewClear;
    @BindView(R.id.tv_submit)
    TextViewSFB tvSubmit;
    @BindView(R.id.tv_reback_pw)
    TextViewSFR tvRebackPw;
    /**
     * Stays null until showPwHava gets a result with a good data status. canSubmit refuses every
     * submit while it is null, so the form can't be sent before the server has said which fields
     * apply.
     */
    private Boolean IsNeedPassword;
    @BindView(R.id.linear_change)
    LinearLayout linearChange;
    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new)
    EditText etNew;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_reset_pw;
    }

    @Override
    protected void initView() {
        tvHead.setText("修改密码");
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_new_clear), etNew);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_old_clear), etOld);


        // This is the first request. Submit does nothing until its answer sets IsNeedPassword.
        mPresenter.getPwHava();
    }

    @Override
    protected ResetPwPresenter initPresenter() {
        return new ResetPwPresenter();
    }

    @Override
    public void showPwHava(BaseResult<ResetPwHaveBean> beanBaseResult) {
        // Two checks apply here: the presenter has already passed isChecked, and this checkData on
        // the data status decides between showing the form and showing the error toast.
        // linearChange becomes visible in both branches.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            linearChange.setVisibility(View.VISIBLE);
            // True shows the old-and-new layout and focuses the old field. False shows the
            // new-only layout and focuses the new field.
            if (beanBaseResult.getData().isIsNeedPassword()) {
                linearHas.setVisibility(View.VISIBLE);
                linearNo.setVisibility(View.GONE);
                IsNeedPassword = true;

                etOld.requestFocus();
            } else {
                linearNo.setVisibility(View.VISIBLE);
                linearHas.setVisibility(View.GONE);
                IsNeedPassword = false;

                etNew.requestFocus();
            }

        } else {
            linearChange.setVisibility(View.VISIBLE);
            // IsNeedPassword stays null on this path, so submit keeps doing nothing.
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getErrMsg());
        }
    }

    @Override
    public void showLoginOut(BaseResult<BaseMessageBean> beanBaseResult) {
        // Clears the login flag and the token before leaving, so the stored session no longer
        // counts as logged in.
        UserConfig.getInstantce().setIsLogin(false);
        UserConfig.getInstantce().setloginToken("");
        startActivity(ResetPwResultActivity.class, true);
    }

    @Override
    public void showNewPw(BaseResult<ResetPwResultBean> beanBaseResult) {
        // A successful change is followed by a logout request. The result screen opens only after
        // that logout answers, in showLoginOut.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            mPresenter.LoginOut();
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getMessage());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_reback_pw, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reback_pw:
                startActivity(RebackPassWordActivity.class, true);
                break;
            case R.id.tv_submit:
                if (canSubmit()) {

                    // Both trimmed fields are sent. When only a new password is asked for, the old
                    // field is hidden, but its text is still sent as the first argument.
                    mPresenter.setNewPw(etOld.getText().toString().trim(), etNew.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Example: with IsNeedPassword true, old field "  " and new field "abc", the old text trims to
     * empty, the old-password toast shows and false is returned. With IsNeedPassword false, only
     * the new field is checked.
     */
    private Boolean canSubmit() {
        // This null check must come first, because unboxing a null Boolean in the next test would
        // throw.
        if (IsNeedPassword == null) {
            return false;
        }
        if (IsNeedPassword) {
            if (StringUtils.isBlank(etOld.getText().toString().trim())) {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入原始密码");
                return false;
            }
            if (StringUtils.isBlank(etNew.getText().toString().trim())) {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请设置新密码");
                return false;
            }
        } else {
            if (StringUtils.isBlank(etNew.getText().toString().trim())) {
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请设置新密码");
                return false;
            }
        }
        return true;
    }
}
