/*
 * Binds CommissionActivity's views by id from a root view and wires its five click targets, the
 * close icon and four tab layouts. Each click target gets a DebouncingOnClickListener that
 * forwards the clicked view to target.onViewClicked, so a click passes ButterKnife's debounce
 * before reaching the activity's aspect. The constructor must run once the layout is in place, and
 * unbind can run only once: it clears the target's fields and removes the listeners, and a second
 * call throws IllegalStateException.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class CommissionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a second unbind is detected.
   */
  private CommissionActivity target;

  /**
   * The five click views are kept only so unbind can remove their listeners.
   */
  private View closeImgClickView;
  private View topLayout1ClickView;
  private View topLayout2ClickView;
  private View topLayout3ClickView;
  private View topLayout4ClickView;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // Searches the whole window from its decor view; if this runs before the layout is set, the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.commission_close_img, "field 'commissionCloseImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, since the same view both fills the
    // field and receives the listener.
    target.commissionCloseImg = Utils.castView(view, R.id.commission_close_img, "field 'commissionCloseImg'", ImageView.class);
    closeImgClickView = view;
    // The listener passes the clicked view, p0, on, and onViewClicked picks its action by that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tab has a label and an underline bound here; setSelectInfoByIndex restyles both.
    target.orderListTopLayout1Tv = Utils.findRequiredViewAsType(source, R.id.commission_top_layout1_tv, "field 'orderListTopLayout1Tv'", TextView.class);
    target.orderListTopLayout1View = Utils.findRequiredView(source, R.id.commission_top_layout1_view, "field 'orderListTopLayout1View'");
    view = Utils.findRequiredView(source, R.id.commission_top_layout1, "field 'commissionTopLayout1' and method 'onViewClicked'");
    target.commissionTopLayout1 = Utils.castView(view, R.id.commission_top_layout1, "field 'commissionTopLayout1'", LinearLayout.class);
    topLayout1ClickView = view;
    // Tab layouts 1 to 4 are wired the same way as the close icon, each with its own listener
    // instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderListTopLayout2Tv = Utils.findRequiredViewAsType(source, R.id.commission_top_layout2_tv, "field 'orderListTopLayout2Tv'", TextView.class);
    target.orderListTopLayout2View = Utils.findRequiredView(source, R.id.commission_top_layout2_view, "field 'orderListTopLayout2View'");
    view = Utils.findRequiredView(source, R.id.commission_top_layout2, "field 'commissionTopLayout2' and method 'onViewClicked'");
    target.commissionTopLayout2 = Utils.castView(view, R.id.commission_top_layout2, "field 'commissionTopLayout2'", LinearLayout.class);
    topLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderListTopLayout3Tv = Utils.findRequiredViewAsType(source, R.id.commission_top_layout3_tv, "field 'orderListTopLayout3Tv'", TextView.class);
    target.orderListTopLayout3View = Utils.findRequiredView(source, R.id.commission_top_layout3_view, "field 'orderListTopLayout3View'");
    view = Utils.findRequiredView(source, R.id.commission_top_layout3, "field 'commissionTopLayout3' and method 'onViewClicked'");
    target.commissionTopLayout3 = Utils.castView(view, R.id.commission_top_layout3, "field 'commissionTopLayout3'", LinearLayout.class);
    topLayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderListTopLayout4Tv = Utils.findRequiredViewAsType(source, R.id.commission_top_layout4_tv, "field 'orderListTopLayout4Tv'", TextView.class);
    target.orderListTopLayout4View = Utils.findRequiredView(source, R.id.commission_top_layout4_view, "field 'orderListTopLayout4View'");
    view = Utils.findRequiredView(source, R.id.commission_top_layout4, "field 'commissionTopLayout4' and method 'onViewClicked'");
    target.commissionTopLayout4 = Utils.castView(view, R.id.commission_top_layout4, "field 'commissionTopLayout4'", LinearLayout.class);
    topLayout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest are display-only views written by the activity's request handling.
    target.commission_no_mx_layout = Utils.findRequiredViewAsType(source, R.id.commission_no_mx_layout, "field 'commission_no_mx_layout'", LinearLayout.class);
    target.commissionMoneyTv = Utils.findRequiredViewAsType(source, R.id.commission_money_tv, "field 'commissionMoneyTv'", TextView.class);
    target.commissionMoneyTv1 = Utils.findRequiredViewAsType(source, R.id.commission_money_tv1, "field 'commissionMoneyTv1'", TextView.class);
    target.commissionMoneyTv2 = Utils.findRequiredViewAsType(source, R.id.commission_money_tv2, "field 'commissionMoneyTv2'", TextView.class);
    target.commissionMoneyTv3 = Utils.findRequiredViewAsType(source, R.id.commission_money_tv3, "field 'commissionMoneyTv3'", TextView.class);
    // commissionRv must be a RecyclerView; initView gives it its layout manager and adapter.
    target.commissionRv = Utils.findRequiredViewAsType(source, R.id.commission_rv, "field 'commissionRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated call fails at the null check above.
    this.target = null;

    // Nulling the fields drops the activity's references to views from this layout.
    target.commissionCloseImg = null;
    target.orderListTopLayout1Tv = null;
    target.orderListTopLayout1View = null;
    target.commissionTopLayout1 = null;
    target.orderListTopLayout2Tv = null;
    target.orderListTopLayout2View = null;
    target.commissionTopLayout2 = null;
    target.orderListTopLayout3Tv = null;
    target.orderListTopLayout3View = null;
    target.commissionTopLayout3 = null;
    target.orderListTopLayout4Tv = null;
    target.orderListTopLayout4View = null;
    target.commissionTopLayout4 = null;
    target.commission_no_mx_layout = null;
    target.commissionMoneyTv = null;
    target.commissionMoneyTv1 = null;
    target.commissionMoneyTv2 = null;
    target.commissionMoneyTv3 = null;
    target.commissionRv = null;

    // Listeners are removed because each anonymous listener holds the target activity; the click
    // views are then dropped too.
    closeImgClickView.setOnClickListener(null);
    closeImgClickView = null;
    topLayout1ClickView.setOnClickListener(null);
    topLayout1ClickView = null;
    topLayout2ClickView.setOnClickListener(null);
    topLayout2ClickView = null;
    topLayout3ClickView.setOnClickListener(null);
    topLayout3ClickView = null;
    topLayout4ClickView.setOnClickListener(null);
    topLayout4ClickView = null;
  }
}
