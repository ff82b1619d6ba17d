/*
 * Holds one batch of order summaries plus an end flag, as a BaseResult that is Serializable
 * together with its entry type. Each OrderListBeans entry carries one order's id, first product
 * name and class, status strings, amount, product count, image URL list, a nullable delete flag
 * and an int refund status. Getters and setters store and return references as given, so the lists
 * are shared, not copied.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends BaseResult implements Serializable {

    private boolean IsEnd;
    private List<OrderListBeans> OrderList;

    /**
     * The getter keeps the field's Is prefix after is, so the JavaBeans property is named isEnd;
     * an unset value reads as false.
     */
    public boolean isIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(boolean IsEnd) {
        this.IsEnd = IsEnd;
    }

    /**
     * Returns the stored list itself, or null when never set, so callers should check before
     * iterating.
     */
    public List<OrderListBeans> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderListBeans> OrderList) {
        this.OrderList = OrderList;
    }

    public static class OrderListBeans implements Serializable {

        private int OrderId;
        private String ItemCode;
        private String ProductName1;
        private String ProductClass1;
        private String ActionStatus;
        private int OrderAmount;
        private String OrderFlag;
        /**
         * Not tied to the size of OrderProductImageUrls; a count of 3 with two URLs is accepted as
         * is.
         */
        private int OrderProductCount;
        private List<String> OrderProductImageUrls;
        /**
         * A Boolean wrapper, so it is null when unset and unboxing it in a condition would throw
         * NullPointerException.
         */
        private Boolean CanDelete;//   是否可以删除订单
        /**
         * An int that reads 0 when unset; no allowed values are checked here.
         */
        private int MayRefundStatus;

        public int getMayRefundStatus() {
            return MayRefundStatus;
        }

        public void setMayRefundStatus(int mayRefundStatus) {
            MayRefundStatus = mayRefundStatus;
        }

        public Boolean getCanDelete() {
            return CanDelete;
        }

        public void setCanDelete(Boolean canDelete) {
            CanDelete = canDelete;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String itemCode) {
            ItemCode = itemCode;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getProductName1() {
            return ProductName1;
        }

        public void setProductName1(String ProductName1) {
            this.ProductName1 = ProductName1;
        }

        public String getProductClass1() {
            return ProductClass1;
        }

        public void setProductClass1(String ProductClass1) {
            this.ProductClass1 = ProductClass1;
        }

        public String getActionStatus() {
            return ActionStatus;
        }

        public void setActionStatus(String ActionStatus) {
            this.ActionStatus = ActionStatus;
        }

        public int getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(int OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getOrderFlag() {
            return OrderFlag;
        }

        public void setOrderFlag(String OrderFlag) {
            this.OrderFlag = OrderFlag;
        }

        public int getOrderProductCount() {
            return OrderProductCount;
        }

        public void setOrderProductCount(int OrderProductCount) {
            this.OrderProductCount = OrderProductCount;
        }

        public List<String> getOrderProductImageUrls() {
            return OrderProductImageUrls;
        }

        public void setOrderProductImageUrls(List<String> OrderProductImageUrls) {
            this.OrderProductImageUrls = OrderProductImageUrls;
        }
    }
}
