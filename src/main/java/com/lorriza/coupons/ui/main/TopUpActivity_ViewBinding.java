/*
 * Binds thirteen fields of TopUpActivity under a root view and routes clicks on five of them to
 * its onViewClicked(View): the back layout, the top-up button, the phone image and the two coupon
 * texts. All five share that one handler, so it must tell them apart by view id. Each clickable
 * view is stored in a field named after its layout id, so unbind can detach its listener. unbind
 * nulls every field and listener, and it throws on a second call.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;
import android.widget.EditText;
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

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  /**
   * Each of these five fields holds one clickable view, kept only so its listener can be removed
   * in unbind.
   */
  private View unifiedHeadBackLayoutView;

  private View topUpBtnTvView;

  /**
   * Named after the layout id top_up_phone_img, while the activity field for the same view is
   * topUpImage.
   */
  private View topUpPhoneImgView;

  private View videoCouponTvView;

  private View videoCouponTv2View;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header close and title views take no clicks, so they are bound and type-checked in one
    // step.
    target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_up_btn_tv, "field 'topUpBtnTv' and method 'onViewClicked'");
    target.topUpBtnTv = Utils.castView(view, R.id.top_up_btn_tv, "field 'topUpBtnTv'", TextView.class);
    topUpBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every listener here, it passes the clicked view so the shared handler can switch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    // These five views are bound without listeners.
    target.topUpBtnRelayout = Utils.findRequiredViewAsType(source, R.id.top_up_btn_relayout, "field 'topUpBtnRelayout'", RelativeLayout.class);
    // The phone entry field is typed as an EditText, so the layout must declare that type or the
    // cast check throws.
    target.topUpPhone = Utils.findRequiredViewAsType(source, R.id.top_up_phone, "field 'topUpPhone'", EditText.class);
    target.topUpRv = Utils.findRequiredViewAsType(source, R.id.top_up_rv, "field 'topUpRv'", RecyclerView.class);
    target.topUpRemark = Utils.findRequiredViewAsType(source, R.id.top_up_remark, "field 'topUpRemark'", TextView.class);
    target.topUpTitleTv = Utils.findRequiredViewAsType(source, R.id.top_up_title_tv, "field 'topUpTitleTv'", TextView.class);
    // The id top_up_phone_img is bound to the field topUpImage, so both names point to the same
    // view.
    view = Utils.findRequiredView(source, R.id.top_up_phone_img, "field 'topUpImage' and method 'onViewClicked'");
    target.topUpImage = Utils.castView(view, R.id.top_up_phone_img, "field 'topUpImage'", ImageView.class);
    topUpPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two coupon texts are separate views, and each gets its own listener and its own stored
    // view.
    view = Utils.findRequiredView(source, R.id.video_coupon_tv, "field 'videoCouponTv' and method 'onViewClicked'");
    target.videoCouponTv = Utils.castView(view, R.id.video_coupon_tv, "field 'videoCouponTv'", TextView.class);
    videoCouponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_coupon_tv2, "field 'videoCouponTv2' and method 'onViewClicked'");
    target.videoCouponTv2 = Utils.castView(view, R.id.video_coupon_tv2, "field 'videoCouponTv2'", TextView.class);
    videoCouponTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and with no listener.
    target.videoCouponRelayout = Utils.findRequiredViewAsType(source, R.id.video_coupon_relayout, "field 'videoCouponRelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpActivity target = this.target;
    // target is cleared right after this check, so this makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen activity fields are nulled, the clickable ones included.
    target.unifiedHeadBackLayout = null;
    target.unifiedHeadBackCloseTv = null;
    target.unifiedHeadTitleTx = null;
    target.topUpBtnTv = null;
    target.topUpBtnRelayout = null;
    target.topUpPhone = null;
    target.topUpRv = null;
    target.topUpRemark = null;
    target.topUpTitleTv = null;
    target.topUpImage = null;
    target.videoCouponTv = null;
    target.videoCouponTv2 = null;
    target.videoCouponRelayout = null;

    // The five clickable views are handled in the same order as their binding, removing each
    // listener and then dropping the stored view.
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
    topUpBtnTvView.setOnClickListener(null);
    topUpBtnTvView = null;
    topUpPhoneImgView.setOnClickListener(null);
    topUpPhoneImgView = null;
    videoCouponTvView.setOnClickListener(null);
    videoCouponTvView = null;
    videoCouponTv2View.setOnClickListener(null);
    videoCouponTv2View = null;
  }
}
