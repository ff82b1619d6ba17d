package com.raltenia.cakell.util;

/**
 * Holder of the listener type that reports whether a form's fields are all filled in. Nothing
 * in the app sets one yet (RebackPassWordActivity declares its field and leaves it null).
 */
public class EdittextAllCheckUtil {

    public interface textChangeListener {
        void textChange(boolean isHasContent);
    }
}
