/*
 * Binds the views of an OpenVipActivity to its fields and routes taps on four views to the single
 * method myCountOnClick(View). Two of those clickable views, the back header and
 * vip_qihaokafuwu_tv, get no activity field and are referenced only here. The other nineteen bound
 * views are plain fields without listeners. Every lookup happens once in the constructor and
 * throws IllegalStateException on a missing id or wrong class; unbind may run once and undoes both
 * the fields and the listeners.
 */
package com.lorriza.coupons.ui.main;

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

public class OpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a second unbind throw.
   */
  private OpenVipActivity target;

  /**
   * These four View fields exist so unbind can detach the listeners. For the back header and
   * vip_qihaokafuwu_tv they are the only reference kept, since the activity has no field for them.
   */
  private View vipBottomTvView;

  private View vipFgXufeiTvView;

  private View unifiedHeadBackLayoutView;

  private View vipQihaokafuwuTvView;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    // Searches from the window's decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vip_bottom_tv, "field 'vipBottomTv' and method 'myCountOnClick'");
    target.vipBottomTv = Utils.castView(view, R.id.vip_bottom_tv, "field 'vipBottomTv'", TextView.class);
    vipBottomTvView = view;
    // All four listeners pass the tapped view to myCountOnClick, which must use that view or its
    // id to tell vip_bottom_tv, vip_fg_xufei_tv, unified_head_back_layout and vip_qihaokafuwu_tv
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCountOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_fg_xufei_tv, "field 'vipFgXufeiTv' and method 'myCountOnClick'");
    // The layout must declare vip_fg_xufei_tv as an ImageView, or castView throws
    // IllegalStateException.
    target.vipFgXufeiTv = Utils.castView(view, R.id.vip_fg_xufei_tv, "field 'vipFgXufeiTv'", ImageView.class);
    vipFgXufeiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCountOnClick(p0);
      }
    });
    target.vipFgImg = Utils.findRequiredViewAsType(source, R.id.vip_fg_img, "field 'vipFgImg'", ImageView.class);
    target.vipFgTv1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_tv1, "field 'vipFgTv1'", TextView.class);
    target.vipFgTv2 = Utils.findRequiredViewAsType(source, R.id.vip_fg_tv2, "field 'vipFgTv2'", TextView.class);
    target.vipFgTv4 = Utils.findRequiredViewAsType(source, R.id.vip_fg_tv4, "field 'vipFgTv4'", TextView.class);
    target.mainVipRightImg2 = Utils.findRequiredViewAsType(source, R.id.main_vip_right_img2, "field 'mainVipRightImg2'", ImageView.class);
    target.mainMoreLayout = Utils.findRequiredViewAsType(source, R.id.main_more_layout, "field 'mainMoreLayout'", LinearLayout.class);
    target.vipFgRv1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_rv1, "field 'vipFgRv1'", RecyclerView.class);
    target.vipFgLayout1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout1, "field 'vipFgLayout1'", LinearLayout.class);
    target.vipFgLayout2Tv1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout2_tv1, "field 'vipFgLayout2Tv1'", TextView.class);
    target.vipFgLayout2Tv2 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout2_tv2, "field 'vipFgLayout2Tv2'", TextView.class);
    target.vipFgLayout2 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout2, "field 'vipFgLayout2'", LinearLayout.class);
    target.vipFgLayout2Rv1 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout2_rv1, "field 'vipFgLayout2Rv1'", RecyclerView.class);
    target.vipFgLayout3 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout3, "field 'vipFgLayout3'", LinearLayout.class);
    target.vipFgLayout4 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout4, "field 'vipFgLayout4'", LinearLayout.class);
    target.vipFgLayout5 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout5, "field 'vipFgLayout5'", LinearLayout.class);
    target.vipFgLayout33 = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout33, "field 'vipFgLayout33'", LinearLayout.class);
    target.vipFgLayout4Rv = Utils.findRequiredViewAsType(source, R.id.vip_fg_layout4_rv, "field 'vipFgLayout4Rv'", RecyclerView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    // The id vip_fg_vip_n_remark is stored as vipFgVipRemark, so a rename must change both.
    target.vipFgVipRemark = Utils.findRequiredViewAsType(source, R.id.vip_fg_vip_n_remark, "field 'vipFgVipRemark'", TextView.class);
    // The description names only the method because no field receives this view; it appears only
    // in the error message for a missing id.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "method 'myCountOnClick'");
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCountOnClick(p0);
      }
    });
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
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared through the local copy of target taken above, since
    // this.target is already null.
    target.vipBottomTv = null;
    target.vipFgXufeiTv = null;
    target.vipFgImg = null;
    target.vipFgTv1 = null;
    target.vipFgTv2 = null;
    target.vipFgTv4 = null;
    target.mainVipRightImg2 = null;
    target.mainMoreLayout = null;
    target.vipFgRv1 = null;
    target.vipFgLayout1 = null;
    target.vipFgLayout2Tv1 = null;
    target.vipFgLayout2Tv2 = null;
    target.vipFgLayout2 = null;
    target.vipFgLayout2Rv1 = null;
    target.vipFgLayout3 = null;
    target.vipFgLayout4 = null;
    target.vipFgLayout5 = null;
    target.vipFgLayout33 = null;
    target.vipFgLayout4Rv = null;
    target.unifiedHeadTitleTx = null;
    target.vipFgVipRemark = null;

    // Removing the listeners releases their captured reference to the activity; skipping this
    // would leave the views holding it.
    vipBottomTvView.setOnClickListener(null);
    vipBottomTvView = null;
    vipFgXufeiTvView.setOnClickListener(null);
    vipFgXufeiTvView = null;
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
    vipQihaokafuwuTvView.setOnClickListener(null);
    vipQihaokafuwuTvView = null;
  }
}
