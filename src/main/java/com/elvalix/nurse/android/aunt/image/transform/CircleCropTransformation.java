/*
 * A Glide bitmap transformation that cuts the centre square out of the decoded bitmap and masks it
 * to a circle. transform hands every bitmap to cropToCircle. That method paints a white disc on a
 * square ARGB_4444 bitmap, taken from the pool or newly created. It then draws the square crop
 * over the disc with SRC_IN, so only pixels inside the disc remain.
 */
package com.elvalix.nurse.android.aunt.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {

    public CircleCropTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Every size goes through the circle crop, one already outWidth by outHeight as well.
        return cropToCircle(pool, toTransform);
    }

    /**
     * 以图片中心为准裁剪为圆形
     */
    private Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
        Bitmap circle;
        if (source == null)
            return null;
        // The square's side is the shorter edge, and x and y centre it: a 300 by 200 source gives
        // size 200, x 50 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        circle = pool.get(size, size, Bitmap.Config.ARGB_4444);
        if (circle == null) {
            circle = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_4444);
        }
        // The crop is drawn into the pooled bitmap as well as into a new one.
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Canvas canvas = new Canvas(circle);
        Paint circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(15);
        circlePaint.setAntiAlias(true);
        canvas.drawCircle(size / 2.0f, size / 2.0f, size / 2.0f,
                circlePaint);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // SRC_IN keeps source pixels only where the destination, the white disc, is already
        // opaque, so everything outside the circle stays transparent.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(squared, 0, 0, bitmapPaint);

        return circle;
    }

    @Override
    public String getId() {
        // Glide builds cache keys from this id, so every instance counts as the same
        // transformation.
        return getClass().getName();
    }
}
