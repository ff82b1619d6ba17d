/*
 * Stand-in for PictureSelector 2.5 (com.github.LuckSiege.PictureSelector, not served by any registry
 * here). Instead of the library's own album and camera screens it uses the system ones:
 * PictureSelector.create(activity).openCamera(..)/openGallery(..).maxSelectNum(n).forResult(code)
 * starts MediaStore.ACTION_IMAGE_CAPTURE (output to a new MediaStore image when one can be made) or
 * Intent.ACTION_GET_CONTENT "image/*" for a result to that activity; in onActivityResult,
 * obtainMultipleResult(data) turns the result into LocalMedia entries, read in this order:
 *  1. the Intent's ClipData Uris, else its data Uri (file:// -> its path; content:// -> the Uri
 *     string, with a copy in the cache directory as getAndroidQToPath),
 *  2. the camera's thumbnail Bitmap extra "data" (saved as a JPEG in the cache directory),
 *  3. the MediaStore image the last camera request asked the camera to write.
 * At most maxSelectNum entries are returned. Only the members the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    static Context appContext;
    /** MediaStore image the last camera request asked the camera to write, until read. */
    static Uri pendingCameraUri;
    /** maxSelectNum of the last request. */
    static int lastMaxSelectNum;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /** The pictures chosen in the system camera or picker; see the class comment. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null && clipData.getItemCount() > 0) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    addUri(result, clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                addUri(result, data.getData());
            } else if (data.getParcelableExtra("data") instanceof Bitmap) {
                File file = saveBitmap((Bitmap) data.getParcelableExtra("data"));
                if (file != null) {
                    result.add(new LocalMedia(file.getAbsolutePath(), null));
                }
            }
        }
        if (result.isEmpty() && pendingCameraUri != null) {
            addUri(result, pendingCameraUri);
        }
        pendingCameraUri = null;
        if (lastMaxSelectNum > 0) {
            while (result.size() > lastMaxSelectNum) {
                result.remove(result.size() - 1);
            }
        }
        return result;
    }

    private static void addUri(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            File copy = copyToCache(uri);
            if (copy != null) {
                result.add(new LocalMedia(uri.toString(), copy.getAbsolutePath()));
            }
        } else if (uri.getPath() != null) {
            result.add(new LocalMedia(uri.getPath(), null));
        }
    }

    private static File cacheFile(String extension) {
        if (appContext == null) {
            return null;
        }
        File dir = new File(appContext.getCacheDir(), "PictureSelector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "IMG_" + System.nanoTime() + "." + extension);
    }

    private static File copyToCache(Uri uri) {
        if (appContext == null) {
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        String extension = null;
        String type = resolver.getType(uri);
        if (type != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        File target = cacheFile(extension != null ? extension : "jpg");
        if (target == null) {
            return null;
        }
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException | RuntimeException e) {
            target.delete();
            return null;
        }
    }

    private static File saveBitmap(Bitmap bitmap) {
        File target = cacheFile("jpg");
        if (target == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return target;
        } catch (IOException e) {
            target.delete();
            return null;
        }
    }
}
