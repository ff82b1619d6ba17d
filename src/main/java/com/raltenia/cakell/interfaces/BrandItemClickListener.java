package com.raltenia.cakell.interfaces;

/**
 * Click on a brand tile of the home page (HomeBrandAdapter).
 */
public interface BrandItemClickListener {
    void onBrandItemClick(int position);
}
