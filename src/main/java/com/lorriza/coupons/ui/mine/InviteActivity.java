/*
 * Sets up an invite screen. initInjector sets the title and the status bar font and calls
 * initWxAppId, and initView attaches an InviteRvAdapter to the list through a
 * MyRecyclerViewGlideLayoutManager. Clicks travel from onViewClicked through InviteClickClosure
 * and SingleClickAspect to onViewClickedBody, where the back header closes the screen. The static
 * part behind each join point is built once when the class loads.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.InviteRvAdapter;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.util.MyRecyclerViewGlideLayoutManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 邀请会员
 */
public class InviteActivity extends BaseActivity {

    // Join point of onViewClicked, used by the click-throttling aspect
    private static JoinPoint.StaticPart clickStaticPart;

    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.invite_top_tv1)
    TextView inviteTopTv1;
    @BindView(R.id.invite_top_tv2)
    TextView inviteTopTv2;
    @BindView(R.id.invite_jh_tv1)
    TextView inviteJhTv1;
    @BindView(R.id.invite_jh_tv2)
    TextView inviteJhTv2;
    @BindView(R.id.invite_rv)
    RecyclerView inviteRv;
    @BindView(R.id.invite_sumbit_tv)
    TextView inviteSumbitTv;

    private String fxTitle = "";
    private String fxContont = "";

    private InviteRvAdapter inviteRvAdapter;

    static {
        // Runs at class load, so clickStaticPart exists before the first click reaches
        // onViewClicked.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("InviteActivity.java", InviteActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.InviteActivity",
                        "android.view.View", "view", "", "void"), 96);
    }


    @Override
    public int getLayoutId() {
        return R.layout.invite_activity;
    }

    @Override
    protected void initInjector() {

        // Writes to a bound view, so the views must already be bound when this hook runs.
        unifiedHeadTitleTx.setText("邀请会员");
        // statusBarDarkFont(false) asks ImmersionBar for light status bar content, and init
        // applies the settings to this activity.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        initWxAppId();
    }

    @Override
    public void initView() {

        //初始化邀请会员列表
        inviteRvAdapter = new InviteRvAdapter();
        MyRecyclerViewGlideLayoutManager linearLayoutManager = new MyRecyclerViewGlideLayoutManager(mContext, 3);
        inviteRv.setLayoutManager(linearLayoutManager);
        // The layout manager is set before the adapter, and neither is given data here.
        inviteRv.setAdapter(inviteRvAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * Only the back header id has a case; any other id passes through the switch with no effect.
     */
    static final void onViewClickedBody(InviteActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                activity.closeActivity(activity);
                break;
        }
    }

    @SingleClick(500)
    @OnClick({R.id.unified_head_back_layout, R.id.invite_sumbit_tv})
    public void onViewClicked(View view) {
        // Any Throwable from the aspect or the body is rethrown unchanged through rethrow.
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new InviteClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T lets a checked Throwable be thrown without declaring it; the return type
     * exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
