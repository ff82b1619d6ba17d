/*
 * Stand-in for PictureSelector 2.5 (com.github.LuckSiege.PictureSelector, not served by any registry
 * here): the image-loading engine handed to the selector (the app's util.GlideEngine implements it).
 * The stand-in selector uses the system camera and picker, so it only needs plain image loading.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface ImageEngine {

    /** Loads the image at {@code url} (a path, file or content Uri string) into {@code imageView}. */
    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
