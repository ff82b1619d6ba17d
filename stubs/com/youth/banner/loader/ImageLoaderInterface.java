/*
 * Stand-in for youth Banner 1.4 (com.youth.banner:banner, not served by any registry here): how the
 * banner gets a view for a page and fills it with one entry of the image list.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /** Shows {@code path} (an entry of the list given to Banner.setImages) in {@code imageView}. */
    void displayImage(Context context, Object path, T imageView);

    /** Creates the view of one page. */
    T createImageView(Context context);
}
