/*
 * Static helpers that each build one Glide request: take a context, load a URL string or drawable
 * resource id, optionally cache everything on disk, fix a target size or crop to a circle, and
 * deliver the result into the ImageView. Calls share no state and need no particular order.
 */
package com.elvalix.nurse.android.aunt.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvalix.nurse.android.aunt.image.transform.CircleCropTransformation;

public class ImageLoader {

    public static void loadUrl(Context ctx, String url, ImageView img) {
        Glide.with(ctx)
                .load(url)
                .into(img);
    }

    /**
     * Uses the view's own context, so no Context argument is needed.
     */
    public static void loadUrlFromView(String url, ImageView img) {
        Glide.with(img.getContext())
                .load(url)
                .into(img);
    }

    /**
     * override makes Glide decode at w by h pixels rather than at the view's size.
     */
    public static void loadUrlResized(Context ctx, String url, int w, int h,
                                      ImageView img) {
        Glide.with(ctx)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(w, h)
                .into(img);
    }

    public static void loadResource(Context ctx, int res, ImageView img) {
        Glide.with(ctx)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    public static void loadResourceResized(Context ctx, int res, int w, int h,
                                           ImageView img) {
        Glide.with(ctx)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(w, h)
                .into(img);
    }

    /**
     * Decodes at size by size, then crops to a circle whose diameter is the shorter side of the
     * decoded bitmap; loadUrlCircle below does the same for a URL, using the view's context.
     */
    public static void loadResourceCircle(Context ctx, int res, int size,
                                          ImageView img) {
        Glide.with(ctx)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(size, size)
                .transform(new CircleCropTransformation(ctx))
                .into(img);
    }

    public static void loadUrlCircle(String url, int size, ImageView img) {
        Glide.with(img.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(size, size)
                .transform(new CircleCropTransformation(img.getContext()))
                .into(img);
    }

}
