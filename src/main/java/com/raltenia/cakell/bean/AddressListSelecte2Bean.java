package com.raltenia.cakell.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of choosing/saving an address for checkout or an unpaid order. With DataStatus "204"
 * CurrentCart lists the items that cannot be delivered to the chosen area, OrderInfoItemNum is the
 * number of items in the checkout, and NavigateTo is a page explaining the delivery range.
 */
public class AddressListSelecte2Bean implements Serializable {

    private String Message;
    private String NavigateTo;
    private int OrderInfoItemNum;
    private List<CurrentCartBean> CurrentCart;

    public String getMessage() {
        return Message;
    }

    public String getNavigateTo() {
        return NavigateTo;
    }

    public int getOrderInfoItemNum() {
        return OrderInfoItemNum;
    }

    public List<CurrentCartBean> getCurrentCart() {
        return CurrentCart;
    }

    public static class CurrentCartBean implements Serializable {
        private String ItemPic;
        private String ItemName;
        private String Class1;

        public String getItemPic() {
            return ItemPic;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getClass1() {
            return Class1;
        }
    }
}
