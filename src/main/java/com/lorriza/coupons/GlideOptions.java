package com.lorriza.coupons;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that GlideRequests keeps (Glide's generated API shape).
 */
public final class GlideOptions extends RequestOptions {
}
