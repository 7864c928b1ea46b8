package com.lorriza.coupons.util.glideview;

/**
 * Center-crops the image and rounds the chosen corners by radius px, as GlideRoundTransform does
 * for all of them.
 */
public class GlideRoundedCornersTransform extends GlideRoundTransform {

    public enum CornerType {
        ALL
    }

    public GlideRoundedCornersTransform(int radius, CornerType cornerType) {
        super(null, radius);
    }
}
