/*
 * Shows the items of beans.getCurrentCart() in a list and wires two bottom buttons whose labels
 * and actions depend on which constructor ran and on how the cart size compares with
 * beans.getOrderInfoItemNum(). Each constructor stores the bean, area code, order id and one
 * listener kind. onCreate sets the layout and calls initView, which binds the views, fills the
 * RecyclerView and picks between the button row and a single close text. initView then calls
 * initData, which sets the button texts and click actions. Some actions also go back to
 * MainActivity through toCar.
 */
package com.raltenia.cakell.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.web.WebBaseActivity;
import com.raltenia.cakell.ui.adapter.OutSendAdapter;
import com.raltenia.cakell.util.StringUtils;
import com.smarttop.library.utils.LogUtil;

public class OutSendListDialog extends Dialog implements View.OnClickListener {

    private View view;
    private Activity context;
    private ImageView ivClose;
    private RecyclerView rv;
    private TextView tvLeft, tvRight;
    /**
     * Each constructor assigns only one of these two listeners, so the other stays null; initData
     * picks its branch by testing them in this order.
     */
    private OnMoveGoodsListener onMoveGoodsListener = null;
    private OnSaveOrChangeListener onSaveOrChangeListener = null;
    private AddressListSelecte2Bean beans;
    private String areaCode;
    /**
     * Only tested for blankness in initView: a blank order id shows the two-button row, a
     * non-blank one shows just the close text.
     */
    private String  orderId;
    private TextView tvClose;
    private LinearLayout llBottom;

    public OutSendListDialog(Activity context,AddressListSelecte2Bean beans,String areaCode,String orderId,
                             OnMoveGoodsListener onMoveGoodsListener) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.beans = beans;
        this.onMoveGoodsListener = onMoveGoodsListener;
        this.areaCode=areaCode;
        this.orderId=orderId;
    }

    public OutSendListDialog(Activity context,AddressListSelecte2Bean beans,String areaCode,String orderId,
                             OnSaveOrChangeListener onSaveOrChangeListener) {

        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.beans = beans;
        this.onSaveOrChangeListener = onSaveOrChangeListener;

        this.areaCode=areaCode;
        this.orderId=orderId;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_send);

        // Must follow setContentView, because every findViewById in initView searches the content
        // view set there.
        initView();

    }

    private void initView() {

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        rv=findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setNestedScrollingEnabled(false);//禁止滑动
        rv.setHasFixedSize(true);
        // beans must be non-null here; the same getCurrentCart() list is later compared against
        // the order item count in initData.
        rv.setAdapter(new OutSendAdapter(context,beans.getCurrentCart()));

        tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(view -> dismiss());

        llBottom=findViewById(R.id.ll_bottom);

        // Example: orderId null or "" gives llBottom visible and tvClose gone; orderId "123" hides
        // the button row and shows only tvClose, which just dismisses.
        if (StringUtils.isBlank(orderId))
        {
            llBottom.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);

        }
        else
        {
            llBottom.setVisibility(View.GONE);
            tvClose.setVisibility(View.VISIBLE);

        }

        // Runs last, because it writes text and listeners onto tvLeft and tvRight found above.
        initData();

    }

    private void initData() {
        LogUtil.e("getOrderInfo",beans.getCurrentCart().size()+"");
        LogUtil.e("getOrderInfo",beans.getOrderInfoItemNum() + "");

        // Example: item count 1 gives close plus view deliverable goods; cart 3 of item count 3
        // gives close plus reselect; cart 2 of item count 5 gives remove-and-continue plus
        // reselect. A cart larger than an item count other than 1 matches no branch and leaves the
        // buttons as the layout defines them.
        if (onMoveGoodsListener != null) {

            // Tested first, so a one-item order lands here even when the cart size is also 1.
            if (beans.getOrderInfoItemNum() == 1) {
                tvLeft.setText("关闭");
                tvLeft.setOnClickListener(view -> dismiss());
                tvRight.setText("查看可配送商品");
                tvRight.setOnClickListener(view -> {
                    onMoveGoodsListener.OnSetAllCityClick();
                    dismiss();
                    LogUtil.e("outsendareacode", areaCode);

                });
            } else if (beans.getCurrentCart().size() == beans.getOrderInfoItemNum())
            {
                tvLeft.setText("关闭");
                tvLeft.setOnClickListener(view -> dismiss());
                tvRight.setText("重新选择商品");
                tvRight.setOnClickListener(view -> {
                    onMoveGoodsListener.OnSetAllCityClick();
                    dismiss();
                    // toCar runs after dismiss because it finishes the host activity that owns
                    // this dialog.
                    toCar();
                });
            } else if (beans.getOrderInfoItemNum() - beans.getCurrentCart().size()>0) {

                tvLeft.setText("移除商品继续购买");
                tvLeft.setOnClickListener(view -> {
                    // Unlike the other buttons, this one dismisses before calling the listener.
                    dismiss();
                    onMoveGoodsListener.OnMoveGoodsClick();
                });
                tvRight.setText("重新选择商品");
                tvRight.setOnClickListener(view -> {
                    onMoveGoodsListener.OnSetAllCityClick();
                    dismiss();
                    toCar();
                });
            }

        } else if (onSaveOrChangeListener != null) {
            tvLeft.setText("仍然保存地址");
            tvLeft.setOnClickListener(view -> {
                onSaveOrChangeListener.OnSaveOrChangeClick("save");
                dismiss();
            });
            tvRight.setText("修改地址");
            tvRight.setOnClickListener(view -> {
                onSaveOrChangeListener.OnSaveOrChangeClick("change");
                dismiss();
            });
        }


    }

    /**
     * Starts MainActivity, finishes the current activity (which is why context is typed Activity),
     * then calls MainActivity's static SelecteBottoma with FRAGMENT_TYPE_SHOPPING.
     */
    private void toCar() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        context.finish();
        MainActivity.SelecteBottoma(MainActivity.FRAGMENT_TYPE_SHOPPING);

    }

    private void toWeb() {
        Intent intent = new Intent(context, WebBaseActivity.class);
        intent.putExtra("url", beans.getNavigateTo());
        context.startActivity(intent);
    }

    /**
     * Only iv_close is routed here; tvClose uses its own lambda and the bottom buttons get theirs
     * in initData.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:

                dismiss();
                break;

            default:
                break;

        }
    }

    public interface OnMoveGoodsListener {

        void OnMoveGoodsClick();

        void OnSetAllCityClick();
    }

    public interface OnSaveOrChangeListener {

        void OnSaveOrChangeClick(String type);
    }
}
