/*
 * Connects OrderActivity's annotated fields and click handler to the views of its layout through
 * ButterKnife. The constructor looks up each view by id and casts it to the field's type. For the
 * back header and the four tabs it also installs a click listener that forwards to onViewClicked,
 * and it keeps those five views in fields so the listeners can be removed later. unbind nulls
 * every bound field and listener and may run only once; after that, the activity's view fields are
 * null.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared.
   */
  private OrderActivity target;

  /**
   * The views that received click listeners, kept so unbind can detach each one.
   */
  private View unifiedHeadBackLayoutView;

  private View orderListTopLayout4ClickView;

  private View orderListTopLayout3ClickView;

  private View orderListTopLayout2ClickView;

  private View orderListTopLayout1ClickView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the activity window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    // castView checks that the view really is a LinearLayout before assigning it.
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread. It passes the clicked view, whose id selects the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.orderSwf = Utils.findRequiredViewAsType(source, R.id.order_swf, "field 'orderSwf'", SwipeRefreshLayout.class);
    target.orderActNomsgLayout = Utils.findRequiredViewAsType(source, R.id.order_act_nomsg_layout, "field 'orderActNomsgLayout'", LinearLayout.class);
    target.orderActOkLayout = Utils.findRequiredViewAsType(source, R.id.order_act_ok_layout, "field 'orderActOkLayout'", RelativeLayout.class);
    target.orderListTopLayout1Tv = Utils.findRequiredViewAsType(source, R.id.order_list_top_layout1_tv, "field 'orderListTopLayout1Tv'", TextView.class);
    // Indicator views are bound as plain View, so no cast is needed.
    target.orderListTopLayout1View = Utils.findRequiredView(source, R.id.order_list_top_layout1_view, "field 'orderListTopLayout1View'");
    view = Utils.findRequiredView(source, R.id.order_list_top_layout1, "field 'orderListTopLayout1' and method 'onViewClicked'");
    target.orderListTopLayout1 = Utils.castView(view, R.id.order_list_top_layout1, "field 'orderListTopLayout1'", LinearLayout.class);
    orderListTopLayout1ClickView = view;
    // Each tab's listener passes its own view, so onViewClicked tells the four tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderListTopLayout2Tv = Utils.findRequiredViewAsType(source, R.id.order_list_top_layout2_tv, "field 'orderListTopLayout2Tv'", TextView.class);
    target.orderListTopLayout2View = Utils.findRequiredView(source, R.id.order_list_top_layout2_view, "field 'orderListTopLayout2View'");
    view = Utils.findRequiredView(source, R.id.order_list_top_layout2, "field 'orderListTopLayout2' and method 'onViewClicked'");
    target.orderListTopLayout2 = Utils.castView(view, R.id.order_list_top_layout2, "field 'orderListTopLayout2'", LinearLayout.class);
    orderListTopLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderListTopLayout3Tv = Utils.findRequiredViewAsType(source, R.id.order_list_top_layout3_tv, "field 'orderListTopLayout3Tv'", TextView.class);
    target.orderListTopLayout3View = Utils.findRequiredView(source, R.id.order_list_top_layout3_view, "field 'orderListTopLayout3View'");
    view = Utils.findRequiredView(source, R.id.order_list_top_layout3, "field 'orderListTopLayout3' and method 'onViewClicked'");
    target.orderListTopLayout3 = Utils.castView(view, R.id.order_list_top_layout3, "field 'orderListTopLayout3'", LinearLayout.class);
    orderListTopLayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderListTopLayout4Tv = Utils.findRequiredViewAsType(source, R.id.order_list_top_layout4_tv, "field 'orderListTopLayout4Tv'", TextView.class);
    target.orderListTopLayout4View = Utils.findRequiredView(source, R.id.order_list_top_layout4_view, "field 'orderListTopLayout4View'");
    view = Utils.findRequiredView(source, R.id.order_list_top_layout4, "field 'orderListTopLayout4' and method 'onViewClicked'");
    target.orderListTopLayout4 = Utils.castView(view, R.id.order_list_top_layout4, "field 'orderListTopLayout4'", LinearLayout.class);
    orderListTopLayout4ClickView = view;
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
    OrderActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call is caught by the check above.
    this.target = null;

    // Once these are null, the activity's own null checks, such as the ones on orderSwf, skip
    // their work.
    target.unifiedHeadBackLayout = null;
    target.unifiedHeadBackCloseTv = null;
    target.unifiedHeadTitleTx = null;
    target.orderRv = null;
    target.orderSwf = null;
    target.orderActNomsgLayout = null;
    target.orderActOkLayout = null;
    target.orderListTopLayout1Tv = null;
    target.orderListTopLayout1View = null;
    target.orderListTopLayout1 = null;
    target.orderListTopLayout2Tv = null;
    target.orderListTopLayout2View = null;
    target.orderListTopLayout2 = null;
    target.orderListTopLayout3Tv = null;
    target.orderListTopLayout3View = null;
    target.orderListTopLayout3 = null;
    target.orderListTopLayout4Tv = null;
    target.orderListTopLayout4View = null;
    target.orderListTopLayout4 = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // activity through this binding.
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
    orderListTopLayout1ClickView.setOnClickListener(null);
    orderListTopLayout1ClickView = null;
    orderListTopLayout2ClickView.setOnClickListener(null);
    orderListTopLayout2ClickView = null;
    orderListTopLayout3ClickView.setOnClickListener(null);
    orderListTopLayout3ClickView = null;
    orderListTopLayout4ClickView.setOnClickListener(null);
    orderListTopLayout4ClickView = null;
  }
}
