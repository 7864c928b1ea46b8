/*
 * Binds three views of a MainFragment from the root view it is given and clears them in unbind; it
 * sets no listeners, so unbind only nulls fields and throws if called twice.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.mainHotRv = Utils.findRequiredViewAsType(source, R.id.main_hot_rv, "field 'mainHotRv'", RecyclerView.class);
    target.mainSwf = Utils.findRequiredViewAsType(source, R.id.main_swf, "field 'mainSwf'", SwipeRefreshLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainHotRv = null;
    target.mainSwf = null;
    target.ll_head = null;
  }
}
