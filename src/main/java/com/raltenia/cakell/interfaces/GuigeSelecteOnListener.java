package com.raltenia.cakell.interfaces;

/**
 * A spec (规格) chip was tapped in GuiGeAdapter.
 */
public interface GuigeSelecteOnListener {
    void onGeigeSelecteLinstener(int position);
}
