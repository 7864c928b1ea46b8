/*
 * Binds AllClassActivity's header back layout, title text, RecyclerView and SwipeRefreshLayout
 * from the window's decor view. It also sets a debouncing listener on the back layout that calls
 * the activity's no-argument onViewClicked. unbind clears those four fields and that listener, and
 * it may run only once.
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

public class AllClassActivity_ViewBinding implements Unbinder {
  private AllClassActivity target;

  private View backLayoutView;

  @UiThread
  public AllClassActivity_ViewBinding(AllClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllClassActivity_ViewBinding(final AllClassActivity target, View source) {
    this.target = target;

    View view;
    // Only the back layout gets a listener, so it alone is kept in backLayoutView for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These lookups throw if the id is missing from the layout or the view is not of the requested
    // class.
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.allClassRv = Utils.findRequiredViewAsType(source, R.id.all_class_rv, "field 'allClassRv'", RecyclerView.class);
    target.allClassSwf = Utils.findRequiredViewAsType(source, R.id.all_class_swf, "field 'allClassSwf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing allClassSwf here is why getChannel's callbacks check it for null before stopping
    // the spinner.
    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.allClassRv = null;
    target.allClassSwf = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
