/*
 * Adds two lists of search strings, HotSearch and HistorySearch, to BaseResult; the getters return
 * the stored list objects themselves, so either can be null when never set and must be checked
 * before iterating.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchBean extends BaseResult implements Serializable {

    private List<String> HotSearch;
    private List<String> HistorySearch;

    public List<String> getHotSearch() {
        return HotSearch;
    }

    public void setHotSearch(List<String> HotSearch) {
        this.HotSearch = HotSearch;
    }

    public List<String> getHistorySearch() {
        return HistorySearch;
    }

    public void setHistorySearch(List<String> HistorySearch) {
        this.HistorySearch = HistorySearch;
    }
}
