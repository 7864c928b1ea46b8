/*
 * Binds the views of an order-details screen to fields on OrderDetailsActivity and routes taps on
 * fourteen of them to the activity's single onViewClicked method. The constructor looks up each
 * view by resource id in the given root, casts it to the field's type, and for clickable views
 * installs a debouncing listener while also keeping the view in a private field. unbind reverses
 * this by nulling every activity field it set and detaching every listener it installed. The
 * constructor must run before the activity reads any bound field, and unbind may run only once per
 * instance.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds this object can release the
 * bindings by calling unbind once.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's view fields; set to null by unbind, and that null
   * value is how a second unbind call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Each ...ClickView field keeps a view that received a listener, so unbind can detach it even
   * when the activity itself has no field for that view.
   */
  private View headBackLayoutClickView;

  private View customerClickView;

  private View moreOrderClickView;

  private View moreOrder2ClickView;

  private View numCopyClickView;

  private View kaquanKhaoCopyClickView;

  private View kaquanKhmiCopyClickView;

  private View ewmNoTv1ClickView;

  private View ewmNextTv2ClickView;

  private View fenyeLeftClickView;

  private View fenyeRightClickView;

  private View kefuLayoutClickView;

  private View urlCopyClickView;

  private View customer2ClickView;

  /**
   * Convenience entry point for an activity whose content is already set, since it searches the
   * whole window's decor view for the ids below.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here uses a Utils method that throws when the id is absent or the view is of the
   * wrong class, so the layout in source must contain all ids listed, or construction fails
   * partway with some fields already set.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // One temporary is reused for each clickable view, because the same view object is needed
    // three times: to cast into the field, to store for unbind, and to attach the listener.
    View view;
    // The description string names both the field and the method, so a missing id produces an
    // error that says which binding failed, for example "field 'unifiedHeadBackLayout' and method
    // 'onViewClicked'".
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails with the field name if it is
    // some other class.
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    headBackLayoutClickView = view;
    // The debouncing listener drops a second tap that arrives before its shared reset runs, so a
    // quick double tap on the back layout reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fourteen listeners call this same method with the tapped view, so onViewClicked must
        // tell them apart, typically by view id; a new clickable id needs a matching branch there.
        target.onViewClicked(clickedView);
      }
    });
    // Views that are only displayed, not clicked, are found and cast in one call and need no
    // stored copy, since unbind has no listener to remove from them.
    target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    // Same three-step pattern as the back layout: find, cast to TextView, keep for unbind, then
    // route taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_des_customer, "field 'orderDesCustomer' and method 'onViewClicked'");
    target.orderDesCustomer = Utils.castView(view, R.id.order_des_customer, "field 'orderDesCustomer'", TextView.class);
    customerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_des_more_order, "field 'orderDesMoreOrder' and method 'onViewClicked'");
    target.orderDesMoreOrder = Utils.castView(view, R.id.order_des_more_order, "field 'orderDesMoreOrder'", TextView.class);
    moreOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_des_more_order2, "field 'orderDesMoreOrder2' and method 'onViewClicked'");
    target.orderDesMoreOrder2 = Utils.castView(view, R.id.order_des_more_order2, "field 'orderDesMoreOrder2'", TextView.class);
    moreOrder2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field names start with oder while the ids also use oder_, so both must be renamed
    // together or the lookup for this field fails.
    target.oderDesBottomLayout = Utils.findRequiredViewAsType(source, R.id.oder_des_bottom_layout, "field 'oderDesBottomLayout'", LinearLayout.class);
    target.oderDesBottomLayout2 = Utils.findRequiredViewAsType(source, R.id.oder_des_bottom_layout2, "field 'oderDesBottomLayout2'", LinearLayout.class);
    target.orderRvImg = Utils.findRequiredViewAsType(source, R.id.order_rv_img, "field 'orderRvImg'", ImageView.class);
    target.orderRvTv2 = Utils.findRequiredViewAsType(source, R.id.order_rv_tv2, "field 'orderRvTv2'", TextView.class);
    target.orderRvTv4 = Utils.findRequiredViewAsType(source, R.id.order_rv_tv4, "field 'orderRvTv4'", TextView.class);
    target.orderDesZt = Utils.findRequiredViewAsType(source, R.id.order_des_zt, "field 'orderDesZt'", TextView.class);
    target.orderDesNum = Utils.findRequiredViewAsType(source, R.id.order_des_num, "field 'orderDesNum'", TextView.class);
    // This copy view is an ImageView, unlike the TextView copy controls further down, so changing
    // its layout class requires changing the cast here and the field type in the activity.
    view = Utils.findRequiredView(source, R.id.order_des_num_copy, "field 'orderDesNumCopy' and method 'onViewClicked'");
    target.orderDesNumCopy = Utils.castView(view, R.id.order_des_num_copy, "field 'orderDesNumCopy'", ImageView.class);
    numCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderDesTime = Utils.findRequiredViewAsType(source, R.id.order_des_time, "field 'orderDesTime'", TextView.class);
    target.orderDesCum = Utils.findRequiredViewAsType(source, R.id.order_des_cum, "field 'orderDesCum'", TextView.class);
    target.orderDesKaquanKhaoTv = Utils.findRequiredViewAsType(source, R.id.order_des_kaquan_khao_tv, "field 'orderDesKaquanKhaoTv'", TextView.class);
    // Two copy controls follow the same bind-and-listen pattern; each has its own stored view so
    // unbind can detach them independently.
    view = Utils.findRequiredView(source, R.id.order_des_kaquan_khao_copy, "field 'orderDesKaquanKhaoCopy' and method 'onViewClicked'");
    target.orderDesKaquanKhaoCopy = Utils.castView(view, R.id.order_des_kaquan_khao_copy, "field 'orderDesKaquanKhaoCopy'", TextView.class);
    kaquanKhaoCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderDesKaquanKhaoLayout = Utils.findRequiredViewAsType(source, R.id.order_des_kaquan_khao_layout, "field 'orderDesKaquanKhaoLayout'", LinearLayout.class);
    target.orderDesKaquanKhmiTv = Utils.findRequiredViewAsType(source, R.id.order_des_kaquan_khmi_tv, "field 'orderDesKaquanKhmiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_des_kaquan_khmi_copy, "field 'orderDesKaquanKhmiCopy' and method 'onViewClicked'");
    target.orderDesKaquanKhmiCopy = Utils.castView(view, R.id.order_des_kaquan_khmi_copy, "field 'orderDesKaquanKhmiCopy'", TextView.class);
    kaquanKhmiCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderDesKaquanKhmiLayout = Utils.findRequiredViewAsType(source, R.id.order_des_kaquan_khmi_layout, "field 'orderDesKaquanKhmiLayout'", LinearLayout.class);
    target.orderDesKaquanLayout = Utils.findRequiredViewAsType(source, R.id.order_des_kaquan_layout, "field 'orderDesKaquanLayout'", LinearLayout.class);
    target.orderDesEwmImg = Utils.findRequiredViewAsType(source, R.id.order_des_ewm_img, "field 'orderDesEwmImg'", ImageView.class);
    // The two controls bound here both forward to onViewClicked, while orderDesEwmNextTv22 further
    // down is bound only as a field and gets no listener.
    view = Utils.findRequiredView(source, R.id.order_des_ewm_no_tv1, "field 'orderDesEwmNoTv1' and method 'onViewClicked'");
    target.orderDesEwmNoTv1 = Utils.castView(view, R.id.order_des_ewm_no_tv1, "field 'orderDesEwmNoTv1'", TextView.class);
    ewmNoTv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_des_ewm_next_tv2, "field 'orderDesEwmNextTv2' and method 'onViewClicked'");
    target.orderDesEwmNextTv2 = Utils.castView(view, R.id.order_des_ewm_next_tv2, "field 'orderDesEwmNextTv2'", TextView.class);
    ewmNextTv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderDesEwmLayout = Utils.findRequiredViewAsType(source, R.id.order_des_ewm_layout, "field 'orderDesEwmLayout'", LinearLayout.class);
    target.orderDesTishi = Utils.findRequiredViewAsType(source, R.id.order_des_tishi, "field 'orderDesTishi'", TextView.class);
    target.orderDesRemark = Utils.findRequiredViewAsType(source, R.id.order_des_remark, "field 'orderDesRemark'", TextView.class);
    target.orderDesRemark22 = Utils.findRequiredViewAsType(source, R.id.order_des_remark22, "field 'orderDesRemark22'", TextView.class);
    // The scroll container is typed as the AndroidX NestedScrollView, so the layout must use that
    // class rather than the platform ScrollView or the cast fails.
    target.orderDesNes = Utils.findRequiredViewAsType(source, R.id.order_des_nes, "field 'orderDesNes'", NestedScrollView.class);
    // The field name and the id differ here: orderTime is found at order_rv_tv3_time, and
    // orderTitle at order_des_title, so a search by field name will not find the id.
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_rv_tv3_time, "field 'orderTime'", TextView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_des_title, "field 'orderTitle'", TextView.class);
    target.orderNoMsgLayout = Utils.findRequiredViewAsType(source, R.id.order_des_nomsg_layout, "field 'orderNoMsgLayout'", LinearLayout.class);
    target.orderDesEwmNextTv22 = Utils.findRequiredViewAsType(source, R.id.order_des_ewm_next_tv22, "field 'orderDesEwmNextTv22'", TextView.class);
    target.orderDesEwmNextLayout = Utils.findRequiredViewAsType(source, R.id.order_des_ewm_next_layout, "field 'orderDesEwmNextLayout'", LinearLayout.class);
    target.orderDesUrlLayout = Utils.findRequiredViewAsType(source, R.id.order_details_url_layout, "field 'orderDesUrlLayout'", LinearLayout.class);
    target.orderDesUrTv = Utils.findRequiredViewAsType(source, R.id.order_details_url_tv, "field 'orderDesUrTv'", TextView.class);
    // orderDesYxqTv is read from oder_des_bottom_youxiaoqi_tv, another field whose name does not
    // follow its id.
    target.orderDesYxqTv = Utils.findRequiredViewAsType(source, R.id.oder_des_bottom_youxiaoqi_tv, "field 'orderDesYxqTv'", TextView.class);
    target.order_details_activity_kajuan_layout = Utils.findRequiredViewAsType(source, R.id.order_details_activity_kajuan_layout, "field 'order_details_activity_kajuan_layout'", LinearLayout.class);
    // The left and right images both forward to onViewClicked; which direction was tapped is known
    // only from the view passed in.
    view = Utils.findRequiredView(source, R.id.order_details_fenye_left_img, "field 'orderDetailsFenyeLeftImg' and method 'onViewClicked'");
    target.orderDetailsFenyeLeftImg = Utils.castView(view, R.id.order_details_fenye_left_img, "field 'orderDetailsFenyeLeftImg'", ImageView.class);
    fenyeLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details_fenye_right_img, "field 'orderDetailsFenyeRightImg' and method 'onViewClicked'");
    target.orderDetailsFenyeRightImg = Utils.castView(view, R.id.order_details_fenye_right_img, "field 'orderDetailsFenyeRightImg'", ImageView.class);
    fenyeRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two fields are bound as plain View with no cast, so any view class in the layout is
    // accepted for them.
    target.order_des_more_order_view = Utils.findRequiredView(source, R.id.order_des_more_order_view, "field 'order_des_more_order_view'");
    target.order_des_more_order_view2 = Utils.findRequiredView(source, R.id.order_des_more_order_view2, "field 'order_des_more_order_view2'");
    target.order_my_deagst_Laupit = Utils.findRequiredViewAsType(source, R.id.order_my_deagst_Laupit, "field 'order_my_deagst_Laupit'", LinearLayout.class);
    target.order_des_chognzhi_layout = Utils.findRequiredViewAsType(source, R.id.order_des_chognzhi_layout, "field 'order_des_chognzhi_layout'", LinearLayout.class);
    target.order_des_goumai_layout = Utils.findRequiredViewAsType(source, R.id.order_des_goumai_layout, "field 'order_des_goumai_layout'", LinearLayout.class);
    target.order_des_chognzhi_time = Utils.findRequiredViewAsType(source, R.id.order_des_chognzhi_time, "field 'order_des_chognzhi_time'", TextView.class);
    // This binding has no activity field and only a method in its description, so the stored
    // kefuLayoutClickView is the sole reference this object keeps, and it exists only to remove
    // the listener in unbind.
    view = Utils.findRequiredView(source, R.id.kefu_layout, "method 'onViewClicked'");
    kefuLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Click-only binding like the one above; the activity cannot reach this view through a field
    // and sees it only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_details_url_copy, "method 'onViewClicked'");
    urlCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the fourteen click bindings; customer2 forwards to the same handler as
    // orderDesCustomer, so the two are told apart only by id.
    view = Utils.findRequiredView(source, R.id.order_des_customer2, "method 'onViewClicked'");
    customer2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, otherwise the
   * fields and listeners below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being cleared, so the clearing below still has the
    // activity to work on.
    OrderDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again, so callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps means that if a later step throws, a repeat call
    // still fails at the check above rather than clearing twice.
    this.target = null;

    // All 48 activity fields set in the constructor are nulled, so the activity stops holding
    // views once bindings are released.
    target.unifiedHeadBackLayout = null;
    target.unifiedHeadBackCloseTv = null;
    target.unifiedHeadTitleTx = null;
    target.orderDesCustomer = null;
    target.orderDesMoreOrder = null;
    target.orderDesMoreOrder2 = null;
    target.oderDesBottomLayout = null;
    target.oderDesBottomLayout2 = null;
    target.orderRvImg = null;
    target.orderRvTv2 = null;
    target.orderRvTv4 = null;
    target.orderDesZt = null;
    target.orderDesNum = null;
    target.orderDesNumCopy = null;
    target.orderDesTime = null;
    target.orderDesCum = null;
    target.orderDesKaquanKhaoTv = null;
    target.orderDesKaquanKhaoCopy = null;
    target.orderDesKaquanKhaoLayout = null;
    target.orderDesKaquanKhmiTv = null;
    target.orderDesKaquanKhmiCopy = null;
    target.orderDesKaquanKhmiLayout = null;
    target.orderDesKaquanLayout = null;
    target.orderDesEwmImg = null;
    target.orderDesEwmNoTv1 = null;
    target.orderDesEwmNextTv2 = null;
    target.orderDesEwmLayout = null;
    target.orderDesTishi = null;
    target.orderDesRemark = null;
    target.orderDesRemark22 = null;
    target.orderDesNes = null;
    target.orderTime = null;
    target.orderTitle = null;
    target.orderNoMsgLayout = null;
    target.orderDesEwmNextTv22 = null;
    target.orderDesEwmNextLayout = null;
    target.orderDesUrlLayout = null;
    target.orderDesUrTv = null;
    target.orderDesYxqTv = null;
    target.order_details_activity_kajuan_layout = null;
    target.orderDetailsFenyeLeftImg = null;
    target.orderDetailsFenyeRightImg = null;
    target.order_des_more_order_view = null;
    target.order_des_more_order_view2 = null;
    target.order_my_deagst_Laupit = null;
    target.order_des_chognzhi_layout = null;
    target.order_des_goumai_layout = null;
    target.order_des_chognzhi_time = null;

    // Each listener captures the activity, so removing it from the view drops the view's reference
    // to the activity before the stored view itself is nulled.
    headBackLayoutClickView.setOnClickListener(null);
    headBackLayoutClickView = null;
    customerClickView.setOnClickListener(null);
    customerClickView = null;
    moreOrderClickView.setOnClickListener(null);
    moreOrderClickView = null;
    moreOrder2ClickView.setOnClickListener(null);
    moreOrder2ClickView = null;
    numCopyClickView.setOnClickListener(null);
    numCopyClickView = null;
    kaquanKhaoCopyClickView.setOnClickListener(null);
    kaquanKhaoCopyClickView = null;
    kaquanKhmiCopyClickView.setOnClickListener(null);
    kaquanKhmiCopyClickView = null;
    ewmNoTv1ClickView.setOnClickListener(null);
    ewmNoTv1ClickView = null;
    ewmNextTv2ClickView.setOnClickListener(null);
    ewmNextTv2ClickView = null;
    fenyeLeftClickView.setOnClickListener(null);
    fenyeLeftClickView = null;
    fenyeRightClickView.setOnClickListener(null);
    fenyeRightClickView = null;
    // The three click-only views are detached in the same way, even though the activity never had
    // fields for them.
    kefuLayoutClickView.setOnClickListener(null);
    kefuLayoutClickView = null;
    urlCopyClickView.setOnClickListener(null);
    urlCopyClickView = null;
    // After this line every listener this binding installed has been removed and every stored view
    // is null, leaving nothing attached from this object.
    customer2ClickView.setOnClickListener(null);
    customer2ClickView = null;
  }
}
