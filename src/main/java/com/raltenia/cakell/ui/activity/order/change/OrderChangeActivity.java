/*
 * Screen for editing an existing order. It reads the order id from the intent and reloads the
 * order from the presenter on every onResume. The reload fills in the consignee, remark, card
 * message with its length limit, and the chocolate list. The card-type tags set cardType, which
 * the submit button sends with the trimmed card message and remark, and a successful submit toasts
 * and closes the screen. Tapping the address row posts a sticky AddressEventBean of type "order"
 * and opens AddressChoiceActivity with the order and address ids.
 */
package com.raltenia.cakell.ui.activity.order.change;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressEventBean;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ChangeOrderBean;
import com.raltenia.cakell.ui.activity.address.list.AddressChoiceActivity;
import com.raltenia.cakell.ui.adapter.ChocolateBrandListAdapter;
import com.raltenia.cakell.ui.dialog.CloseHeKaDialog;
import com.raltenia.cakell.util.EmojiFilterMax;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.ZxCityUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderChangeActivity extends BaseActivity<OrderChangePresenter> implements OrderChangeContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle, tvSubmit, tvNum, tvName, tvPhone, tvAddress, tvBuyer, tvQuick;
    private EditText etHeka, etBZ;
    private RelativeLayout rlBuyerInfo;
    private RelativeLayout rlDeliVery;
    private RelativeLayout rlHeka;
    private LinearLayout rlAddress;
    private LinearLayout llHekaZZ,rlBrand;
    private RecyclerView rvBrand;
    private TextView tvDelivery;
    private List<String> tags;
    private TagFlowLayout taglayout;
    private MyTagSelecteAdapter myTagSelecteAdapter;
    /**
     * Stays null until a card-type tag click sets it to "0" (paper card) or "2" (no card); submit
     * sends whatever value it holds.
     */
    private String cardType;//贺卡类型
    /**
     * Defaults to "" so both requests get a non-null id when the intent has no "orderid" extra.
     */
    private String orderId = "";
    /**
     * Set by setContent from the consignee's address id and passed on to AddressChoiceActivity; it
     * is null until a load that includes a consignee.
     */
    private String addId;

    @Override
    protected OrderChangePresenter initPresenter() {
        return new OrderChangePresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_change_order;
    }

    /**
     * Binds views with findViewById and registers click handling for back, submit and the address
     * row, then reads the intent and builds the tags; the order data is not loaded here but in
     * onResume.
     */
    @Override
    protected void initView() {
        //沉浸式兼容编辑器
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.1f)
                .keyboardMode(512)
                .init();

        tvTitle = findViewById(R.id.tv_head);
        tvTitle.setText("修改订单");

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        llHekaZZ = findViewById(R.id.ll_heka_zz);
        etHeka = findViewById(R.id.et_heka);
        etBZ = findViewById(R.id.et_bz);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        tvNum = findViewById(R.id.tv_number);
        taglayout = findViewById(R.id.tag_heka);

        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvAddress = findViewById(R.id.tv_address);
        etBZ = findViewById(R.id.et_bz);
        etHeka = findViewById(R.id.et_heka);
        etBZ = findViewById(R.id.et_bz);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvNum = findViewById(R.id.tv_number);
        rlAddress = findViewById(R.id.rl_address);
        rlAddress.setOnClickListener(this);
        rlBrand = findViewById(R.id.rl_chocolate);
        rvBrand = findViewById(R.id.rv_chocolate);
        // The list does not take part in nested scrolling with its parent, and setHasFixedSize
        // tells RecyclerView that item changes don't change its own size.
        rvBrand.setLayoutManager(new LinearLayoutManager(this));
        rvBrand.setHasFixedSize(true);
        rvBrand.setNestedScrollingEnabled(false);
        rlHeka = findViewById(R.id.rl_message_card);

        // Sets orderId, which requestChangeOrder in onResume uses.
        initIntent();
        initTagLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddressChoiceActivity, so the consignee
        // is read from the server again; setContent keeps any card text or remark already in the
        // fields.
        mPresenter.requestChangeOrder(orderId);
    }

    private void initIntent() {
        // The nested null checks leave orderId as "" when there is no extras bundle or no
        // "orderid" string.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("orderid") != null) {
                orderId = getIntent().getExtras().getString("orderid");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_submit://提交


                // Sends cardType as last set by a tag click, plus the card text and the remark,
                // each trimmed.
                mPresenter.requestChangeOrderSubmit(orderId, cardType,
                        etHeka.getText().toString().trim(), etBZ.getText().toString().trim());
                break;
            case R.id.rl_address://收货地址
                AddressEventBean addressEventBean = new AddressEventBean();
                addressEventBean.setType("order");
                // Sticky, so EventBus keeps the event and delivers it to subscribers that register
                // after this call.
                EventBus.getDefault().postSticky(addressEventBean);
                Bundle bundle = new Bundle();
                bundle.putString("type", "order");
                bundle.putString("orderid", orderId);
                bundle.putString("addressid", addId);
                LogUtil.e("hehehehe", addId);
                startActivity(AddressChoiceActivity.class, bundle, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showChangeOrder(BaseResult<ChangeOrderBean> changeOrderBean) {
        // Needs both status and dataStatus to be "0"; status is compared from the constant side,
        // so a null status falls through to the error toast.
        if ("0".equals(changeOrderBean.getStatus()) && changeOrderBean.getDataStatus().equals("0")) {
            setContent(changeOrderBean.getData());
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, changeOrderBean.getErrMsg());
        }
    }

    @Override
    public void showChangeOrderSubmit(BaseResult<BaseMessageBean> bean) {
        // On success the server's message is toasted and then the screen closes.
        if ("0".equals(bean.getStatus()) && bean.getDataStatus().equals("0")) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN, bean.getData().getMessage());
            finish();
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, bean.getErrMsg());
        }
    }

    /**
     * Fills the form from a loaded order. Card text and remark are filled only when blank, so a
     * reload on resume doesn't erase edits. The counter, filter, card-section visibility and
     * chocolate list are refreshed every time.
     */
    private void setContent(ChangeOrderBean changeOrderBean) {
        LogUtil.e("orderchange", "修改订单显示数据");

        if (changeOrderBean.getConsignee() != null) {
            // addId is updated only when a consignee is present.
            addId = changeOrderBean.getConsignee().getAddressID() + "";
            tvName.setText(changeOrderBean.getConsignee().getToName());
            tvPhone.setText(changeOrderBean.getConsignee().getToMobile());
            // When ZxCityUtils.isGATCity is true the city is left out, giving state, area and
            // address; otherwise the line is state, city, area and address, joined by spaces.
            if (ZxCityUtils.isGATCity(changeOrderBean.getConsignee().getToState())) {
                tvAddress.setText(changeOrderBean.getConsignee().getToState() + " " +
                        changeOrderBean.getConsignee().getToArea() + " " +
                        changeOrderBean.getConsignee().getToAddress());
            } else {
                tvAddress.setText(changeOrderBean.getConsignee().getToState() + " " +
                        changeOrderBean.getConsignee().getToCity() + " " +
                        changeOrderBean.getConsignee().getToArea() + " " +
                        changeOrderBean.getConsignee().getToAddress());
            }
        }

        if (StringUtils.isBlank(etBZ.getText().toString().trim())) {
            etBZ.setText(changeOrderBean.getRemark());
        }
        // The filter is set before the card text, so a loaded message is limited the same way as
        // typed input, with the limit from getCardMsgCount.
        etHeka.setFilters(new InputFilter[]{new EmojiFilterMax(changeOrderBean.getCardMsgCount())});
        // Replaced only when the field is blank, which keeps edits across reloads and keeps text
        // set by onActivityResult.
        if (StringUtils.isBlank(etHeka.getText().toString().trim())) {
            etHeka.setText(StringUtils.isBlank(changeOrderBean.getCardMsg()) ? "" :
                    changeOrderBean.getCardMsg());
        }

        // Shows the field's length over the limit; a 20-character message with a limit of 60 gives
        // "20/60".
        tvNum.setText(etHeka.getText().toString().length() + "/" + changeOrderBean.getCardMsgCount());
        // A limit of 0 hides the whole card-message section, and any other value shows it.
        if (changeOrderBean.getCardMsgCount() == 0) {
            rlHeka.setVisibility(View.GONE);
        } else {
            rlHeka.setVisibility(View.VISIBLE);
        }

        // The watcher is added after the text was set above, so the counter line before it covers
        // the initial value and the watcher covers later edits.
        initET(changeOrderBean.getCardMsgCount());

        // The remark is set again here only when the field is blank, with a blank remark turned
        // into "". A remark typed before a resume reload is kept.
        if (StringUtils.isBlank(etBZ.getText().toString().trim())) {
            etBZ.setText(StringUtils.isBlank(changeOrderBean.getRemark()) ? "" :
                    changeOrderBean.getRemark());
        }

        // The chocolate section shows only for a non-null, non-empty list, and a new adapter with
        // orderId is built on each load.
        if(changeOrderBean.getOrderChocolate()!=null&&changeOrderBean.getOrderChocolate().size()>0){
            rlBrand.setVisibility(View.VISIBLE);
            rvBrand.setAdapter(new ChocolateBrandListAdapter(this,changeOrderBean.getOrderChocolate(),orderId));
        }else {
            rlBrand.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps tvNum in step with the card field: after each edit it shows the length over num, the
     * limit passed from setContent.
     */
    private void initET(final int num) {
        etHeka.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    tvNum.setText(String.valueOf(editable.length()) + "/" + num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 贺卡类型选框
     */
    private void initTagLayout() {
        // Positions matter: index 0 is the paper-card tag and index 1 is the no-card tag, and
        // setSelectedList is called with these indices below.
        tags = new ArrayList<>();
        tags.add("纸质贺卡");
        tags.add("无需贺卡");
        myTagSelecteAdapter = new MyTagSelecteAdapter(tags);
        taglayout.setAdapter(myTagSelecteAdapter);
        //设置默认选中第一项
        myTagSelecteAdapter.setSelectedList(0);
        // Every branch calls setSelectedList, so the shown selection follows cardType rather than
        // the raw tap.
        taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Switches on the tag text, so the case labels must match the strings added to
                // tags.
                switch (tags.get(position)) {
                    case "纸质贺卡":
                        // Choosing the paper card when it isn't already chosen sets cardType to
                        // "0" and shows the card input area; otherwise only the selection is
                        // redrawn.
                        if (!"0".equals(cardType)) {
                            cardType = "0";
                            llHekaZZ.setVisibility(View.VISIBLE);
                            myTagSelecteAdapter.setSelectedList(0);
                        } else {
                            myTagSelecteAdapter.setSelectedList(0);
                        }
                        break;
                    case "无需贺卡":
                        // Choosing no card goes through NoNeedHekaClick, which may ask first; if
                        // cardType is already "2" only the selection is redrawn.
                        if (!"2".equals(cardType)) {
                            NoNeedHekaClick();
                        } else {
                            myTagSelecteAdapter.setSelectedList(1);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 无需贺卡标签点击
     */
    private void NoNeedHekaClick() {
        //先选中第一项(纸质贺卡)
        myTagSelecteAdapter.setSelectedList(0);
        // With card text present, a CloseHeKaDialog asks first, and the paper-card tag stays
        // selected until the listener gets true. With an empty field, cardType becomes "2" at
        // once. The input area is hidden but its text is not cleared.
        if (!StringUtils.isBlank(etHeka.getText().toString().trim())) {
            CloseHeKaDialog dialog = new CloseHeKaDialog(this, new CloseHeKaDialog.onCloseHeKaListener() {
                @Override
                public void OnCloseHeKaClick(boolean isCancle) {
                    // True confirms the switch to no card; false keeps the paper card selected.
                    if (isCancle) {
                        cardType = "2";
                        llHekaZZ.setVisibility(View.GONE);
                        myTagSelecteAdapter.setSelectedList(1);
                    } else {
                        myTagSelecteAdapter.setSelectedList(0);
                    }
                }
            });
            dialog.show();
        } else {
            cardType = "2";
            llHekaZZ.setVisibility(View.GONE);
            myTagSelecteAdapter.setSelectedList(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result where both requestCode and resultCode are 88 and a non-null "content"
        // string is present replaces the card text.
        if (requestCode == 88 && resultCode == 88) {
            if (data != null && data.getExtras() != null && data.getExtras().getString("content") != null) {
                // The field is then non-blank, so the reload that follows in onResume keeps this
                // text rather than the server's.
                etHeka.setText("");
                etHeka.setText(data.getExtras().getString("content"));
            }
        }
    }

    /**
     * Inflates item_heka_tag for each tag and sets the tag's text; which tag looks selected comes
     * from the setSelectedList calls.
     */
    private class MyTagSelecteAdapter extends TagAdapter<String> {
        public MyTagSelecteAdapter(List<String> datas) {
            super(datas);
        }
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(OrderChangeActivity.this)
                    .inflate(R.layout.item_heka_tag, taglayout, false);
            tv.setText(s);
            return tv;
        }
    }
}
