/*
 * Binds the title, back header, list and refresh layout of a NewExclusiveActivity, and sends
 * back-header taps to its no-argument onViewClicked, which in turn goes through SingleClickAspect.
 * unbind may run only once; it nulls the four fields and removes the one listener this class set.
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

public class NewExclusiveActivity_ViewBinding implements Unbinder {
  private NewExclusiveActivity target;

  private View unifiedHeadBackLayoutView;

  @UiThread
  public NewExclusiveActivity_ViewBinding(NewExclusiveActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // the required ids throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExclusiveActivity_ViewBinding(final NewExclusiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because onViewClicked takes no arguments. Taps are also
        // debounced here by DebouncingOnClickListener before the aspect sees them.
        target.onViewClicked();
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.newExclusiveRv = Utils.findRequiredViewAsType(source, R.id.new_exclusive_rv, "field 'newExclusiveRv'", RecyclerView.class);
    target.newExclusiveSwf = Utils.findRequiredViewAsType(source, R.id.new_exclusive_swf, "field 'newExclusiveSwf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExclusiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.newExclusiveRv = null;
    // After this, the activity's refresh listener finds newExclusiveSwf null, which is why that
    // listener null-checks it.
    target.newExclusiveSwf = null;

    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
  }
}
