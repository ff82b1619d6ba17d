/*
 * Holds a list result: the outer object carries whatever BaseResult supplies plus a list of
 * ItemsBean rows, and each row is a flat set of values with accessors. Nothing here validates or
 * transforms data, so getters return exactly what was last set, and unset fields read as null, 0
 * or 0.0.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

public class EvaluateListBean extends BaseResult implements Serializable {

    /**
     * Starts as null, not empty, until setItems is called, so callers must check for null before
     * iterating; setItems keeps the caller's list itself rather than a copy.
     */
    private ArrayList<ItemsBean> Items;

    public ArrayList<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(ArrayList<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Static and Serializable, so rows can be created without an outer instance and can be
     * serialized along with the ArrayList that holds them.
     */
    public static class ItemsBean implements Serializable {

        private String Cpmc;
        private int Cpsl;
        private double Cpjg;
        private int CommentState;
        private String Cppp;
        private int Gmrid;
        private String Class;
        private String ItemImageUrl;

        public String getItemImageUrl() {
            return ItemImageUrl;
        }

        public void setItemImageUrl(String itemImageUrl) {
            ItemImageUrl = itemImageUrl;
        }

        public String getCpmc() {
            return Cpmc;
        }

        public void setCpmc(String Cpmc) {
            this.Cpmc = Cpmc;
        }

        public int getCpsl() {
            return Cpsl;
        }

        public void setCpsl(int Cpsl) {
            this.Cpsl = Cpsl;
        }

        public double getCpjg() {
            return Cpjg;
        }

        public void setCpjg(double Cpjg) {
            this.Cpjg = Cpjg;
        }

        public int getCommentState() {
            return CommentState;
        }

        public void setCommentState(int CommentState) {
            this.CommentState = CommentState;
        }

        public String getCppp() {
            return Cppp;
        }

        public void setCppp(String Cppp) {
            this.Cppp = Cppp;
        }

        public int getGmrid() {
            return Gmrid;
        }

        public void setGmrid(int Gmrid) {
            this.Gmrid = Gmrid;
        }
    }
}
