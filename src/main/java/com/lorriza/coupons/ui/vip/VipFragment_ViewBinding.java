/*
 * Wires VipFragment's views for ButterKnife. The constructor looks each view up in source by id,
 * checks its type and stores it in the fragment's field; three of them also get a debouncing click
 * listener that forwards to myCountOnClick. Those three views are kept in this object's own fields
 * so that unbind can detach their listeners after it has nulled every fragment field. unbind works
 * once per binding.
 */
package com.lorriza.coupons.ui.vip;

import android.view.View;
import android.widget.ImageView;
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

/**
 * Binds VipFragment's 22 fields. Three views send their clicks to myCountOnClick(View).
 */
public class VipFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private VipFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View vipBottomTvView;

  private View vipFgXufeiTvView;

  /**
   * This view has no fragment field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View vipQihaokafuwuTvView;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted text only names the field in that error.
    target.vipFgLayout1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout1, "field 'vipFgLayout1'", LinearLayout.class);
    target.mainMoreLayout = Utils.findRequiredViewAsType(source, R.id.main_more_layout, "field 'mainMoreLayout'", LinearLayout.class);
    target.mainVipRightImg2 = Utils.findRequiredViewAsType(source, R.id.main_vip_right_img2, "field 'mainVipRightImg2'", ImageView.class);
    target.vipFgVipRemark = Utils.findRequiredViewAsType(source, R.id.vip_fg_vip_n_remark, "field 'vipFgVipRemark'", TextView.class);
    target.vipFgRv1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_rv1, "field 'vipFgRv1'", RecyclerView.class);
    target.vipFgTv1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_tv1, "field 'vipFgTv1'", TextView.class);
    // The view is fetched once and then cast, so the same object serves as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.vip_bottom_tv, "field 'vipBottomTv' and method 'myCountOnClick'");
    target.vipBottomTv = Utils.castView(view, R.id.vip_bottom_tv, "field 'vipBottomTv'", TextView.class);
    vipBottomTvView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCountOnClick(p0);
      }
    });
    target.vipFgLayout2Rv1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout2_rv1, "field 'vipFgLayout2Rv1'", RecyclerView.class);
    target.vipFgLayout2Tv1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout2_tv1, "field 'vipFgLayout2Tv1'", TextView.class);
    target.vipFgLayout2Tv2 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout2_tv2, "field 'vipFgLayout2Tv2'", TextView.class);
    target.vipFgImg = Utils.findRequiredViewAsType(source, R.id.vip_fg_img, "field 'vipFgImg'", ImageView.class);
    target.vipFgTv2 = Utils.findRequiredViewAsType(source, R.id.vip_fg_tv2, "field 'vipFgTv2'", TextView.class);
    target.vipFgLayout4Rv = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout4_rv, "field 'vipFgLayout4Rv'", RecyclerView.class);
    target.vipFgSwf = Utils.findRequiredViewAsType(source, R.id.vip_fg_swf, "field 'vipFgSwf'", SwipeRefreshLayout.class);
    target.vipFgLayout2 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout2, "field 'vipFgLayout2'", LinearLayout.class);
    target.vipFgLayout3 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout3, "field 'vipFgLayout3'", LinearLayout.class);
    target.vipFgLayout33 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout33, "field 'vipFgLayout33'", LinearLayout.class);
    target.vipFgTitleTv = Utils.findRequiredViewAsType(source, R.id.vip_fg_title_tv, "field 'vipFgTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_fg_xufei_tv, "field 'vipFgXufeiTv' and method 'myCountOnClick'");
    // castView checks for ImageView here, so a TextView with this id in the layout would throw.
    target.vipFgXufeiTv = Utils.castView(view, R.id.vip_fg_xufei_tv, "field 'vipFgXufeiTv'", ImageView.class);
    vipFgXufeiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCountOnClick(p0);
      }
    });
    target.vipFgLayout5 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout5, "field 'vipFgLayout5'", LinearLayout.class);
    target.vipFgLayout4 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout4, "field 'vipFgLayout4'", LinearLayout.class);
    target.vipFgTv4 = Utils.findRequiredViewAsType(source, R.id.vip_fg_tv4, "field 'vipFgTv4'", TextView.class);
    // vip_qihaokafuwu_tv is bound for clicks only and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.vip_qihaokafuwu_tv, "method 'myCountOnClick'");
    vipQihaokafuwuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCountOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // A second unbind fails here rather than nulling fields that belong to nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partial unbind leaves this binding marked as cleared.
    this.target = null;

    target.vipFgLayout1 = null;
    target.mainMoreLayout = null;
    target.mainVipRightImg2 = null;
    target.vipFgVipRemark = null;
    target.vipFgRv1 = null;
    target.vipFgTv1 = null;
    target.vipBottomTv = null;
    target.vipFgLayout2Rv1 = null;
    target.vipFgLayout2Tv1 = null;
    target.vipFgLayout2Tv2 = null;
    target.vipFgImg = null;
    target.vipFgTv2 = null;
    target.vipFgLayout4Rv = null;
    target.vipFgSwf = null;
    target.vipFgLayout2 = null;
    target.vipFgLayout3 = null;
    target.vipFgLayout33 = null;
    target.vipFgTitleTv = null;
    target.vipFgXufeiTv = null;
    target.vipFgLayout5 = null;
    target.vipFgLayout4 = null;
    target.vipFgTv4 = null;

    // Removing the listeners drops their references to the fragment, so the views can no longer
    // call myCountOnClick.
    vipBottomTvView.setOnClickListener(null);
    vipBottomTvView = null;
    vipFgXufeiTvView.setOnClickListener(null);
    vipFgXufeiTvView = null;
    vipQihaokafuwuTvView.setOnClickListener(null);
    vipQihaokafuwuTvView = null;
  }
}
