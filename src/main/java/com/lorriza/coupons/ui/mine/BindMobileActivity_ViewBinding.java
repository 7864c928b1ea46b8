/*
 * Butterknife binding for BindMobileActivity: the constructor finds each of nine views by id and
 * stores it in the activity's fields. For the four clickable views it also keeps the view and
 * attaches a debouncing listener that passes the clicked view to onViewClicked, which tells them
 * apart by id. unbind nulls the fields, detaches the four listeners and can run only once.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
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

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * The four clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are cleared.
   */
  private View unifiedHeadBackLayoutView;

  private View phoneLoginClearImgView;

  private View loginBtncodeView;

  private View loginSumbitTvView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with this description in the
    // message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and its id drives the switch in onViewClickedBody.
        target.onViewClicked(p0);
      }
    });
    target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.bindMobilePhoneLayout = Utils.findRequiredViewAsType(source, R.id.bind_mobile_phone_layout, "field 'bindMobilePhoneLayout'", LinearLayout.class);
    target.loginEdit1 = Utils.findRequiredViewAsType(source, R.id.login_edit1, "field 'loginEdit1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_login_clear_img, "field 'phoneLoginClearImg' and method 'onViewClicked'");
    target.phoneLoginClearImg = Utils.castView(view, R.id.phone_login_clear_img, "field 'phoneLoginClearImg'", ImageView.class);
    phoneLoginClearImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEdit2 = Utils.findRequiredViewAsType(source, R.id.login_edit2, "field 'loginEdit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btncode, "field 'loginBtncode' and method 'onViewClicked'");
    target.loginBtncode = Utils.castView(view, R.id.login_btncode, "field 'loginBtncode'", TextView.class);
    loginBtncodeView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // Rejects a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadBackCloseTv = null;
    target.unifiedHeadTitleTx = null;
    target.bindMobilePhoneLayout = null;
    target.loginEdit1 = null;
    target.phoneLoginClearImg = null;
    target.loginEdit2 = null;
    target.loginBtncode = null;
    target.loginSumbitTv = null;

    // Listeners are cleared through the saved views because the activity's fields were nulled
    // above; this drops each listener's hold on the activity.
    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
    phoneLoginClearImgView.setOnClickListener(null);
    phoneLoginClearImgView = null;
    loginBtncodeView.setOnClickListener(null);
    loginBtncodeView = null;
    loginSumbitTvView.setOnClickListener(null);
    loginSumbitTvView = null;
  }
}
