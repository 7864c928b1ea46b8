/*
 * Connects a MineFragment to the views of its inflated layout and sends clicks on twelve of those
 * views to the fragment's onViewClicked method. The constructor looks up each view by resource id
 * in the source view, casts it to the field's declared type and stores it in the fragment. For
 * every clickable view it also keeps its own reference and installs a listener. unbind reverses
 * both steps and may run only once per binding, since a second call throws.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and that null is the only marker that
   * bindings have been cleared.
   */
  private MineFragment target;

  /**
   * Click views are held here as well as in the fragment because unbind nulls the fragment's
   * fields before it detaches listeners, and one clickable view (mine_islogin_layout) has no
   * fragment field at all.
   */
  private View mineLayout1ClickView;

  private View mineLayout2ClickView;

  private View mineLayout3ClickView;

  private View mineLayout4ClickView;

  private View mineKaitongVipLayoutClickView;

  private View mineVipTvClickView;

  private View mineLayout5ClickView;

  private View mineLayout6ClickView;

  private View mingFgLijikaitongLayoutClickView;

  private View mingDtLayout1ClickView;

  private View mingDtLayout2ClickView;

  private View mineIsloginLayoutClickView;

  /**
   * Must run on the UI thread with a source that contains every id below. A missing id or a wrong
   * view type makes the lookup throw, so a layout change that drops or retypes a view fails here
   * rather than later with a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // The quoted description only appears in the exception message when the view is missing or has
    // the wrong type; it names the field so the failure points at the right binding.
    target.mineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mineNameTv'", TextView.class);
    target.mineMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_money_tv, "field 'mineMoneyTv'", TextView.class);
    target.mineTopRightLayout = Utils.findRequiredViewAsType(source, R.id.mine_top_right_layout, "field 'mineTopRightLayout'", LinearLayout.class);
    // One local is reused for every clickable view, so each lookup must be copied into its
    // ClickView field before the next lookup overwrites it.
    View view;
    // Clickable views are found untyped first and cast separately, because the same view object is
    // needed both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.mine_layout1, "field 'mineLayout1' and method 'onViewClicked'");
    target.mineLayout1 = Utils.castView(view, R.id.mine_layout1, "field 'mineLayout1'", LinearLayout.class);
    mineLayout1ClickView = view;
    // The anonymous listener captures the final target parameter, so the fragment stays reachable
    // from this view until unbind removes the listener. Passing the clicked view lets
    // onViewClicked tell the twelve sources apart, presumably by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout2, "field 'mineLayout2' and method 'onViewClicked'");
    target.mineLayout2 = Utils.castView(view, R.id.mine_layout2, "field 'mineLayout2'", LinearLayout.class);
    mineLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout3, "field 'mineLayout3' and method 'onViewClicked'");
    target.mineLayout3 = Utils.castView(view, R.id.mine_layout3, "field 'mineLayout3'", LinearLayout.class);
    mineLayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout4, "field 'mineLayout4' and method 'onViewClicked'");
    target.mineLayout4 = Utils.castView(view, R.id.mine_layout4, "field 'mineLayout4'", LinearLayout.class);
    mineLayout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id mine_name_img fills the field mineImg, so when tracing a view, search by id rather
    // than by field name.
    target.mineImg = Utils.findRequiredViewAsType(source, R.id.mine_name_img, "field 'mineImg'", ImageView.class);
    target.mineVipMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_vip_money_tv, "field 'mineVipMoneyTv'", TextView.class);
    target.mineVipTimeTv = Utils.findRequiredViewAsType(source, R.id.mine_vip_time_tv, "field 'mineVipTimeTv'", TextView.class);
    target.mineUyVipTv = Utils.findRequiredViewAsType(source, R.id.mine_u_vip_tv, "field 'mineUyVipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_kaitong_vip_layout, "field 'mineKaitongVipLayout' and method 'onViewClicked'");
    target.mineKaitongVipLayout = Utils.castView(view, R.id.mine_kaitong_vip_layout, "field 'mineKaitongVipLayout'", LinearLayout.class);
    mineKaitongVipLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_tv, "field 'mineVipTv' and method 'onViewClicked'");
    target.mineVipTv = Utils.castView(view, R.id.mine_vip_tv, "field 'mineVipTv'", TextView.class);
    mineVipTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mineVipTv22 = Utils.findRequiredViewAsType(source, R.id.mine_vip_tv22, "field 'mineVipTv22'", TextView.class);
    target.ming_fg_top_ys_tv = Utils.findRequiredViewAsType(source, R.id.ming_fg_top_ys_tv, "field 'ming_fg_top_ys_tv'", TextView.class);
    // Despite the tv in its name, this view is bound as an ImageView; changing it to a TextView in
    // the layout would make the cast throw.
    target.ming_fg_top_ys_tv2 = Utils.findRequiredViewAsType(source, R.id.ming_fg_top_ys_tv2, "field 'ming_fg_top_ys_tv2'", ImageView.class);
    target.tiangImg = Utils.findRequiredViewAsType(source, R.id.tiang_img, "field 'tiangImg'", ImageView.class);
    target.tiangImg2 = Utils.findRequiredViewAsType(source, R.id.tiang_img2, "field 'tiangImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout5, "field 'mineLayout5' and method 'onViewClicked'");
    target.mineLayout5 = Utils.castView(view, R.id.mine_layout5, "field 'mineLayout5'", LinearLayout.class);
    mineLayout5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout6, "field 'mineLayout6' and method 'onViewClicked'");
    target.mineLayout6 = Utils.castView(view, R.id.mine_layout6, "field 'mineLayout6'", LinearLayout.class);
    mineLayout6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ming_fg_lijikaitong_layout, "field 'ming_fg_lijikaitong_layout' and method 'onViewClicked'");
    target.ming_fg_lijikaitong_layout = Utils.castView(view, R.id.ming_fg_lijikaitong_layout, "field 'ming_fg_lijikaitong_layout'", LinearLayout.class);
    mingFgLijikaitongLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ming_dt_count_layout is bound for display only and gets no click listener, unlike the two
    // ming_dt_layout views after it.
    target.ming_dt_count_layout = Utils.findRequiredViewAsType(source, R.id.ming_dt_count_layout, "field 'ming_dt_count_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ming_dt_layout1, "field 'ming_dt_layout1' and method 'onViewClicked'");
    target.ming_dt_layout1 = Utils.castView(view, R.id.ming_dt_layout1, "field 'ming_dt_layout1'", LinearLayout.class);
    mingDtLayout1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ming_dt_layout2, "field 'ming_dt_layout2' and method 'onViewClicked'");
    target.ming_dt_layout2 = Utils.castView(view, R.id.ming_dt_layout2, "field 'ming_dt_layout2'", LinearLayout.class);
    mingDtLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is wired only for clicks and is never stored in the fragment, so its ClickView
    // field is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.mine_islogin_layout, "method 'onViewClicked'");
    mineIsloginLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of running the listener removal
    // again on click fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's view fields are nulled, so the binding no longer
    // refers to the fragment once unbind returns.
    this.target = null;

    // Every one of the 24 view fields set in the constructor is nulled here. A field added to the
    // constructor needs a matching line here, or the fragment keeps a reference to its old view.
    target.mineNameTv = null;
    target.mineMoneyTv = null;
    target.mineTopRightLayout = null;
    target.mineLayout1 = null;
    target.mineLayout2 = null;
    target.mineLayout3 = null;
    target.mineLayout4 = null;
    target.mineImg = null;
    target.mineVipMoneyTv = null;
    target.mineVipTimeTv = null;
    target.mineUyVipTv = null;
    target.mineKaitongVipLayout = null;
    target.mineVipTv = null;
    target.mineVipTv22 = null;
    target.ming_fg_top_ys_tv = null;
    target.ming_fg_top_ys_tv2 = null;
    target.tiangImg = null;
    target.tiangImg2 = null;
    target.mineLayout5 = null;
    target.mineLayout6 = null;
    target.ming_fg_lijikaitong_layout = null;
    target.ming_dt_count_layout = null;
    target.ming_dt_layout1 = null;
    target.ming_dt_layout2 = null;

    // Each listener holds the fragment, so setting it to null on each of the twelve click views
    // breaks the link from the view tree back to the fragment. Dropping the reference afterward
    // lets the view itself be released.
    mineLayout1ClickView.setOnClickListener(null);
    mineLayout1ClickView = null;
    mineLayout2ClickView.setOnClickListener(null);
    mineLayout2ClickView = null;
    mineLayout3ClickView.setOnClickListener(null);
    mineLayout3ClickView = null;
    mineLayout4ClickView.setOnClickListener(null);
    mineLayout4ClickView = null;
    mineKaitongVipLayoutClickView.setOnClickListener(null);
    mineKaitongVipLayoutClickView = null;
    mineVipTvClickView.setOnClickListener(null);
    mineVipTvClickView = null;
    mineLayout5ClickView.setOnClickListener(null);
    mineLayout5ClickView = null;
    mineLayout6ClickView.setOnClickListener(null);
    mineLayout6ClickView = null;
    mingFgLijikaitongLayoutClickView.setOnClickListener(null);
    mingFgLijikaitongLayoutClickView = null;
    mingDtLayout1ClickView.setOnClickListener(null);
    mingDtLayout1ClickView = null;
    mingDtLayout2ClickView.setOnClickListener(null);
    mingDtLayout2ClickView = null;
    // This is the last listener removed and the only one without a fragment field; adding a
    // clickable view means adding a field, a constructor block and a pair of lines here.
    mineIsloginLayoutClickView.setOnClickListener(null);
    mineIsloginLayoutClickView = null;
  }
}
