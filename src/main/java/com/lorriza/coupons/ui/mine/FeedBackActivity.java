/*
 * Collects feedback text and submits it, closing the screen on success. A click enters
 * onViewClicked, which wraps the call in a FeedBackClickClosure for SingleClickAspect, and the
 * closure's run calls onViewClickedBody. The submit branch trims the input, rejects an empty
 * result with a toast, and otherwise calls feedbackAc. feedbackAc sends the text as a single entry
 * in a TreeMap and reacts to the BaseRespose that MyRxSubscriber receives.
 */
package com.lorriza.coupons.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.lorriza.coupons.R;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.base.BaseRespose;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.LogUtils;

import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    // Join point of onViewClicked, used by the click-throttling aspect
    private static JoinPoint.StaticPart clickStaticPart;

    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;

    @BindView(R.id.yjfk_editval)//意见反馈文本框
            EditText yjfkEditval;
    @BindView(R.id.yjfk_btngo)
    TextView yjfkBtngo;

    static {
        // Runs when the class loads, so clickStaticPart is set before onViewClicked first uses it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FeedBackActivity.java", FeedBackActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.FeedBackActivity",
                        "android.view.View", "view", "", "void"), 66);
    }


    @Override
    public int getLayoutId() {
        return R.layout.feedback_activity;
    }

    @Override
    protected void initInjector() {
    }


    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("问题反馈");
    }

    @Override
    public void initData() {

    }

    static final void onViewClickedBody(FeedBackActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                activity.closeActivity(activity);
                break;
            case R.id.yjfk_btngo:
                // Trimming comes first, so input made only of spaces counts as empty; for "  ok "
                // the text sent is "ok".
                String yjfkStr = activity.yjfkEditval.getText().toString().trim();
                if (TextUtils.isEmpty(yjfkStr)) {
                    activity.showShortToast("请输入您的意见");
                    // Returning here leaves the screen open and sends no request.
                    return;
                }

                activity.feedbackAc(yjfkStr);
                break;
        }
    }

    @SingleClick(500)
    @OnClick({R.id.unified_head_back_layout, R.id.yjfk_btngo})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new FeedBackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //意见反馈
    private void feedbackAc(String content) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The request map carries exactly one entry, under the key content.
        treeMap.put("content", "" + content);
        LogUtils.logd("意见反馈：" + treeMap);

        // The request is built from Api.getDefault(1) and passed through RxSchedulers.io_main()
        // and then bindToLife() before subscribe. Only the composed stream is subscribed.
        Api.getDefault(1).requestFeedBack(Api.getCacheControl(), treeMap)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "提交中", true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {

                        // When success() is true, a toast is shown and the screen closes. A failed
                        // response shows its message, and + "" turns a null message into the text
                        // "null". A null response does nothing.
                        if (respose != null && respose.success()) {

                            showShortToast("提交成功");
                            closeActivity(FeedBackActivity.this);

                        } else if (respose != null) {
                            showShortToast(respose.getMsg() + "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Throws the given Throwable unchanged through an unchecked cast to T, so checked exceptions
     * pass out of onViewClicked without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
