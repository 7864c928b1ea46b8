/*
 * Binds MainActivity's views from its layout. The constructor looks up four tab radio buttons, an
 * image and a frame layout by id and stores them in the activity's fields. It also gives each
 * radio button a click listener that forwards to the activity's onViewClicked. The four View
 * fields keep the radio buttons so unbind can detach their listeners later. unbind clears all of
 * this and may run only once; a second call throws.
 */
package com.lorriza.coupons;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * activity's field.
   */
  private View mainTabbarRadio1View;

  private View mainTabbarRadio4View;

  private View mainTabbarRadio33View;

  private View mainTabbarRadio3View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set. Otherwise each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.main_tabbar_radio1, "field 'mainTabbarRadio1' and method 'onViewClicked'");
    target.mainTabbarRadio1 = Utils.castView(view, R.id.main_tabbar_radio1, "field 'mainTabbarRadio1'", RadioButton.class);
    mainTabbarRadio1View = view;
    // The debouncing listener ignores clicks that come in a burst right after one it has passed
    // on. All four tabs share onViewClicked and pass the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_radio4, "field 'mainTabbarRadio4' and method 'onViewClicked'");
    target.mainTabbarRadio4 = Utils.castView(view, R.id.main_tabbar_radio4, "field 'mainTabbarRadio4'", RadioButton.class);
    mainTabbarRadio4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_radio33, "field 'mainTabbarRadio33' and method 'onViewClicked'");
    target.mainTabbarRadio33 = Utils.castView(view, R.id.main_tabbar_radio33, "field 'mainTabbarRadio33'", RadioButton.class);
    mainTabbarRadio33View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tabbar_radio3, "field 'mainTabbarRadio3' and method 'onViewClicked'");
    target.mainTabbarRadio3 = Utils.castView(view, R.id.main_tabbar_radio3, "field 'mainTabbarRadio3'", RadioButton.class);
    mainTabbarRadio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only looked up and cast and get no listener, so unbind just nulls them.
    target.imgProturding = Utils.findRequiredViewAsType(source, R.id.img_protruding, "field 'imgProturding'", ImageView.class);
    target.mainTwoFlBody = Utils.findRequiredViewAsType(source, R.id.main_two_fl_body, "field 'mainTwoFlBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabbarRadio1 = null;
    target.mainTabbarRadio4 = null;
    target.mainTabbarRadio33 = null;
    target.mainTabbarRadio3 = null;
    target.imgProturding = null;
    target.mainTwoFlBody = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    mainTabbarRadio1View.setOnClickListener(null);
    mainTabbarRadio1View = null;
    mainTabbarRadio4View.setOnClickListener(null);
    mainTabbarRadio4View = null;
    mainTabbarRadio33View.setOnClickListener(null);
    mainTabbarRadio33View = null;
    mainTabbarRadio3View.setOnClickListener(null);
    mainTabbarRadio3View = null;
  }
}
