package com.raltenia.cakell.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 再次购买: the items of the order that cannot be put into the cart again.
 */
public class BuyAgainBean implements Serializable {

    private List<CannotBuyBean> CannotBuy;

    public List<CannotBuyBean> getCannotBuy() {
        return CannotBuy;
    }

    public static class CannotBuyBean implements Serializable {
        private String ItemImageUrl;
        private String ProductName;

        public String getItemImageUrl() {
            return ItemImageUrl;
        }

        public String getProductName() {
            return ProductName;
        }
    }
}
