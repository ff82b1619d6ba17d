/*
 * Profile screen that requests the user's info on start, fills the avatar, name, sex, birthday,
 * mobile and bind-status views from it, and sends edits back through UserInfoPresenter. showData
 * keeps the accepted response in baseResult and UserId; the birthday picker and the mobile-bind
 * click read baseResult, and the avatar upload reads UserId. An avatar change goes from the
 * photo-type dialog to the camera or gallery, then to Luban compression and an upload whose
 * returned URL is stored in gravatar, which the save button sends with the form. An EventBus
 * "succeed" message shows a toast and reloads the profile; registration in initView is undone in
 * onDestroy.
 */
package com.raltenia.cakell.ui.activity.user.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.MessageEvent;
import com.raltenia.cakell.bean.UpHeadPhotoBean;
import com.raltenia.cakell.bean.UserInfoBindBean;
import com.raltenia.cakell.interfaces.PhotoOnListener;
import com.raltenia.cakell.ui.activity.user.bind.BindMobileActivity;
import com.raltenia.cakell.ui.activity.user.verification.YzMobileActivity;
import com.raltenia.cakell.ui.dialog.SelectPhotoTypeDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.CalendarUtils;
import com.raltenia.cakell.util.DateUtils;
import com.raltenia.cakell.util.EmojiFilter;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.util.GlideEngine;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.SignUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.RoundImageView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContract.View, PhotoOnListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.tv_right)
    TextViewSFR tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;//头像
    @BindView(R.id.et_real_name)
    EditText etRealName;//姓名
    @BindView(R.id.rb_man)
    RadioButton rbMan;//男
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;//女
    @BindView(R.id.tv_date)
    TextView tvDate;//出生日期
    @BindView(R.id.tv_mobile)
    TextView tvMobile;//当前手机号
    @BindView(R.id.iv_mobile_bind)
    ImageView ivMobileBind;
    @BindView(R.id.tv_mobile_bind)
    TextView tvMobileBind;//手机验证状态
    @BindView(R.id.tv_email)
    TextView tvEmail;//当前邮箱
    @BindView(R.id.iv_email_bind)
    ImageView ivEmailBind;
    @BindView(R.id.tv_email_bind)
    TextView tvEmailBind;//邮箱验证状态
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_save)
    TextView tvSave;//确定按钮
    /**
     * Recreated on every avatar tap and dismissed in OnPhotoListener once a source is chosen.
     */
    private SelectPhotoTypeDialog selectPhotoTypeDialog;
    private ArrayList<String> urlImgs = new ArrayList<>();
    /**
     * URL from the latest successful upload; it stays empty until then, so saving without a new
     * photo sends an empty string.
     */
    private String gravatar ="";//头像地址
    /**
     * Last response accepted by showData; null until one arrives, which the date picker checks
     * before reading it.
     */
    private BaseResult<UserInfoBindBean> baseResult;
    /**
     * Taken from the accepted profile response and used both as the upload's user id and as the
     * input to its sign.
     */
    private String UserId;

    @Override
    protected void initView() {
        // Html.fromHtml colours the customer-service part of the tip; tapping tvTip opens the chat
        // intent in onViewClicked.
        tvTip.setText(Html.fromHtml("如需合并、注销账号，请<font color='#FF734C'>联系客服</font>为您处理"));
        tvHead.setText("个人资料");
        // The profile arrives asynchronously in showData; until then baseResult and UserId stay
        // null.
        mPresenter.getData();
        // setFilters replaces any filters set in the layout, so EmojiFilter is the only filter on
        // the name field.
        etRealName.setFilters(new InputFilter[]{new EmojiFilter()});
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        LogUtil.e("ssssssssssssss",messageEvent.getMessage());
        if (messageEvent.getMessage().equals("succeed")){
            new Handler().postDelayed(()->MyToastView.MakeMyToast(UserInfoActivity.this, MyToastView.MY_TOAST_GOU,"绑定成功"),500);
            mPresenter.getData();
        }
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_user_info;
    }


    @Override
    public void showData(BaseResult<UserInfoBindBean> beanBaseResult) {
        // checkData on dataStatus gates all updates; on failure only an error toast is shown, and
        // the previous baseResult and UserId stay in place.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            baseResult=beanBaseResult;
            UserId=baseResult.getData().getUserId();
            GlideApp.with(this).load(baseResult.getData().getGravatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
            // A blank name leaves the field's current text untouched, while a blank mobile or
            // birthday switches to grey placeholder text instead.
            if (!StringUtils.isBlank(baseResult.getData().getRealName())) {
                etRealName.setText(baseResult.getData().getRealName());
            }
            if (!StringUtils.isBlank(baseResult.getData().getMobile())) {
                tvMobile.setTextColor(getResources().getColor(R.color.color_232628));
                tvMobile.setText(baseResult.getData().getMobile());
            } else {
                tvMobile.setTextColor(getResources().getColor(R.color.color_B4BABF));
                tvMobile.setText("请绑定手机以获得更好的安全性");
            }
            // The bind-status text, its colour and its click handler are only set when a
            // description is present; statuses other than the three below keep the current colour.
            if (!StringUtils.isBlank(baseResult.getData().getMobileBindDesc())) {
                tvMobileBind.setText(baseResult.getData().getMobileBindDesc());
                //待验证
                if ("ToVerify".equals(baseResult.getData().getMobileBindStatus())) {
                    tvMobileBind.setTextColor(getResources().getColor(R.color.base_orange));
                //未绑定
                } else if ("Unbind".equals(baseResult.getData().getMobileBindStatus())) {
                    tvMobileBind.setTextColor(getResources().getColor(R.color.base_orange));
                //已绑定
                } else if ("Binded".equals(baseResult.getData().getMobileBindStatus())) {
                    tvMobileBind.setTextColor(getResources().getColor(R.color.color_232628));
                }
                // The lambda reads the baseResult field when clicked, not when set, so after a
                // reload it uses the newest status and mobile.
                tvMobileBind.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", baseResult.getData().getMobile());
                    switch (baseResult.getData().getMobileBindStatus()) {
                        //待验证
                        case "ToVerify":
                            // ToVerify opens BindMobileActivity with the stored mobile, while
                            // Unbind below opens it with no bundle.
                            startActivity(BindMobileActivity.class, bundle, false);
                            break;
                        //未绑定
                        case "Unbind":
                            startActivity(BindMobileActivity.class, false);
                            break;
                        //已绑定
                        case "Binded":
                            // For Binded the bundle's mobile is replaced by the text shown in
                            // tvMobile, trimmed, before YzMobileActivity opens.
                            bundle.putString("mobile",tvMobile.getText().toString().trim());
                            startActivity(YzMobileActivity.class, bundle, false);
                            break;
                    }
                });
            }

            if (!StringUtils.isBlank(baseResult.getData().getBirthday())) {
                tvDate.setTextColor(getResources().getColor(R.color.color_232628));
                tvDate.setText(baseResult.getData().getBirthday());
            } else {
                tvDate.setTextColor(getResources().getColor(R.color.color_B4BABF));
                tvDate.setText("请选择");
            }

            if (!StringUtils.isBlank(baseResult.getData().getSex())) {
                // Only the exact values 男 and 女 check a button; any other value leaves both radio
                // buttons as they were.
                switch (baseResult.getData().getSex()) {
                    case "男":
                        rbMan.setChecked(true);
                        break;
                    case "女":
                        rbWoman.setChecked(true);
                        break;
                }
            }
        }else {
            MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_CUO,beanBaseResult.getErrMsg());
        }
    }

    @Override
    public void showUpPhoto(BaseResult<UpHeadPhotoBean> upPhotoBean) {
        // A failed upload changes nothing: gravatar keeps its previous value and no message is
        // shown.
        if (BaseResultUtils.checkData(upPhotoBean.getDataStatus())) {
            gravatar = upPhotoBean.getData().getGravatar();
            // Unlike the load in showData, this one applies no CircleCrop transform.
            GlideApp.with(this).load(upPhotoBean.getData().getGravatar()).into(ivHead);
        }
    }

    @Override
    public void shoUpData(BaseResult<BaseMessageBean> baseResult) {
        // On success the toast is shown and the screen closes, so the form is not edited further.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, baseResult.getData().getMessage());
            finish();
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, baseResult.getErrMsg());
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.tv_date, R.id.tv_save, R.id.tv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //头像
            case R.id.iv_head:
                selectPhotoTypeDialog = new SelectPhotoTypeDialog(this, this);
                selectPhotoTypeDialog.show();
                break;
            //日期
            case R.id.tv_date:
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // A saved birthday preselects the date shown in tvDate, read as year-month-day;
                // for example, "1990-05-20" sets year 1990, month index 4, day 20, because
                // Calendar months start at 0.
                if (baseResult != null && baseResult.getData() != null && !StringUtils.isBlank(baseResult.getData().getBirthday())){
                    String[] date = tvDate.getText().toString().trim().split("-");
                    selectedDate.set(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
                }else {
                    // With no saved birthday the picker opens at 1 January 1970, the same as the
                    // start of its range.
                    selectedDate.set(1970, 0, 1);
                }
                startDate.set(1970, 0, 1);
                // The range ends today; CalendarUtils.getMonth is parsed and shifted down by one
                // to match Calendar's 0-based months.
                endDate.set(CalendarUtils.getYear(), Integer.valueOf(CalendarUtils.getMonth()) - 1, CalendarUtils.getDay());
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    // Picking a date only changes tvDate; nothing is sent until save.
                    tvDate.setText(DateUtils.dateToString(date));
                    LogUtil.e("date", date.toString());
                })
                        .setTitleBgColor(getResources().getColor(R.color.white))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setTitleText("出生日期")
                        .setTitleColor(getResources().getColor(R.color.color_232628))
                        .setTitleSize(16)
                        .setSubmitColor(getResources().getColor(R.color.base_orange))
                        .setSubCalSize(14)
                        .setCancelColor(getResources().getColor(R.color.color_232628))
                        .setSubCalSize(14)
                        .build();
                pvTime.show();
                break;
            //保存
            case R.id.tv_save:
                // Sex is sent as 男 only when rbMan is checked and as 女 otherwise; the placeholder
                // "请选择" is stripped, so an unpicked birthday is sent as an empty string.
                mPresenter.upData(etRealName.getText().toString().trim(), rbMan.isChecked() ? "男" : "女", tvDate.getText().toString().trim().replace("请选择", ""), gravatar);
                break;
            case R.id.tv_tip:
                // The chat is opened with the session id from UserConfig as its client id.
                Intent intent = new MQIntentBuilder(this).setClientId(UserConfig.getInstantce().gethuaSessionId()).build();
                startActivity(intent);
                break;
        }
    }

    /**
     * 头像接口实现
     */
    @Override
    public void OnPhotoListener(String type) {
        // Only "camera" and "album" are handled; both limit picking to one image and use request
        // code 188, which onActivityResult matches.
        switch (type) {
            case "camera":
                selectPhotoTypeDialog.dismiss();
                PictureSelector.create(UserInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case "album":
                selectPhotoTypeDialog.dismiss();
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled pick, are ignored, and so are other
        // request codes.
        if (resultCode == RESULT_OK) {
            //图片、视频、音频选择结果回调
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    File file = new File(selectList.get(i).getPath().startsWith("content://") ? selectList.get(i).getAndroidQToPath() : selectList.get(i).getPath());
                    // Each picked file is compressed and uploaded on its own; with maxSelectNum(1)
                    // that means one upload per pick.
                    Luban.with(this)
                            //传人要压缩的图片
                            .load(file)
                            //设置忽略，不压缩的阈值，单位为K
                            .ignoreBy(300)
                            //设置压缩监听
                            .setCompressListener(new OnCompressListener() {
                                //压缩开始前调用，可以在方法内启动 loading UI
                                @Override
                                public void onStart() {
                                    LogUtil.e("Luban", "压缩开始");
                                }

                                /**
                                 * 压缩成功后调用，返回压缩后的图片文件
                                 * @param file  压缩后的图片
                                 */
                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file is sent as form field gravatarFile with
                                    // media type image/png.
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                                    MultipartBody.Part body = MultipartBody.Part.createFormData("gravatarFile", file.getName(), requestBody);
                                    // The sign is the 32-character MD5 of UserId followed by a
                                    // fixed suffix; UserId is set only in showData.
                                    mPresenter.upPhoto(UserId, body, SignUtils.str32Md5(UserId + "SIGN_SALT_PLACEHOLDER"));
                                    LogUtil.e("Luban", "压缩成功");
                                }

                                //当压缩过程出现问题时调用
                                @Override
                                public void onError(Throwable e) {
                                    LogUtil.e("Luban", "压缩失败");
                                    // On a compression failure no upload is made, and the user is
                                    // asked to pick the image again.
                                    MyToastView.MakeMyToast(UserInfoActivity.this, MyToastView.MY_TOAST_CUO, "图片处理失败，请重新选择");
                                }
                            }).launch();
                }

            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running if this activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
