package com.raltenia.cakell.widget.areapickerview;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltenia.cakell.R;

import java.util.List;

/**
 * City list (市) of AddressPickerView: one name per row (R.id.tv_address in the row
 * layout), orange for the entry whose status is true, dark grey for the others.
 */
public class CityAdapter extends BaseQuickAdapter<AddressBean.CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, List<AddressBean.CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean item) {
        helper.setText(R.id.tv_address, item.getText());
        TextView textView = (TextView) helper.getView(R.id.tv_address);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(),
                item.isStatus() ? R.color.base_orange : R.color.color_232628));
    }
}
