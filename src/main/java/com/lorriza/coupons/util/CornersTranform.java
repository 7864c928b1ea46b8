package com.lorriza.coupons.util;

import android.content.Context;

import com.lorriza.coupons.util.glideview.GlideRoundTransform;

/**
 * Center-crops the image and rounds its corners by radius px, as GlideRoundTransform does.
 */
public class CornersTranform extends GlideRoundTransform {

    public CornersTranform(Context context, int radius) {
        super(context, radius);
    }
}
