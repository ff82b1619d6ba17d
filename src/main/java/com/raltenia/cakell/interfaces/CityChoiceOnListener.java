package com.raltenia.cakell.interfaces;

/**
 * A city was chosen.
 */
public interface CityChoiceOnListener {
    void OnCityChoiceListener(String city);
}
