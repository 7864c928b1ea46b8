/*
 * Fills an AutoPollAdapter.ViewHolders' text and image fields from its item view by id. unbind
 * clears those fields and may run once; a second call throws.
 */
package com.lorriza.coupons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class AutoPollAdapter$ViewHolders_ViewBinding implements Unbinder {
  private AutoPollAdapter.ViewHolders target;

  @UiThread
  public AutoPollAdapter$ViewHolders_ViewBinding(AutoPollAdapter.ViewHolders target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the item layout or the view found has another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.lunbo_tv, "field 'tvName'", TextView.class);
    target.Comment = Utils.findRequiredViewAsType(source, R.id.lunbo_img, "field 'Comment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoPollAdapter.ViewHolders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.Comment = null;
  }
}
