/*
 * Feeds a banner carousel from a list of image URL strings. Each page is an ImageView built in
 * code, filling the page and center-cropped. Each bind starts a Glide request that loads the URL
 * into that view. The inner holder keeps the ImageView itself, so binding needs no view lookup.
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

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated; the ImageView is the holder's root view, sized to fill the whole
        // banner page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Options are rebuilt on every bind: normal priority, only the transformed result cached
        // on disk, no memory cache, so revisiting a page reloads from disk, and corners rounded by
        // 1 pixel.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)//跳过内存缓存
                .transform(new RoundedCorners(1));//圆角
        // Glide.with(itemView) ties the request to that view's host lifecycle, and into() on a
        // recycled holder replaces the request the view had before.
        Glide.with(holder.itemView)
                .asDrawable()
                .load(data)
                .apply(requestOptions)
                .into(holder.imageView);
    }

    /**
     * Being a non-static inner class, each holder also keeps a reference to its adapter.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
