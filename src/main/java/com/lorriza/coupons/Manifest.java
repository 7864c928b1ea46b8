/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.lorriza.coupons;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lorriza.coupons.permission.JPUSH_MESSAGE";
  }
}
