package com.raltenia.cakell.interfaces;

/**
 * Click on a category tile: type code, keyword and sort order (null if the tile has none) of the
 * goods list to open.
 */
public interface ClassOnItemClickListener {
    void OnClassItemClick(String type, String keyword, String orderBy);
}
