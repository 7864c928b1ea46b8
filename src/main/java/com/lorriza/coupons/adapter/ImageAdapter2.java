/*
 * Same banner carousel binding as ImageAdapter: a list of URL strings, one full-page,
 * center-cropped ImageView per page, each filled by a Glide request on bind. The request is built
 * without an explicit asDrawable call.
 */
package com.lorriza.coupons.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter2 extends BannerAdapter<String, ImageAdapter2.BannerViewHolder> {

    public ImageAdapter2(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder's root is this code-built ImageView, matching the parent in both directions;
        // nothing is inflated.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Fresh options per bind: disk cache of the transformed resource only, memory cache
        // skipped, rounded corners of 1 pixel.
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)                                //优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)//跳过内存缓存
                .transform(new RoundedCorners(1));//圆角
        // load on the request manager already asks for a Drawable, so this loads the same way as
        // the explicit asDrawable chain in ImageAdapter.
        Glide.with(holder.itemView)
                .load(data)
                .apply(options)
                .into(holder.imageView);
    }

    /**
     * Inner, non-static holder that keeps the page ImageView for direct access when binding.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
