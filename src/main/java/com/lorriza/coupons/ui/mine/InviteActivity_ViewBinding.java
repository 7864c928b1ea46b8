/*
 * Connects an InviteActivity's layout views to its fields and click handler through ButterKnife,
 * and undoes that link on unbind. The constructor looks up each required view by id under the
 * source view and casts it to the field's type. For the back layout and the submit text, it also
 * attaches a debouncing listener that forwards to target.onViewClicked. unbind clears the target's
 * fields and detaches both listeners, so it may run only once after construction.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the bindings as cleared, which is what the
   * second-call check in unbind tests.
   */
  private InviteActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View unifiedHeadBackLayoutView;

  private View inviteSumbitTvView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Searches from the window's decor view, so any view in the activity's content hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
    target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
    unifiedHeadBackLayoutView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
    target.inviteTopTv1 = Utils.findRequiredViewAsType(source, R.id.invite_top_tv1, "field 'inviteTopTv1'", TextView.class);
    target.inviteTopTv2 = Utils.findRequiredViewAsType(source, R.id.invite_top_tv2, "field 'inviteTopTv2'", TextView.class);
    target.inviteRv = Utils.findRequiredViewAsType(source, R.id.invite_rv, "field 'inviteRv'", RecyclerView.class);
    target.inviteJhTv1 = Utils.findRequiredViewAsType(source, R.id.invite_jh_tv1, "field 'inviteJhTv1'", TextView.class);
    target.inviteJhTv2 = Utils.findRequiredViewAsType(source, R.id.invite_jh_tv2, "field 'inviteJhTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_sumbit_tv, "field 'inviteSumbitTv' and method 'onViewClicked'");
    target.inviteSumbitTv = Utils.castView(view, R.id.invite_sumbit_tv, "field 'inviteSumbitTv'", TextView.class);
    inviteSumbitTvView = view;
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
    InviteActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, which makes a lifecycle misuse
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedHeadBackLayout = null;
    target.unifiedHeadTitleTx = null;
    target.inviteTopTv1 = null;
    target.inviteTopTv2 = null;
    target.inviteRv = null;
    target.inviteJhTv1 = null;
    target.inviteJhTv2 = null;
    target.inviteSumbitTv = null;

    unifiedHeadBackLayoutView.setOnClickListener(null);
    unifiedHeadBackLayoutView = null;
    inviteSumbitTvView.setOnClickListener(null);
    inviteSumbitTvView = null;
  }
}
