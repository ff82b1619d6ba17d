/*
 * Shows the consignee addresses held in an AddressListBean as a RecyclerView list. Each row shows
 * a name, a phone number, an address string assembled per region type, and a tag when AddCode is
 * 1. Tapping the edit icon passes the position and address ID to AddressEditListener, and tapping
 * the row passes the position to BaseItemClickListener. In trade mode the first row is marked with
 * a check icon.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.AddressListBean;
import com.raltenia.cakell.interfaces.AddressEditListener;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.ZxCityUtils;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Read on every bind, so the bean itself must be non-null; its address list may be null, which
     * counts as zero rows.
     */
    private AddressListBean mList;
    private AddressEditListener addressEditListener;
    private BaseItemClickListener baseItemClickListener;
    /**
     * Unboxed in onBindViewHolder, so it must be non-null.
     */
    private Boolean IsTrade;


    public AddressListAdapter(Context context, AddressListBean mList, AddressEditListener addressEditListener, BaseItemClickListener baseItemClickListener, Boolean IsTrade) {
        this.context = context;
        this.mList = mList;
        this.addressEditListener = addressEditListener;
        this.baseItemClickListener = baseItemClickListener;
        this.IsTrade = IsTrade;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Spaces are stripped, so "138 0000 0000" shows as "13800000000".
        viewHolder.tvPhone.setText(mList.getConsigneeAddress().get(position).getToMobile().replace(" ", ""));

        // ZxCityUtils picks the format. A ZxCity state omits the city part, a GATCity state omits
        // both city and area, and every other state joins state, city, area and address in that
        // order. The leading empty string makes each expression string concatenation, so a null
        // part prints as "null".
        if (ZxCityUtils.isZxCity(mList.getConsigneeAddress().get(position).getToState())) {
            viewHolder.tvAddress.setText("" + mList.getConsigneeAddress().get(position).getToState() + mList.getConsigneeAddress().get(position).getToArea() + mList.getConsigneeAddress().get(position).getToAddress());
        } else if (ZxCityUtils.isGATCity(mList.getConsigneeAddress().get(position).getToState())) {
            viewHolder.tvAddress.setText("" + mList.getConsigneeAddress().get(position).getToState() + mList.getConsigneeAddress().get(position).getToAddress());
        } else {
            viewHolder.tvAddress.setText("" + mList.getConsigneeAddress().get(position).getToState() + mList.getConsigneeAddress().get(position).getToCity() + mList.getConsigneeAddress().get(position).getToArea() + mList.getConsigneeAddress().get(position).getToAddress());
        }


        viewHolder.tvName.setText(mList.getConsigneeAddress().get(position).getToName());
        // Only AddCode 1 shows the tag; any other value hides it, which also resets recycled rows.
        if (mList.getConsigneeAddress().get(position).getAddCode() == 1) {
            viewHolder.tvTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTag.setVisibility(View.GONE);
        }

        // Both click handlers capture the position from this bind and look the address up again
        // when clicked.
        viewHolder.ivAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric address ID is turned into a string by concatenation before it
                // reaches the listener.
                addressEditListener.onAddressEditLister(position, mList.getConsigneeAddress().get(position).getAddId() + "");
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseItemClickListener.onItemClick(position);
            }
        });
        // In trade mode only row 0 gets the check. Every other row, and every row outside trade
        // mode, hides it, so recycled holders drop a stale mark.
        if (IsTrade) {
            if (position == 0) {
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCheck.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivCheck.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null address list yields zero rows instead of an exception.
        if (mList.getConsigneeAddress() != null) {
            return mList.getConsigneeAddress().size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    @Override
    public void onClick(View v) {

    }


    public class ViewHolder extends BaseViewHolder {
        TextViewSFR tvName;
        TextViewSFR tvAddress;
        TextViewFM tvPhone;
        TextViewSFR tvTag;
        ImageView ivAddressEdit, ivCheck;

        public ViewHolder(View rootView) {
            super(rootView);
            this.tvName = rootView.findViewById(R.id.tv_name);
            this.tvAddress = rootView.findViewById(R.id.tv_address);
            this.tvPhone = rootView.findViewById(R.id.tv_phone);
            this.tvTag = rootView.findViewById(R.id.tv_tag);
            this.ivAddressEdit = rootView.findViewById(R.id.iv_address_edit);
            this.ivCheck = rootView.findViewById(R.id.iv_check);
        }
    }

}
