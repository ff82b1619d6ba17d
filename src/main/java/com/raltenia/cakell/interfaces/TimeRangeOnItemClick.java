package com.raltenia.cakell.interfaces;

/**
 * A delivery time slot was chosen (TimeRangeAdapter).
 */
public interface TimeRangeOnItemClick {
    void onTimeRangeListener(int position);
}
