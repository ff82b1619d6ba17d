/*
 * Bottom-anchored dialog that lets the user pick one SKU from a list, shows that SKU's image,
 * name, price and info lines, and reports purchase actions to the caller through an
 * AttributeOnClickListener. The constructor builds the whole view tree in initView, turning each
 * SkuListBean into a GuigeItemBean for a four-column grid and preselecting any entry whose item
 * code equals nowGuige; onCreate only attaches that prebuilt view. Grid taps arrive through
 * onGeigeSelecteLinstener, which leaves only the tapped bean selected, records its position in
 * index and calls refreshData to redraw the detail area. The isShopCar flag switches between a
 * confirm-only layout and the full quantity-and-buy layout.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.GuigeItemBean;
import com.raltenia.cakell.bean.SkuListBean;
import com.raltenia.cakell.interfaces.AttributeOnClickListener;
import com.raltenia.cakell.interfaces.GuigeSelecteOnListener;
import com.raltenia.cakell.ui.adapter.GoodsDetailInfoAdapter;
import com.raltenia.cakell.ui.adapter.GuiGeAdapter;
import com.raltenia.cakell.util.GridSpacingItemDecoration;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格属性
 */
@SuppressWarnings("all")
public class GoodsAttributeDialog extends Dialog implements View.OnClickListener, GuigeSelecteOnListener {

    private View view;
    private TextViewSFB tvBuyNow;
    private TextView tvSure;
    private ImageView ivGoods;
    private TextViewFM tvGoodsNum, tvGoodsPrice;
    private TextViewSFR tvGoodsName, tvShopcarNum;
    private RecyclerView recycleInfo;
    private RelativeLayout rlAdd, rlCut,rlNum;
    private GuiGeAdapter guiGeAdapter;
    private TextViewSFB tvAddShopcar;
    private ImageView ivMQ;//美洽
    private ImageView ivShopcar;//购物车
    private ImageView ivClose;//关闭
    private RecyclerView recycleGuige;
    /**
     * Positions here and in guigeItemBeans line up one to one, because initView adds one bean per
     * SKU in list order, so a grid position indexes both lists.
     */
    private List<SkuListBean> relateProductBean;//规格列表集合

    private ArrayList<GuigeItemBean> guigeItemBeans = new ArrayList<>();
    private AttributeOnClickListener attributeOnClickListener;
    private LinearLayout linearAttribute;
    /**
     * These strings are passed as the first argument of onAttributeClick so the listener can tell
     * which control fired.
     */
    public static final String TYPE_ADD_SHOP_CAR = "addshopcar";//加入购物车
    public static final String TYPE_BUY = "buy";//立即购买
    public static final String TYPE_TO_SHOP_CAR = "toshopcar";//跳转购物车界面
    public static final String TYPE_MQ = "meiqia";//美洽
    public static final String TYPE_GUIGE = "guige";//规格
    private Context context;
    /**
     * Compared with getItemCode in initView to pick the starting SKU, and passed back unchanged in
     * every TYPE_GUIGE callback.
     */
    private String nowGuige;//当前规格
    private Boolean isShopCar = false;//是否是从购物车进入的
    private Boolean hasNum;//购物车是否有商品数量

    /**
     * The view is built right away, so every widget exists and the preselected SKU is already
     * drawn before show; the img and index field initializers have already run here, because Java
     * runs them before the constructor body.
     */
    public GoodsAttributeDialog(Context context, List<SkuListBean> relateProductBean, AttributeOnClickListener attributeOnClickListener, String nowGuige, Boolean isShopCar,Boolean hasNum) {
        super(context, R.style.Theme_dialog_googs_attribute);
        this.context = context;
        this.relateProductBean = relateProductBean;
        this.attributeOnClickListener = attributeOnClickListener;
        this.nowGuige = nowGuige;
        this.isShopCar = isShopCar;
        this.hasNum = hasNum;
        initView();
    }

