package com.raltenia.cakell.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One SKU (规格) of a product, in GoodsDetailBean.ItemBean.SkuList and ShopCarListBean's cart
 * lines. ItemCode is the SKU's own item code; CakeInfo holds up to four info lines (size, servings,
 * ...), empty ones are skipped.
 */
public class SkuListBean implements Serializable {

    private String ItemCode;
    private String SkuName;
    private String ItemName;
    private String ImageUrl;
    private String Price;
    private List<String> CakeInfo;

    public String getItemCode() {
        return ItemCode;
    }

    public String getSkuName() {
        return SkuName;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getPrice() {
        return Price;
    }

    public List<String> getCakeInfo() {
        return CakeInfo;
    }
}
