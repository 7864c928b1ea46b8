/*
 * Shows a mostly static screen whose only interaction is the header back button. Butterknife fills
 * the view fields and initView sets the title. A click on the back layout is wrapped in a join
 * point and handed to SingleClickAspect; when the aspect proceeds, BdClickClosure.run calls
 * onViewClickedBody, which closes the activity. The static join point must exist before the first
 * click, so it is built when the class loads.
 */
package com.lorriza.coupons.ui.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.lorriza.coupons.R;
import com.lorriza.coupons.base.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BdActivity extends BaseActivity {
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.bd_shangwu_tv)
    TextView bdShangwuTv;

    static {
        // Runs once at class load, so onViewClickedJoinPoint is already set when any onViewClicked
        // call passes it to Factory.makeJP.
        initJoinPoints();
    }

    // Static join point describing onViewClicked for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("BdActivity.java", BdActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.BdActivity", "", "", "", "void"),
                46);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("商务合作");

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.bd_activtiy;
    }


    /**
     * Body of the click handler, kept static and package-visible so BdClickClosure can call it
     * with the activity passed in explicitly; the join point argument is not used here.
     */
    static final void onViewClickedBody(BdActivity activity, JoinPoint point) {
        activity.closeActivity(activity);

    }

    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
        // Routed through SingleClickAspect to suppress repeated clicks
        try {
            JoinPoint point = Factory.makeJP(onViewClickedJoinPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in BdClickClosure.run: activity first,
            // then join point.
            Object[] args = {this, point};
            aspect.aroundJoinPoint(new BdClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged: T is inferred as RuntimeException at the call site,
     * so checked exceptions from the aspect leave onViewClicked without a throws clause or
     * wrapping. The method never returns, and the caller's throw only satisfies flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
