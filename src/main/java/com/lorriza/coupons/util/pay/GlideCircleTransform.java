/*
 * Glide transformation that circle-crops the bitmap and then draws a colored ring over its edge on
 * the same bitmap.
 */
package com.lorriza.coupons.util.pay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the image to a circle with a ring of borderWidth px in borderColor.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The cropped bitmap is drawn on directly and returned.
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // The circle fits the shorter side of the result.
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // A stroke is centered on its path, so the radius is reduced by half the border: 100 px
        // wide with border 4 gives radius 48, and the ring covers 46 to 50 px from the center.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and color join the class name in the key, so rings differing in either are cached
        // apart.
        messageDigest.update((getClass().getName() + borderWidth + borderColor).getBytes());
    }
}
