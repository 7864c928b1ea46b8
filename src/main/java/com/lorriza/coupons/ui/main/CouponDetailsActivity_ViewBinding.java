/*
 * Binds the views of a CouponDetailsActivity to its fields, wires six of them to the activity's
 * onViewClicked(View), and undoes all of it in unbind. The constructor runs once per binding and
 * looks up every id from a source view. A missing id, or a view of the wrong class, throws
 * IllegalStateException at that moment rather than later. unbind may be called only once; it
 * clears the activity's fields and detaches each listener it set.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;
import com.lorriza.coupons.view.HorizontalViewPager;
import com.lorriza.coupons.view.rv.AutoPollRecyclerView;
import com.youth.banner.Banner;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CouponDetailsActivity target;

  /**
   * Each clickable view is also held here so unbind can remove its listener without reading back
   * the activity's field, which unbind has already set to null by then.
   */
  private View unifiedHeadBackLayoutView;

  private View couponTvView;

  private View couponJianView;

  private View couponJiaView;

  private View couponTv22View;

  private View couponTv2View;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    // Uses the window's decor view as the search root, so call it only after the activity's
    // content view is set; otherwise the required ids are not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first and then cast, so the same View can be stored typed
    // in the activity, kept in a local field and given a listener. The description string is used
    // only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    // Each listener passes the tapped view to the same onViewClicked(View), so that method must
    // tell the six sources apart by the view or its id. DebouncingOnClickListener drops further
    // taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_tv, "field 'couponTv' and method 'onViewClicked'");
    target.couponTv = Utils.castView(view, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    couponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponRelayout = Utils.findRequiredViewAsType(source, R.id.coupon_relayout, "field 'couponRelayout'", RelativeLayout.class);
    target.couponBanner = Utils.findRequiredViewAsType(source, R.id.coupon_banner, "field 'couponBanner'", Banner.class);
    // Several fields here are named differently from their ids: coupon_lunbo to couponLunboRv,
    // c_viewPager to mViewPager, coupon_realyout3 to couponRelsyotu33. Renaming either side must
    // be matched on the other.
    target.couponLunboRv = Utils.findRequiredViewAsType(source, R.id.coupon_lunbo, "field 'couponLunboRv'", AutoPollRecyclerView.class);
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coupon_jian, "field 'couponJian' and method 'onViewClicked'");
    target.couponJian = Utils.castView(view, R.id.coupon_jian, "field 'couponJian'", ImageView.class);
    couponJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'couponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_jia, "field 'couponJia' and method 'onViewClicked'");
    target.couponJia = Utils.castView(view, R.id.coupon_jia, "field 'couponJia'", ImageView.class);
    couponJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponRemark2 = Utils.findRequiredViewAsType(source, R.id.coupon_remark2, "field 'couponRemark2'", TextView.class);
    target.coupon_des_yxq_tv = Utils.findRequiredViewAsType(source, R.id.coupon_des_yxq_tv, "field 'coupon_des_yxq_tv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.c_viewPager, "field 'mViewPager'", HorizontalViewPager.class);
    target.couponRelsyotu33 = Utils.findRequiredViewAsType(source, R.id.coupon_realyout3, "field 'couponRelsyotu33'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.coupon_tv22, "field 'couponTv22' and method 'onViewClicked'");
    target.couponTv22 = Utils.castView(view, R.id.coupon_tv22, "field 'couponTv22'", TextView.class);
    couponTv22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_tv2, "field 'couponTv2' and method 'onViewClicked'");
    target.couponTv2 = Utils.castView(view, R.id.coupon_tv2, "field 'couponTv2'", TextView.class);
    couponTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponNumTv2 = Utils.findRequiredViewAsType(source, R.id.coupon_num_tv, "field 'couponNumTv2'", TextView.class);
    target.couponTopImg = Utils.findRequiredViewAsType(source, R.id.coupon_top_img, "field 'couponTopImg'", ImageView.class);
    target.couponNoVipLayout = Utils.findRequiredViewAsType(source, R.id.coupon_des_novip_layout, "field 'couponNoVipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsActivity target = this.target;
    // Throws on a second call. target is captured in a local first so the activity's fields can
    // still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.couponTv = null;
    target.couponRelayout = null;
    target.couponBanner = null;
    target.couponLunboRv = null;
    target.couponRv = null;
    target.couponJian = null;
    target.couponNum = null;
    target.couponJia = null;
    target.couponRemark2 = null;
    target.coupon_des_yxq_tv = null;
    target.mViewPager = null;
    target.couponRelsyotu33 = null;
    target.couponTv22 = null;
    target.couponTv2 = null;
    target.couponNumTv2 = null;
    target.couponTopImg = null;
    target.couponNoVipLayout = null;

    // Detaching the listeners drops the anonymous listeners' captured reference to the activity,
    // so the views no longer keep it reachable through their click handlers.
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
    couponTvView.setOnClickListener(null);
    couponTvView = null;
    couponJianView.setOnClickListener(null);
    couponJianView = null;
    couponJiaView.setOnClickListener(null);
    couponJiaView = null;
    couponTv22View.setOnClickListener(null);
    couponTv22View = null;
    couponTv2View.setOnClickListener(null);
    couponTv2View = null;
  }
}
