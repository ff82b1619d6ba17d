/*
 * Extends Glide's RequestManager so that every request-building call returns the app's
 * GlideRequest type and every stored option set is a GlideOptions, which lets callers chain the
 * app-level option methods without casting. The base manager creates requests through as(), which
 * is overridden here to build a GlideRequest. That is why the casts in the narrowed methods below
 * succeed. Each wrapper just forwards to the base implementation and narrows the return type, so
 * behaviour such as lifecycle-bound pausing and clearing stays in RequestManager.
 */
package com.raltenia.cakell.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * The lifecycle and tree node are handed straight to RequestManager, which uses them to pause,
     * resume and clear this manager's requests along with the owning screen.
     */
    public GlideRequests(final Glide glide, final Lifecycle lifecycle,
                         final RequestManagerTreeNode treeNode,
                         final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(final RequestOptions toSet) {
        // Options that are already GlideOptions are stored as they are. Any other RequestOptions
        // are copied into a fresh GlideOptions through apply, so later chained calls always see
        // the app's option type.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull final Class<ResourceType> resourceClass) {
        // This is the single factory for requests. asBitmap, asDrawable, load, download and the
        // others all reach it through the base class.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull final RequestOptions requestOptions) {
        // Merges the given options into the current defaults. The base method returns this
        // manager, so the cast is to the same object.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull final RequestOptions requestOptions) {
        // Replaces the defaults outright. The base class routes them through setRequestOptions
        // above.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public GlideRequests addDefaultRequestListener(@Nullable final RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable final Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable final Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable final String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable final Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable final File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    /**
     * The id may name either a raw resource or a drawable resource.
     */
    @SuppressWarnings("deprecation")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable final Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable final URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable final byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Catch-all model overload. Glide picks the loader from the runtime type of the model.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable final Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        // Fetches the source data into the disk cache and hands back the cached File instead of a
        // decoded image.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> download(@Nullable final Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        // Requests the result as a File and skips the memory cache.
        return (GlideRequest<File>) super.asFile();
    }
}
