/*
 * Stand-in for youth Banner 1.4 (com.youth.banner:banner, not served by any registry here): the
 * banner style constants. Only NOT_INDICATOR is used by the app; CIRCLE_INDICATOR is the default.
 */
package com.youth.banner;

public class BannerConfig {
    /** No page indicator. */
    public static final int NOT_INDICATOR = 0;
    /** A row of dots, the selected page's dot highlighted (the default style). */
    public static final int CIRCLE_INDICATOR = 1;
}
