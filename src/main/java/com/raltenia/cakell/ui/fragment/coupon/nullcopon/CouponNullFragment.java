package com.raltenia.cakell.ui.fragment.coupon.nullcopon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.raltenia.cakell.R;

/**
 * Page of a coupon tab whose list is null: shows only the empty-coupon placeholder
 * (common_null_coupon, the same layout the coupon adapters show for an empty list).
 */
public class CouponNullFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_null_coupon, container, false);
    }
}
