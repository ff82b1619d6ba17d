package com.raltenia.cakell.ui.activity.shopcar;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.ui.fragment.three.Three2Fragment;

/**
 * Stand-alone cart screen (opened from goods detail, orders, web pages): hosts the cart fragment
 * Three2Fragment, whose back arrow finishes this activity.
 */
public class ShopCarActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // After a re-creation the fragment manager has already restored the fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_shop_car) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_shop_car, new Three2Fragment()).commit();
        }
    }
}
