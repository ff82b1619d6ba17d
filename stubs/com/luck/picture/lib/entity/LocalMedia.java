/*
 * Stand-in for PictureSelector 2.5 (not served by any registry here): one selected picture. getPath
 * is a file path, or a content:// Uri string; for a content Uri, getAndroidQToPath is the path of a
 * copy of it in the app's cache directory.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final String androidQToPath;

    public LocalMedia(String path, String androidQToPath) {
        this.path = path;
        this.androidQToPath = androidQToPath;
    }

    public String getPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }
}
