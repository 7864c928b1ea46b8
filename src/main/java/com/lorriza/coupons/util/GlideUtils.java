/*
 * Wraps Glide so each call site loads one image into an ImageView with a fixed preset: priority,
 * disk-cache policy, memory-cache choice, placeholder and error drawables, and a shape transform
 * such as center crop with rounded corners, a circle crop, or one of the custom round-corner
 * transforms. Every method is static and builds fresh request options, applies them to a Glide
 * request tied to the given Context, and hands the result to the view, so no state passes between
 * calls. dip2px is the one helper here, used by the dp-based methods to turn a radius into pixels
 * before it reaches a transform.
 */
package com.lorriza.coupons.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorriza.coupons.util.glideview.GlideRoundTransform;
import com.lorriza.coupons.util.glideview.GlideRoundedCornersTransform;

public class GlideUtils {
    private static Glide myGlide;

    private static final String TAG = "ImageLoaderUtils";

    /**
     * Center-crops, then rounds the corners by roundCorner pixels, showing placeholderImg while
     * loading and errorImg on failure. Because the memory cache is skipped, each bind reads from
     * disk again, where RESOURCE stores the already transformed result rather than the source
     * data.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholderImg, int errorImg, int roundCorner) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholderImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .transform(new CenterCrop(), new RoundedCorners(roundCorner));
        // Glide.with(context) ties the request to that context's lifecycle, and into(imageView)
        // cancels any earlier request on the same view, so a recycled view ends up showing only
        // its latest url; the crossfade then fades from the placeholder to the image.
        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 简单使用
     */
    public static void load2(Context context, ImageView imageView, String url, int errorImg) {

        // With no transform set, Glide picks the scaling from the view's scaleType; with no
        // placeholder, the view is blank until the image fades in.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true);

        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Same preset as the six-argument load, minus the placeholder and error drawables, so a failed
     * load leaves the view empty. RoundedCorners rejects a radius of zero or less, so roundCorner
     * must be positive here as well.
     */
    public static void load(Context context, ImageView imageView, String url, int roundCorner) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .transform(new CenterCrop(), new RoundedCorners(roundCorner));
        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * roundCorner is the corner radius in pixels and must be above zero.
     */
    public static void load(Context context, ImageView imageView, Object obj, int roundCorner, int errorImg) {
        // Taking an Object lets one method serve urls, files, uris or resource ids, since Glide
        // picks the loader from the model's runtime type.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(errorImg)
                .skipMemoryCache(true)
                .transform(new CenterCrop(), new RoundedCorners(roundCorner));
        Glide.with(context).asDrawable()
                .load(obj)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * fitCenter chooses between fitting the whole image inside the view and filling the view by
     * cropping; a 400x200 image in a 100x100 view becomes 100x50 with FitCenter but 100x100 with
     * CenterCrop, and the corners are rounded afterwards in both cases.
     */
    public static void load(Context context, ImageView imageView, Object obj, int roundCorner, int errorImg, boolean fitCenter) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(errorImg)
                .skipMemoryCache(true);
        if (fitCenter) {
            // The returned options are discarded, so this relies on transform() changing options
            // in place. The scaling goes first and the rounded corners after it.
            options.transform(new FitCenter(), new RoundedCorners(roundCorner));
        } else {
            options.transform(new CenterCrop(), new RoundedCorners(roundCorner));
        }
        Glide.with(context).asDrawable()
                .load(obj)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * The memory cache stays on here, unlike in the rounded-corner loads. The later transform(new
     * CircleCrop()) replaces the bitmap transform that centerCrop() set, so the circle shape comes
     * from CircleCrop alone.
     */
    public static void loadCircleCrop(Context context, ImageView imageView, String url, int errorImg) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(errorImg)
                .skipMemoryCache(false)
                .centerCrop()
                .transform(new CircleCrop());
        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }

    /**
     * Same as the four-argument loadCircleCrop but with no error drawable, so a failed load leaves
     * the view empty.
     */
    public static void loadCircleCrop(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .centerCrop()
                .transform(new CircleCrop());

        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }


    /**
     * cr reaches GlideRoundTransform exactly as given, with no dp conversion, while
     * loadCricleByUrl2 converts it first. No disk-cache strategy is set, so Glide's default
     * applies, and no crossfade is requested.
     */
    public static void loadCricleByUrl88(Context context, ImageView imageView, String url, int cr, int defaultId) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(defaultId)
                .error(defaultId)
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(context, cr));
        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Here cr is in dp: at a density of 3, cr 8 becomes 8 * 3 + 0.5 = 24.5, cast down to 24
     * pixels. With no placeholder, the view stays blank until the crossfade.
     */
    public static void loadCricleByUrl2(Context context, ImageView imageView, String url, int cr, int defaultId) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .error(defaultId)
                .skipMemoryCache(false)
                .transform(new GlideRoundTransform(context,
                        dip2px(context, cr))
                );
        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    //v4 填充图片
    public static void loadCricleByUrl4(Context context, ImageView imageView, String url, int cr, int defaultId) {
        // The MultiTransformation wraps one transform, built with the pixel radius from dip2px and
        // CornerType.ALL. RequestOptions.bitmapTransform starts fresh options, so priority, disk
        // caching and the memory cache keep Glide's defaults.
        Transformation transformation = new MultiTransformation(new GlideRoundedCornersTransform(dip2px(context, cr), GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(context).asDrawable()
                .load(url)
                .apply(RequestOptions.bitmapTransform(transformation).placeholder(defaultId))
                .into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCricle(Context context, ImageView imageView, String url, int defaultId) {
        // circleCrop() makes the circle before caching, so the RESOURCE disk entry already holds
        // the circular result. defaultId covers loading and failure, and no crossfade is set.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(defaultId)
                .error(defaultId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .circleCrop();
        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 图片转为圆形
     */
    public static void loadCricle(Context context, String url, ImageView imageView, int defaultId) {
        // Same as the other loadCricle, but url and imageView swap places in the parameter list,
        // which is what tells the two overloads apart; with no placeholder, defaultId appears only
        // on failure.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .error(defaultId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .circleCrop();
        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, which rounds positive
     * results to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28. For negative input
     * the cast truncates toward zero, so -10dp gives -27.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }


    /**
     * 加载本地图片并添加圆角
     */
    public static void loadImgId(Context context, ImageView imageView, int id, int errorImg, int loadingErrorImg, int roundCorner) {
        // transform(new CornersTranform(...)) replaces the bitmap transform that centerCrop() set,
        // and roundCorner is handed over without dp conversion. loadingErrorImg is the drawable
        // shown on failure.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .error(loadingErrorImg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .transform(new CornersTranform(context, roundCorner));
        // load(int) treats id as an Android resource id; with no asDrawable() call, the request
        // still produces a Drawable, Glide's default type.
        Glide.with(context)
                .load(id)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }

    /**
     * 图片转为圆形
     */
    public static void loadCircle(Context context, final ImageView imageView,
                                  String url, int placeholder, int errorImg) {
        // dontAnimate() and a crossfade transition are both set here, and GlideCircleTransform
        // replaces the centerCrop() bitmap transform.
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL)
                .dontAnimate()    //强制不执行
                .placeholder(placeholder)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .transform(new GlideCircleTransform());
        // The result goes to a target bound to imageView, so a new load there cancels the one
        // before and decodes at the view's size; the drawable is set by hand in onResourceReady.
        Glide.with(context).asDrawable()
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(new DrawableImageViewTarget(imageView) {
                    // This override does not call super, so the target's transition handling is
                    // skipped: the crossfade requested above never plays and the image appears at
                    // once.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * 将图片转圆形
     */
    public static void loadCircle(Context context, ImageView target, String model, int placeholder) {
        // placeholder serves as both the placeholder and the error image. The memory cache is
        // skipped.
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL)
                .placeholder(placeholder)
                .error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .skipMemoryCache(true)
                .transform(new GlideCircleTransform());
        // With no transition requested, the circle replaces the placeholder without a fade.
        Glide.with(context).asDrawable()
                .load(model)
                .apply(options)
                .into(target);
    }

    /**
     * cr is in dp. placeholder is used both while loading and on failure, and the memory cache
     * stays on.
     */
    public static void loadCircle99(Context context, ImageView target, String model, int cr,
                                    int placeholder) {
        // cr is turned from dp into pixels before it goes to GlideRoundedCornersTransform with
        // CornerType.ALL. The options start from bitmapTransform, so priority and disk caching
        // keep Glide's defaults.
        Transformation transformation = new MultiTransformation(new GlideRoundedCornersTransform(dip2px(context, cr), GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(context).asDrawable()
                .load(model)
                .apply(RequestOptions.bitmapTransform(transformation).placeholder(placeholder).error(placeholder).skipMemoryCache(false))
                .into(target);
    }

    /**
     * Same as loadCircle99, but with no placeholder; errorImg appears only on failure.
     */
    public static void loadCircle991(Context context, ImageView target, String model, int cr,
                                     int errorImg) {
        // As in loadCircle99, the options start from bitmapTransform, so priority and disk caching
        // keep Glide's defaults.
        Transformation transformation = new MultiTransformation(new GlideRoundedCornersTransform(dip2px(context, cr), GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(context).asDrawable()
                .load(model)
                .apply(RequestOptions.bitmapTransform(transformation)
                                .error(errorImg)
                                .skipMemoryCache(false)
                )
                .into(target);
    }

    /**
     * Accepts any Glide model. cr is in dp, and errorImg appears only on failure.
     */
    public static void loadRadiusImg(Context context, ImageView imageView, Object model, int cr,
                                     int errorImg) {
        Transformation transformation = new MultiTransformation(new GlideRoundedCornersTransform(dip2px(context, cr), GlideRoundedCornersTransform.CornerType.ALL));
        // Without a placeholder, the view is blank while loading.
        RequestOptions options = RequestOptions.bitmapTransform(transformation).error(errorImg).skipMemoryCache(false);
        Glide.with(context).asDrawable()
                .load(model)
                .apply(options)
                .into(imageView);
    }


    /**
     * Builds the same request as loadCircle99: the same transform, one drawable for both
     * placeholder and error, and the memory cache on.
     */
    public static void loadCircle998(Context context, ImageView target, String model, int cr,
                                     int placeholder) {
        Transformation transformation = new MultiTransformation(new GlideRoundedCornersTransform(dip2px(context, cr), GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(context).asDrawable()
                .load(model)
                .apply(RequestOptions.bitmapTransform(transformation).placeholder(placeholder).error(placeholder).skipMemoryCache(false))
                .into(target);
    }

    /**
     * Plain load with no transform and no placeholder; errorImg appears only on failure.
     */
    public static void loadCircle6(Context context, ImageView target, String model, int errorImg) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // With no transform set, Glide derives the scaling from target's scaleType.
        Glide.with(context).asDrawable()
                .load(model)
                .apply(options)
                .into(target);

    }
}
