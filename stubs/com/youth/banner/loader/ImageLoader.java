/*
 * Stand-in for youth Banner 1.4 (com.youth.banner:banner, not served by any registry here): the
 * base class of image loaders that use a plain ImageView per page; subclasses implement
 * displayImage (the app's util.GlideImageLoader does it with Glide).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
