/*
 * Models a shopping-cart result: three int totals for the cart as a whole plus three lists, one
 * per nested row type, covering items in the cart, hot items shown with it and items that cannot
 * be bought. The nested classes are plain holders with no behaviour. Nothing here recomputes the
 * totals from the lists, so CartNum, CartSelectNum and CartTotalAmount keep whatever was stored
 * even after a caller edits or removes a row.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ShopCarListBean extends BaseResult implements Serializable {

    /**
     * The counters are independent fields: none is derived from CartList, so after a local change
     * such as removing a row they can disagree with the list until new values are set.
     */
    private int CartNum;
    private int CartSelectNum;
    /**
     * An int like CartListBean.ItemPrice, whereas HotCakeListBean.ItemPrice is a String, so prices
     * from the two lists cannot be compared without parsing the latter.
     */
    private int CartTotalAmount;
    private List<CartListBean> CartList;
    private List<HotCakeListBean> HotCakeList;
    private List<NotAvailableCartBean> NotAvailableCart;

    public List<NotAvailableCartBean> getNotAvailableCart() {
        return NotAvailableCart;
    }

    public void setNotAvailableCart(List<NotAvailableCartBean> notAvailableCart) {
        NotAvailableCart = notAvailableCart;
    }

    public List<HotCakeListBean> getHotCakeList() {
        return HotCakeList;
    }

    public void setHotCakeList(List<HotCakeListBean> hotCakeList) {
        HotCakeList = hotCakeList;
    }

    public int getCartTotalAmount() {
        return CartTotalAmount;
    }

    public void setCartTotalAmount(int CartTotalAmount) {
        this.CartTotalAmount = CartTotalAmount;
    }

    public int getCartSelectNum() {
        return CartSelectNum;
    }

    public void setCartSelectNum(int CartSelectNum) {
        this.CartSelectNum = CartSelectNum;
    }

    public int getCartNum() {
        return CartNum;
    }

    public void setCartNum(int CartNum) {
        this.CartNum = CartNum;
    }

    public List<CartListBean> getCartList() {
        return CartList;
    }

    public void setCartList(List<CartListBean> CartList) {
        this.CartList = CartList;
    }

    /**
     * One row of CartList. IsChooseBuy is an int rather than a boolean, so callers test it against
     * specific values. ItemQuantity and ItemPrice are kept apart and never multiplied here, so a
     * row total such as 2 × 1500 = 3000 is for the caller to compute.
     */
    public static class CartListBean {

        private String AddTime;
        private String ItemCode;
        private int IsChooseBuy;
        private String ItemImage;
        private String ItemClass;
        private String ItemName;
        private String ItemDeliveryTips;
        private int ItemQuantity;
        private int ItemPrice;

        /**
         * SkuList and SkuName are stored independently; nothing here keeps SkuName in step with
         * any entry of SkuList.
         */
        private List<SkuListBean> SkuList;
        private String SkuName;

        public List<SkuListBean> getSkuList() {
            return SkuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            SkuList = skuList;
        }

        public String getSkuName() {
            return SkuName;
        }

        public void setSkuName(String skuName) {
            SkuName = skuName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public int getIsChooseBuy() {
            return IsChooseBuy;
        }

        public void setIsChooseBuy(int IsChooseBuy) {
            this.IsChooseBuy = IsChooseBuy;
        }

        public String getItemImage() {
            return ItemImage;
        }

        public void setItemImage(String ItemImage) {
            this.ItemImage = ItemImage;
        }

        public String getItemClass() {
            return ItemClass;
        }

        public void setItemClass(String ItemClass) {
            this.ItemClass = ItemClass;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getItemDeliveryTips() {
            return ItemDeliveryTips;
        }

        public void setItemDeliveryTips(String ItemDeliveryTips) {
            this.ItemDeliveryTips = ItemDeliveryTips;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int ItemQuantity) {
            this.ItemQuantity = ItemQuantity;
        }

        public int getItemPrice() {
            return ItemPrice;
        }

        public void setItemPrice(int ItemPrice) {
            this.ItemPrice = ItemPrice;
        }
    }

    /**
     * One row of NotAvailableCart; it carries only display fields and a code, with no price or
     * quantity, and names its image ItemPic where the other row types use ItemImage, so code
     * treating rows alike must map the two names.
     */
    public static class NotAvailableCartBean {
        private String ItemPic;
        private String Class1;
        private String ItemName;
        private String ItemCode;

        public String getItemPic() {
            return ItemPic;
        }

        public void setItemPic(String itemPic) {
            ItemPic = itemPic;
        }

        public String getClass1() {
            return Class1;
        }

        public void setClass1(String class1) {
            Class1 = class1;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String itemCode) {
            ItemCode = itemCode;
        }
    }

    /**
     * One row of HotCakeList. ItemPrice here is a String, so a value such as "15.00" must be
     * parsed before any arithmetic; Instro, declared after the accessors, is an ordinary field
     * like the rest.
     */
    public static class HotCakeListBean {

        private String ItemCode;
        private String ItemImage;
        private String ItemName;
        private String ItemPrice;

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String itemCode) {
            ItemCode = itemCode;
        }

        public String getItemImage() {
            return ItemImage;
        }

        public void setItemImage(String itemImage) {
            ItemImage = itemImage;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getItemPrice() {
            return ItemPrice;
        }

        public void setItemPrice(String itemPrice) {
            ItemPrice = itemPrice;
        }

        private String Instro;

        public String getInstro() {
            return Instro;
        }

        public void setInstro(String instro) {
            Instro = instro;
        }
    }
}
