package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * Criteria of a goods list, passed to GoodsListActivity / BrandGoodsListActivity as the "listKey"
 * extra. search = true opens the keyword search mode; orderBy null keeps the default sort.
 */
public class GoodsListKeyBean implements Serializable {

    private String typeCode;
    private String keyword;
    private String orderBy;
    private Boolean search;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public Boolean getSearch() {
        return search;
    }

    public void setSearch(Boolean search) {
        this.search = search;
    }
}
