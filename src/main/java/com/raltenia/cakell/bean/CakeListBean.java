/*
 * One page of goods. It extends the raw BaseResult for the status fields and adds a page title,
 * the IsEnd flag, the product entries and, on brand lists, the brand header.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a goods list or search. IsEnd is true on the last page; BrandInfo is the header of a
 * brand's list.
 */
public class CakeListBean extends BaseResult implements Serializable {

    private String Title;
    private boolean IsEnd;
    /**
     * Entries of this page only; a later page arrives as a separate reply.
     */
    private List<ProductListBean> ProductList;
    private BrandInfoBean BrandInfo;

    public String getTitle() {
        return Title;
    }

    public boolean isIsEnd() {
        return IsEnd;
    }

    public List<ProductListBean> getProductList() {
        return ProductList;
    }

    public BrandInfoBean getBrandInfo() {
        return BrandInfo;
    }

    /**
     * Brand header shown above a brand's list: main and logo pictures plus the brand name and
     * introduction text.
     */
    public static class BrandInfoBean implements Serializable {
        private String MainPic;
        private String LogoPic;
        private String BrandName;
        private String BrandIntro;

        public String getMainPic() {
            return MainPic;
        }

        public String getLogoPic() {
            return LogoPic;
        }

        public String getBrandName() {
            return BrandName;
        }

        public String getBrandIntro() {
            return BrandIntro;
        }
    }

    /**
     * One product tile of the page. ItemCode identifies the product, while Price and Sales stay
     * strings, so they are shown as received and must be parsed before any arithmetic.
     */
    public static class ProductListBean implements Serializable {
        private String ItemCode;
        private String Name;
        private String Image;
        private String Price;
        /**
         * Number sold, as text; "0" hides the label.
         */
        private String Sales;
        private String BrandName;
        /**
         * Pre-booking notice text for the product, carried as received.
         */
        private String PreBookingTips;

        public String getItemCode() {
            return ItemCode;
        }

        public String getName() {
            return Name;
        }

        public String getImage() {
            return Image;
        }

        public String getPrice() {
            return Price;
        }

        public String getSales() {
            return Sales;
        }

        public String getBrandName() {
            return BrandName;
        }

        public String getPreBookingTips() {
            return PreBookingTips;
        }
    }
}
