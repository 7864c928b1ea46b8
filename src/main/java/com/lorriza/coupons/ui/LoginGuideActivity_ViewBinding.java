/*
 * Connects LoginGuideActivity's layout views to its fields and its click handler. The constructor
 * looks up five required views and stores the WeChat row and the phone text in the activity's
 * fields. It keeps every view so it can be released later, and gives each one a debouncing
 * listener that forwards to onViewClicked, which sorts clicks by view id. unbind reverses all of
 * this, and only once.
 */
package com.lorriza.coupons.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class LoginGuideActivity_ViewBinding implements Unbinder {
  private LoginGuideActivity target;

  private View weixinView;
  private View phoneView;
  private View xieyi1View;
  private View xieyi122View;
  private View closeImgView;

  @UiThread
  public LoginGuideActivity_ViewBinding(LoginGuideActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginGuideActivity_ViewBinding(final LoginGuideActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.login_guilde_weixin, "field 'loginGuildeWeixin' and method 'onViewClicked'");
    target.loginGuildeWeixin = Utils.castView(view, R.id.login_guilde_weixin, "field 'loginGuildeWeixin'", LinearLayout.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_guilde_phone, "field 'loginGuildePhone' and method 'onViewClicked'");
    target.loginGuildePhone = Utils.castView(view, R.id.login_guilde_phone, "field 'loginGuildePhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two agreement links and the close image have no activity fields; their views are kept
    // only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.login_xieyi1, "method 'onViewClicked'");
    xieyi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xieyi122, "method 'onViewClicked'");
    xieyi122View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close_img, "method 'onViewClicked'");
    closeImgView = view;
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
    LoginGuideActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later code that reads them must check
    // for null.
    target.loginGuildeWeixin = null;
    target.loginGuildePhone = null;

    weixinView.setOnClickListener(null);
    weixinView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    xieyi1View.setOnClickListener(null);
    xieyi1View = null;
    xieyi122View.setOnClickListener(null);
    xieyi122View = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
