/*
 * Full-screen viewer for the images of one product review. initView binds the header and bottom
 * panel. initIntent then reads the review bean and the tapped index from the extras and only then
 * calls initData, which builds one ImageView per image URL, loads each with Glide and hands them
 * to a ViewPager through mPagerAdapter. The page counter follows page changes, and tapping any
 * image shows or hides the counter and bottom panel together through the shared isClose flag.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.util.AnimationUtil;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.widget.StarIndicator;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDetailActivity extends BaseActivity<EvaluateDetailPresenter>
        implements EvaluateDetailContract.View, View.OnClickListener {
    /**
     * Extras keys that callers must fill: the review bean as a Serializable, and the tapped image
     * index as an Integer.
     */
    public static final String KEY_IMG_WATCH = "img_watch";//图片参数
    public static final  String  KEY_IMG_WATCH_POSITION="position";//图片位置序号


    private ImageView back;//返回按钮
    private TextView tvTitle;//标题；
    private ViewPager viewPager;
    private ArrayList<ImageView> pageview;//图片数组
    private RelativeLayout rlBottom;//显示隐藏使用的整体布局
    private TextView tvContent;//说明内容
    private StarIndicator starIndicator;//星星评价
    /**
     * True while the counter and bottom panel are hidden; every page shares it, so the state
     * carries across swipes.
     */
    private Boolean isClose = false;
    private TextView tvPosition;//页数
    private List<String> imgList;//图片数组内容；
    private int position;//点击图片位置序号，具体到数组
    private GoodsDetailBean.ItemBean.CommentsBean.ItemCommentsBean bean;//详情实体


    @Override
    protected void initView() {
        overridePendingTransition(0, 0);//切换动画，这里是没动画
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_head);
        tvTitle.setText("图片详情");
        rlBottom = findViewById(R.id.rl_bottom);
        tvContent = findViewById(R.id.tv_content);
        starIndicator = findViewById(R.id.star);

        initIntent();
    }
    //初始化intent数据
    private void initIntent() {
        // Both extras must be present; otherwise initData never runs and the pager never gets an
        // adapter, so only the header and back button work.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getSerializable(KEY_IMG_WATCH) != null
                && getIntent().getExtras().getSerializable(KEY_IMG_WATCH_POSITION) != null) {
            bean = (GoodsDetailBean.ItemBean.CommentsBean.ItemCommentsBean) getIntent().getExtras().getSerializable(KEY_IMG_WATCH);
            imgList = bean.getCommentImgs();

            // Index into imgList, 0-based, used both for the starting page and for the counter
            // text.
            position = (Integer) getIntent().getExtras().getSerializable(KEY_IMG_WATCH_POSITION);
            initData();
        }
    }


    //初始化界面数据
    private void initData() {
        viewPager = findViewById(R.id.viewpager);
        tvPosition = findViewById(R.id.tv_position);
        starIndicator.setIsCanSelect(false);//不可选
        starIndicator.setChoseNumber(bean.getCommentGrade());
        tvContent.setText(bean.getCommentContent());

        pageview = new ArrayList<ImageView>();

        // Each image gets one ImageView, created only here; the adapter adds and removes these
        // same views instead of creating new ones.
        for (int i = 0; i < imgList.size(); i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(
                    R.layout.layout_image_watch, null);
            GlideApp.with(this).load(imgList.get(i)).into(imageView);
            pageview.add(imageView);
        }

        // The counter is 1-based: tapping the first of three images gives position 0 and shows
        // 1/3.
        tvPosition.setText((position+1) + "/" + pageview.size());

        viewPager.setAdapter(mPagerAdapter);
        // Set after setAdapter so the pager opens on the tapped image instead of page 0.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
               // Converts the selected 0-based page to the same 1-based counter, e.g. page 2 of 3
               // shows 3/3.
               tvPosition.setText((arg0 + 1) + "/" + pageview.size());
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
   //图片翻页适配器，点击图片切换顶部页数和底部内容的显示隐藏
    PagerAdapter mPagerAdapter = new PagerAdapter() {

        // instantiateItem returns the page view itself as the key, so identity comparison matches
        // a view to its page.
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            // Read from pageview, which initData fills before calling setAdapter; the adapter is
            // attached nowhere else.
            return pageview.size();
        }

        // Only detaches the view; it stays in pageview and is added again when the page comes back
        // into range.
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageview.get(position));
        }

        @Override
        public Object instantiateItem(View container, final int position) {

            final ImageView imageView;
            ((ViewPager) container).addView(pageview.get(position));
            imageView = pageview.get(position);
            // The listener is set again each time the page is instantiated, replacing the earlier
            // one on the same view.
            imageView.setOnClickListener(v -> {
                // Showing plays the enter animations and hiding plays the exit ones; isClose flips
                // at the end so the next tap does the opposite.
                if (isClose) {
                    tvPosition.setVisibility(View.VISIBLE);
                    tvPosition.setAnimation(AnimationUtil.upInAnnimo());
                    rlBottom.setVisibility(View.VISIBLE);
                    rlBottom.setAnimation(AnimationUtil.bottomInAnnimo());
                    isClose = false;
                } else {
                    tvPosition.setVisibility(View.GONE);
                    tvPosition.setAnimation(AnimationUtil.upOutAnimo());
                    rlBottom.setVisibility(View.GONE);
                    rlBottom.setAnimation(AnimationUtil.bottomOutAnimo());
                    isClose = true;
                }
            });

            return pageview.get(position);
        }
    };


    @Override
    protected EvaluateDetailPresenter initPresenter() {
        return new EvaluateDetailPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_image_watch;
    }
   //关闭时不使用切换动画
    @Override
    public void finish() {
        // Called after super.finish so closing, like opening in initView, has no transition
        // animation.
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
