/*
 * Binds ShopListActivity's five view fields under a root view and sets a click listener on one of
 * them, the back layout. Because the activity's handler takes no argument, the listener drops the
 * clicked view and calls onViewClicked(). unbind nulls the five fields and that one listener, and
 * it throws if it is called twice.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View unifiedHeadBackLayoutView;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Uses the activity window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked() takes no parameter.
        target.onViewClicked();
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    // The two lists and the refresh layout are bound without listeners. ShopListActivity sets
    // their adapters and refresh callback itself.
    target.shopListRv1 = Utils.findRequiredViewAsType(source, R.id.shop_list_rv1, "field 'shopListRv1'", RecyclerView.class);
    target.shopListRv2 = Utils.findRequiredViewAsType(source, R.id.shop_list_rv2, "field 'shopListRv2'", RecyclerView.class);
    target.shopListSwf = Utils.findRequiredViewAsType(source, R.id.shop_list_swf, "field 'shopListSwf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // target is nulled just after this check, so a second unbind always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.shopListRv1 = null;
    target.shopListRv2 = null;
    target.shopListSwf = null;

    // Only this view ever got a listener, so it is the only one cleared.
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
  }
}
