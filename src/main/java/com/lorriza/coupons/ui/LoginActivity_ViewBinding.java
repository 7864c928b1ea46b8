/*
 * Connects LoginActivity's annotated fields to views found under a root view and forwards clicks
 * from five views to onViewClicked. The one-argument constructor uses the activity's decor view as
 * that root. The two-argument constructor looks up each required view by id, casts it to the
 * field's type, and keeps the clickable ones in private fields so unbind can reach them later.
 * unbind may run only once: it clears the stored target, nulls every bound field on the activity,
 * then detaches and drops each listener.
 */
package com.lorriza.coupons.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, so its listener can still be
   * removed after unbind nulls the activity's fields.
   */
  private View loginBtncodeView;

  private View loginXieyi1View;

  private View loginSumbitTvView;

  private View unifiedHeadBackLayoutView;

  /**
   * login_xieyi122 has no matching field on the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View loginXieyi122View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view is of another type. The description string
    // names the field in that error.
    target.loginTitleTv = Utils.findRequiredViewAsType(source, R.id.login_title_tv, "field 'loginTitleTv'", TextView.class);
    target.loginEdit1 = Utils.findRequiredViewAsType(source, R.id.login_edit1, "field 'loginEdit1'", EditText.class);
    target.phoneLoginClearImg = Utils.findRequiredViewAsType(source, R.id.phone_login_clear_img, "field 'phoneLoginClearImg'", ImageView.class);
    target.loginEdit2 = Utils.findRequiredViewAsType(source, R.id.login_edit2, "field 'loginEdit2'", EditText.class);
    // Each clickable view is looked up once, cast and assigned to the field, saved for unbind, and
    // given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.login_btncode, "field 'loginBtncode' and method 'onViewClicked'");
    target.loginBtncode = Utils.castView(view, R.id.login_btncode, "field 'loginBtncode'", TextView.class);
    loginBtncodeView = view;
    // The listener filters rapid repeat clicks before doClick passes the view to the shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newLoginCheckBox = Utils.findRequiredViewAsType(source, R.id.new_login_check_box, "field 'newLoginCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_xieyi1, "field 'loginXieyi1' and method 'onViewClicked'");
    target.loginXieyi1 = Utils.castView(view, R.id.login_xieyi1, "field 'loginXieyi1'", TextView.class);
    loginXieyi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sumbit_tv, "field 'loginSumbitTv' and method 'onViewClicked'");
    target.loginSumbitTv = Utils.castView(view, R.id.login_sumbit_tv, "field 'loginSumbitTv'", TextView.class);
    loginSumbitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    // Only a listener is bound here, and no activity field is set.
    view = Utils.findRequiredView(source, R.id.login_xieyi122, "method 'onViewClicked'");
    loginXieyi122View = view;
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
    LoginActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTitleTv = null;
    target.loginEdit1 = null;
    target.phoneLoginClearImg = null;
    target.loginEdit2 = null;
    target.loginBtncode = null;
    target.newLoginCheckBox = null;
    target.loginXieyi1 = null;
    target.loginSumbitTv = null;
    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    loginBtncodeView.setOnClickListener(null);
    loginBtncodeView = null;
    loginXieyi1View.setOnClickListener(null);
    loginXieyi1View = null;
    loginSumbitTvView.setOnClickListener(null);
    loginSumbitTvView = null;
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
    loginXieyi122View.setOnClickListener(null);
    loginXieyi122View = null;
  }
}
