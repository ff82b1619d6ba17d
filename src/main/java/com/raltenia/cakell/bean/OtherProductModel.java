/*
 * Holds four public string fields initialised to empty strings, never null unless assigned.
 */
package com.raltenia.cakell.bean;

import java.io.Serializable;

public class OtherProductModel implements Serializable {
    public String bannerId = "";
    public String bannerName = "";
    public String imageUrl = "";
    public String htmlUrl = "";
}
