package com.raltenia.cakell.interfaces;

/**
 * Click on a list row.
 */
public interface BaseItemClickListener {
    void onItemClick(int position);
}