    private void initView() {

        //支持铺满全屏
        Window win = this.getWindow();
        // Zero decor padding plus MATCH_PARENT width and bottom gravity make the dialog span the
        // full screen width and sit at the bottom edge.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        // Inflated with no parent and kept in the field, then set as the content in onCreate.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_attribute, null);

        tvBuyNow = view.findViewById(R.id.tv_buy_now);
        tvBuyNow.setOnClickListener(this);

        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        ivGoods = view.findViewById(R.id.iv_goods);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        tvGoodsNum = view.findViewById(R.id.tv_goods_nums);

        // This list gets no adapter here; refreshData creates a new one each time the shown SKU
        // changes.
        recycleInfo = view.findViewById(R.id.recycle_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycleInfo.setLayoutManager(linearLayoutManager);
        recycleInfo.setHasFixedSize(true);
        recycleInfo.setNestedScrollingEnabled(false);

        rlAdd = view.findViewById(R.id.relative_add);
        rlAdd.setOnClickListener(this);

        rlCut = view.findViewById(R.id.relative_cut);
        rlCut.setOnClickListener(this);

        tvAddShopcar = view.findViewById(R.id.tv_add_shopcar);
        tvAddShopcar.setOnClickListener(this);

        ivMQ = view.findViewById(R.id.iv_mq);
        ivMQ.setOnClickListener(this);

        ivShopcar = view.findViewById(R.id.tv_shopcar);
        ivShopcar.setOnClickListener(this);

        rlNum = view.findViewById(R.id.rl_num);
        linearAttribute = view.findViewById(R.id.linear_attribute);
        // Shopping-cart mode hides the attribute block and the quantity row and shows only the
        // confirm button; the other mode does the reverse.
        if (isShopCar){
            linearAttribute.setVisibility(View.GONE);
            rlNum.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        }else {
            linearAttribute.setVisibility(View.VISIBLE);
            rlNum.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
        }

        tvShopcarNum = view.findViewById(R.id.tv_shopcar_num);
        // Only the badge's visibility depends on hasNum; its text is not set here.
        if (hasNum){
            tvShopcarNum.setVisibility(View.VISIBLE);
        }else {
            tvShopcarNum.setVisibility(View.GONE);
        }
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);


        recycleGuige = view.findViewById(R.id.recycle_guige);
        // The decoration is given the same span count of 4 as the layout manager, so its spacing
        // is applied per grid column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recycleGuige.setLayoutManager(gridLayoutManager);
        recycleGuige.setHasFixedSize(true);
        recycleGuige.setNestedScrollingEnabled(false);
        recycleGuige.addItemDecoration(new GridSpacingItemDecoration(4, 50, false));

        // With a null SKU list no adapter is attached and the grid stays empty.
        if (relateProductBean != null) {
            for (int i = 0; i < relateProductBean.size(); i++) {
                GuigeItemBean bean = new GuigeItemBean();
                bean.setTitle(relateProductBean.get(i).getSkuName());
                // A match sets index and fills the detail area before the adapter exists. If
                // several SKUs share the code, the last one decides index and the detail area; if
                // none match, index stays 0, no bean is selected and the detail area stays blank.
                if (relateProductBean.get(i).getItemCode().equals(nowGuige)) {
                    index = i;
                    bean.setSelected(true);
                    refreshData(i);
                } else {
                    bean.setSelected(false);
                }
                guigeItemBeans.add(bean);
            }
            if (guiGeAdapter == null) {
                guiGeAdapter = new GuiGeAdapter(context, guigeItemBeans, this);
            }
            recycleGuige.setAdapter(guiGeAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    /**
     * The quantity lives only as the text of tvGoodsNum; buy and add-to-cart read that text back
     * and send it with -1 as the position. Those two actions leave the dialog open, while confirm,
     * close and the cart icon dismiss it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_now://立即购买
                attributeOnClickListener.onAttributeClick(TYPE_BUY, -1, tvGoodsNum.getText().toString().trim());
                break;
            case R.id.tv_sure: //确定
                // In shopping-cart mode this is the only place a selection is reported, because
                // grid taps skip the callback in that mode.
                attributeOnClickListener.onAttributeClick(TYPE_GUIGE, index, nowGuige);
                dismiss();
                break;
            case R.id.iv_close://关闭
                dismiss();
                break;
            case R.id.relative_add: //数量加
                // Parses the shown number and adds one, so "3" becomes "4"; no upper bound is
                // applied.
                tvGoodsNum.setText(Integer.parseInt(tvGoodsNum.getText().toString()) + 1 + "");
                break;
            case R.id.relative_cut: //数量减
                // The decrement stops at 1, so a shown 1 stays 1.
                if (Integer.parseInt(tvGoodsNum.getText().toString()) > 1) {
                    tvGoodsNum.setText(Integer.parseInt(tvGoodsNum.getText().toString()) - 1 + "");
                }
                break;
            case R.id.tv_add_shopcar: //加入购物车
                attributeOnClickListener.onAttributeClick(TYPE_ADD_SHOP_CAR, -1, tvGoodsNum.getText().toString().trim());
                break;
            case R.id.tv_shopcar://购物车
                attributeOnClickListener.onAttributeClick(TYPE_TO_SHOP_CAR, -1, null);
                dismiss();
                break;
            case R.id.iv_mq://美洽
                attributeOnClickListener.onAttributeClick(TYPE_MQ, -1, null);
                break;
        }
    }

    /**
     * Icons for the first four info lines, chosen by each line's position in getCakeInfo.
     */
    int[] img = new int[]{R.drawable.icon_info_01, R.drawable.icon_info_02, R.drawable.icon_info_03, R.drawable.icon_info_04};
    /**
     * Position of the selected SKU; starts at 0 and is changed by initView and by grid taps.
     */
    private int index = 0;

    @Override
    public void onGeigeSelecteLinstener(int position) {
        if (!guigeItemBeans.get(position).getSelected()) {
            for (int i = 0; i < guigeItemBeans.size(); i++) {
                if (i == position) {
                    index = position;
                    guigeItemBeans.get(i).setSelected(true);
                    if (!isShopCar){
                        attributeOnClickListener.onAttributeClick(TYPE_GUIGE, position, nowGuige);
                    }
                } else {
                    guigeItemBeans.get(i).setSelected(false);
                }
            }
            guiGeAdapter.notifyDataSetChanged();
            refreshData(position);
        }
    }

    /**
     * Loads the SKU image through Glide, shows the name and the price after a yen sign, then
     * rebuilds the info list from getCakeInfo.
     */
    private void refreshData(int position) {
        Glide.with(context).load(relateProductBean.get(position).getImageUrl()).into(ivGoods);
        tvGoodsName.setText(relateProductBean.get(position).getItemName());
        tvGoodsPrice.setText("¥ " + relateProductBean.get(position).getPrice());

        List<String> infoList = new ArrayList<>();
        List<Integer> imgList = new ArrayList<>();
        // Null and empty lines are dropped, but the icon follows the original index i, not the
        // count of kept lines: for ["a", "", "b"], "a" gets icon_info_01 and "b" gets
        // icon_info_03; lines from index 4 on reuse icon_info_01.
        for (int i = 0; i < relateProductBean.get(position).getCakeInfo().size(); i++) {
            if (relateProductBean.get(position).getCakeInfo().get(i) != null && !relateProductBean.get(position).getCakeInfo().get(i).equals("")) {
                infoList.add(relateProductBean.get(position).getCakeInfo().get(i));
                if (i < 4) {
                    imgList.add(img[i]);
                } else {
                    imgList.add(R.drawable.icon_info_01);
                }
            }
        }
        // A fresh adapter on each call means the list shows only the current SKU's lines.
        GoodsDetailInfoAdapter guigeInfoAdapter = new GoodsDetailInfoAdapter(context, infoList, imgList);
        recycleInfo.setAdapter(guigeInfoAdapter);
    }
}
