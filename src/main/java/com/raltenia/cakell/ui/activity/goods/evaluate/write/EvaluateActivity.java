/*
 * Lets the user rate and review one ordered item. The intent's EvaluateBean supplies the order id
 * and item code, and the presenter loads the product image, the product name and any next item
 * code. The user picks a star score, writes text and attaches up to three photos. Each photo is
 * compressed with Luban and uploaded as a multipart part through the presenter; the returned URL
 * is added to urlImgs, which drives both the thumbnail grid and the submitted list. A successful
 * submit closes the screen and, if the next box is ticked, opens a new instance for the next item.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.write;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.EvaluateBean;
import com.raltenia.cakell.bean.EvaluateGoodsBean;
import com.raltenia.cakell.bean.UpPhotoBean;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.interfaces.PhotoOnListener;
import com.raltenia.cakell.ui.adapter.EvaluateImgsAdapter;
import com.raltenia.cakell.ui.dialog.SelectPhotoTypeDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.GlideEngine;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.StarIndicator;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * PhotoOnListener receives the camera or album choice from the dialog. BaseItemClickListener
 * receives taps on thumbnails, and a tap removes that image.
 */
public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateContract.View, PhotoOnListener, BaseItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextViewSFR goodsName;
    @BindView(R.id.star)
    StarIndicator star;
    @BindView(R.id.tv_level)
    TextViewSFR tvLevel;
    @BindView(R.id.ed_cotent)
    EditText edCotent;
    @BindView(R.id.recycle_imgs)
    RecyclerView recycleImgs;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.cb_next)
    CheckBox cbNext;
    @BindView(R.id.linear_next)
    LinearLayout linearNext;



    /**
     * Uploaded image URLs in the order their upload callbacks arrive. Its size enforces the
     * three-photo limit and sets the grid's column count, and the whole list is sent on submit.
     */
    private ArrayList<String> urlImgs = new ArrayList<>();
    /**
     * Created on the first successful upload, so it stays null until then.
     */
    private EvaluateImgsAdapter evaluateImgsAdapter = null;
    private SelectPhotoTypeDialog selectPhotoTypeDialog;
    /**
     * Star count reported by StarIndicator. Zero means unrated and blocks submit.
     */
    private int score;
    /**
     * Type strings the photo dialog passes to OnPhotoListener.
     */
    public static final String KEY_CAMERA = "camera";
    public static final String KEY_ALBUM = "album";
    /**
     * Intent extra key for the EvaluateBean. It is also used when this screen starts itself for
     * the next item.
     */
    public static final String KEY_EVALUATE = "evaluate";


    //订单id
    private String orderId;
    private String itemCode;
    /**
     * Set only when the loaded data has a non-empty next item code. It becomes the item code of
     * the chained review.
     */
    private String itemCodeNext;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        // The star listener and the RecyclerView are set up before initIntent, so both are ready
        // before the presenter can return data.
        tvHead.setText("订单评价");


        //初始化星星
        initStar();
        initRecycle(recycleImgs);
        initIntent();
    }

    //初始化RecyclerView
    private void initRecycle(RecyclerView recyclerView) {
        // Tells RecyclerView that its own size does not depend on the adapter's contents. Nested
        // scrolling is off so the enclosing page does the scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    //按图片数量重设RecyclerView的列数
    private void resetRecycle(RecyclerView recyclerView) {
        // Gives one column per image, so two images make a two-column grid in a single row. With
        // an empty list the previous layout manager stays in place.
        if (urlImgs != null && urlImgs.size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, urlImgs.size()));
        }
    }

    private void initStar() {
        star.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int number) {
                // The score is stored first. The label is then turned orange, and only case 0
                // switches it back to grey, so scores 1 to 5 show orange text.
                score = number;
                tvLevel.setTextColor(getResources().getColor(R.color.base_orange));
                switch (number) {
                    case 0:
                        tvLevel.setText("请给我们的服务打分");
                        tvLevel.setTextColor(getResources().getColor(R.color.color_71797f));
                        break;
                    case 1:
                        tvLevel.setText("很不满意");
                        break;
                    case 2:
                        tvLevel.setText("不满意");
                        break;
                    case 3:
                        tvLevel.setText("一般");
                        break;
                    case 4:
                        tvLevel.setText("满意");
                        break;
                    case 5:
                        tvLevel.setText("非常满意");
                        break;
                }

            }
        });

    }

    private void initIntent() {
        // Without the bean nothing is loaded, and orderId and itemCode stay null.
        if (getIntent() != null && getIntent().getSerializableExtra(KEY_EVALUATE) != null) {
            EvaluateBean bean = (EvaluateBean) getIntent().getSerializableExtra(KEY_EVALUATE);
            orderId = bean.getOrderId();
            itemCode = bean.getItemCode();
            mPresenter.initEvaluateData(orderId,itemCode);


        }


    }

    @Override
    protected EvaluatePresenter initPresenter() {
        return new EvaluatePresenter();
    }


    @OnClick({R.id.iv_back, R.id.img_add, R.id.btn_submit,R.id.goods_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_add:

                // The three-photo limit is checked here before the dialog opens, and again through
                // maxSelectNum in OnPhotoListener.
                if(urlImgs.size()>=3){
                    MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "最多只能添加3图片");
                    return;
                }

                // A new dialog is built on every tap and kept in the field so OnPhotoListener can
                // dismiss it.
                selectPhotoTypeDialog = new SelectPhotoTypeDialog(this, this);
                selectPhotoTypeDialog.show();
                break;

            case R.id.btn_submit:
                // Sends the level label text as well as the numeric score; the int score is joined
                // with "" so 4 becomes "4". The anonymous box maps to "1" when ticked and "0"
                // otherwise.
                if (canSubmit())
                    mPresenter.submitEvaluate(orderId, tvLevel.getText().toString().trim(), edCotent.getText().toString().trim(), score + "", itemCode + "", cbAnonymous.isChecked() ? "1" : "0", urlImgs);// 提交评价
                break;

        }
    }

    /**
     * 是否可提交
     *
     * @return
     */
    private boolean canSubmit() {
        // The trimmed text must be longer than 5 characters, so six characters pass and five fail.
        // Empty text gets the same message.
        if (edCotent.getText().toString().trim().length() == 0) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入大于5个字的评价~");
            return false;
        }

        if (edCotent.getText().toString().trim().length() <= 5) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "请输入大于5个字的评价~");
            return false;
        }

        // The score is checked after the text, so a user with short text and no stars sees only
        // the text prompt.
        if (score == 0) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, "您还没给我们的服务打分哦~");
            return false;
        }

        return true;
    }

    @Override
    public void showEvaluateData(BaseResult<EvaluateGoodsBean> beanBaseResult) {
        // Loads the product image and name. The next-item row is shown only for a non-null,
        // non-empty next code, which is also stored for chaining.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            Glide.with(this).load(beanBaseResult.getData().getProductImageUrl()).into(goodsImg);
            goodsName.setText(beanBaseResult.getData().getProductName());
            if(beanBaseResult.getData().getNextItemCode()!=null&&!beanBaseResult.getData().getNextItemCode().equals("")){
                linearNext.setVisibility(View.VISIBLE);
                itemCodeNext = beanBaseResult.getData().getNextItemCode();
            }else{
                linearNext.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public void showUpPhoto(UpPhotoBean upPhotoBean) {

        // Runs once per successful upload, so several selected photos are added one at a time. The
        // grid is resized before the adapter is created or refreshed, so the column count matches
        // the new size.
        urlImgs.add(upPhotoBean.getDatas());
        resetRecycle(recycleImgs);
        if (evaluateImgsAdapter == null) {
            evaluateImgsAdapter = new EvaluateImgsAdapter(this, urlImgs, this);
            recycleImgs.setAdapter(evaluateImgsAdapter);
        } else {
            evaluateImgsAdapter.upData(urlImgs);
        }
    }

    //选择拍照或相册
    @Override
    public void OnPhotoListener(String type) {

        // The dialog is dismissed before the picker opens. maxSelectNum is what remains under
        // three; with one image already uploaded, two more may be picked.
        switch (type) {
            case KEY_CAMERA:
                selectPhotoTypeDialog.dismiss();
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(3-urlImgs.size())// 最大图片选择数量
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case KEY_ALBUM:
                selectPhotoTypeDialog.dismiss();
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3-urlImgs.size())// 最大图片选择数量
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 188 matches the request code passed to forResult in OnPhotoListener. Any other result is
        // handled only by the super call.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            for (int i = 0; i < selectList.size(); i++) {

                // content:// 路径时使用 getAndroidQToPath 返回的路径
                File file = new File(selectList.get(i).getPath().startsWith("content://")
                        ? selectList.get(i).getAndroidQToPath()
                        : selectList.get(i).getPath());

                // Each selected file is compressed on its own. ignoreBy(300) leaves files of 300
                // KB or less uncompressed, and each success triggers its own upload.
                Luban.with(this)
                        .load(file)
                        .ignoreBy(300)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                LogUtil.e("Luban", "压缩开始");
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后上传压缩后的图片
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                                // Each upload is sent under the form field name customImg[] and
                                // labelled image/png, whatever the source format.
                                MultipartBody.Part body = MultipartBody.Part.createFormData("customImg[]", file.getName(), requestFile);
                                mPresenter.upPhoto(body);
                                LogUtil.e("Luban", "压缩成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the image is not uploaded and the user is told
                                // with a toast.
                                LogUtil.e("Luban", "压缩失败");
                                MyToastView.MakeMyToast(EvaluateActivity.this, MyToastView.MY_TOAST_GANTAN, "图片处理失败，请重新选择");
                            }
                        }).launch();

            }


        }
    }

    @Override
    public void onItemClick(int position) {

        // position comes from the adapter and indexes urlImgs directly. The adapter exists by now
        // because thumbnails appear only after the first upload, and removing one frees a slot
        // under the limit.
        urlImgs.remove(position);

        resetRecycle(recycleImgs);

        evaluateImgsAdapter.upData(urlImgs);


    }

    @Override
    public void showSubmitEvaluate(BaseResult<BaseMessageBean> beanBaseResult) {
        // Only a result that checkData accepts shows the server message and closes the screen.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            MyToastView.MakeMyToast(this,MyToastView.MY_TOAST_GOU,beanBaseResult.getData().getMessage());

            finish();
            // finish is called before the next review is started, so this screen closes. A new
            // EvaluateActivity then opens for itemCodeNext with the same order id.
            if(cbNext.isChecked()){
                Bundle bundle = new Bundle();
                EvaluateBean bean = new EvaluateBean();
                bean.setOrderId(""+orderId);
                bean.setItemCode(itemCodeNext);
                bundle.putSerializable(KEY_EVALUATE,bean);
                startActivity(EvaluateActivity.class,bundle,true);
            }
        }
    }
}
