/*
 * Binds PayResultActivity's five annotated fields to views looked up under a root view, and routes
 * clicks on three of them to the activity's onViewClicked(View). Each clickable view is also kept
 * in a field of this binding so that unbind can detach its listener. unbind nulls the activity's
 * fields and these listeners. A second call to unbind throws, because target is cleared first and
 * checked on entry.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a repeated unbind is detected.
   */
  private PayResultActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View unifiedHeadBackLayoutView;

  private View payResutlToOrderView;

  private View payResutlToMainView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // With no root view given, the lookup runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before assigning it to the
    // activity field.
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so the lookup and the type check happen in one call and no
    // view is kept for unbind.
    target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_resutl_to_order, "field 'payResutlToOrder' and method 'onViewClicked'");
    target.payResutlToOrder = Utils.castView(view, R.id.pay_resutl_to_order, "field 'payResutlToOrder'", TextView.class);
    payResutlToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_resutl_to_main, "field 'payResutlToMain' and method 'onViewClicked'");
    target.payResutlToMain = Utils.castView(view, R.id.pay_resutl_to_main, "field 'payResutlToMain'", TextView.class);
    payResutlToMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // Guards a second unbind, because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadBackCloseTv = null;
    target.unifiedHeadTitleTx = null;
    target.payResutlToOrder = null;
    target.payResutlToMain = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referring to it.
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
    payResutlToOrderView.setOnClickListener(null);
    payResutlToOrderView = null;
    payResutlToMainView.setOnClickListener(null);
    payResutlToMainView = null;
  }
}
