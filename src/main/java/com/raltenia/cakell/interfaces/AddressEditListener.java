package com.raltenia.cakell.interfaces;

/**
 * Edit icon of an address row (AddressListAdapter).
 */
public interface AddressEditListener {
    void onAddressEditLister(int position, String addId);
}
