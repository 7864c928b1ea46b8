/*
 * Registers an app-level Glide module with no custom options, so Glide runs with its default
 * setup.
 */
package com.lorriza.coupons;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {

}
