/*
 * Butterknife binding for BdActivity: the constructor looks up each annotated view by id, stores
 * it in the activity's fields and gives the back layout a debouncing click listener that calls
 * onViewClicked. unbind reverses all of this, and the activity and its views are held only between
 * construction and unbind.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class BdActivity_ViewBinding implements Unbinder {
  private BdActivity target;

  private View unifiedHeadBackLayoutView;

  @UiThread
  public BdActivity_ViewBinding(BdActivity target) {
    // Searches the whole window's decor view, so it must run after the content view is set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BdActivity_ViewBinding(final BdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.bdShangwuTv = Utils.findRequiredViewAsType(source, R.id.bd_shangwu_tv, "field 'bdShangwuTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BdActivity target = this.target;
    // A second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadBackCloseTv = null;
    target.unifiedHeadTitleTx = null;
    target.bdShangwuTv = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which
    // clearing the fields alone would not do.
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
  }
}
