/*
 * Binds the activity's annotated fields to views in its layout and routes clicks on four of those
 * views to onViewClicked. Unbind undoes this: it clears the fields and removes the listeners.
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

/**
 * Keeps the target and the four clickable views so that unbind can reach them after construction.
 */
public class RegistBindMobileActivity_ViewBinding implements Unbinder {
  private RegistBindMobileActivity target;

  private View unifiedHeadBackLayoutView;

  private View phoneLoginClearImgView;

  private View loginBtncodeView;

  private View loginSumbitTvView;

  @UiThread
  public RegistBindMobileActivity_ViewBinding(RegistBindMobileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistBindMobileActivity_ViewBinding(final RegistBindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description string only names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    // ButterKnife's debouncing listener filters repeated clicks before onViewClicked runs its own
    // SingleClick handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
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
    RegistBindMobileActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a repeated call hits the check above even if the steps
    // below throw.
    this.target = null;

    // Nulling every bound field drops the activity's references to views in the layout.
    target.unifiedHeadBackLayout = null;
    target.unifiedHeadBackCloseTv = null;
    target.unifiedHeadTitleTx = null;
    target.bindMobilePhoneLayout = null;
    target.loginEdit1 = null;
    target.phoneLoginClearImg = null;
    target.loginEdit2 = null;
    target.loginBtncode = null;
    target.loginSumbitTv = null;

    // Each listener captures target, so removing it keeps the views from holding the activity
    // after unbind.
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
