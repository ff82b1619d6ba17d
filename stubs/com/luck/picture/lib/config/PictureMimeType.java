/*
 * Stand-in for PictureSelector 2.5 (not served by any registry here): the media kinds a selection
 * can be opened for. Only images are used.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
