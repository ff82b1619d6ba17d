package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

/**
 * ProductCount and CurrentProductIndex read 0 when unset, and nothing here keeps the index within
 * the count. NextItemCode is separate from ItemCode and stays null until set.
 */
public class EvaluateGoodsBean extends BaseResult implements Serializable {

    private String ProductName;
    private String ProductImageUrl;
    private int ProductCount;
    private int CurrentProductIndex;
    private String OrderId;
    private String ItemCode;
    private String NextItemCode;


    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductImageUrl() {
        return ProductImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        ProductImageUrl = productImageUrl;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public int getCurrentProductIndex() {
        return CurrentProductIndex;
    }

    public void setCurrentProductIndex(int currentProductIndex) {
        CurrentProductIndex = currentProductIndex;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getNextItemCode() {
        return NextItemCode;
    }

    public void setNextItemCode(String nextItemCode) {
        NextItemCode = nextItemCode;
    }
}
