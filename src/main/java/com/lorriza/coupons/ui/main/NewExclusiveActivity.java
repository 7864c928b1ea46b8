/*
 * Shows a list screen with a fixed title, a RecyclerView filled with ten placeholder entries, and
 * a pull-to-refresh that stops at once. Tapping the back header runs onViewClicked, which does not
 * close the screen directly. It wraps onViewClickedBody and a join point in a
 * NewExclusiveClickClosure and hands that to SingleClickAspect, so the body runs only when the
 * aspect proceeds. clickStaticPart is built once when the class loads and shared by every click.
 */
package com.lorriza.coupons.ui.main;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.NewExclusiveRvAdapter;
import com.lorriza.coupons.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NewExclusiveActivity extends BaseActivity {
    // Join point of onViewClicked, used to route the click through SingleClickAspect
    private static JoinPoint.StaticPart clickStaticPart;

    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.new_exclusive_rv)
    RecyclerView newExclusiveRv;
    @BindView(R.id.new_exclusive_swf)
    SwipeRefreshLayout newExclusiveSwf;
    private NewExclusiveRvAdapter newExclusiveRvAdapter;

    static {
        // Runs when the class loads, so clickStaticPart is set before onViewClicked can first use it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("NewExclusiveActivity.java", NewExclusiveActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.main.NewExclusiveActivity", "", "", "",
                        "void"), 83);
    }

    @Override
    protected void initInjector() {
        // Needs unifiedHeadTitleTx already bound; if this ran before the view binding it would
        // throw NullPointerException.
        unifiedHeadTitleTx.setText("新人专享");
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_exclusive_activity;
    }

    @Override
    public void initView() {
        newExclusiveRvAdapter = new NewExclusiveRvAdapter();
        newExclusiveRv.setLayoutManager(new LinearLayoutManager(mContext));
        newExclusiveRv.setAdapter(newExclusiveRvAdapter);
        List<String> list = new ArrayList<>();
        // Builds ten entries, "0" through "9"; setData is passed the same count, 10.
        for (int i = 0; i < 10; i++) {
            list.add("" + i);
        }
        setData(true, list, newExclusiveRvAdapter, 10);
    }

    @Override
    public void initData() {
        newExclusiveSwf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The null check matters because NewExclusiveActivity_ViewBinding.unbind sets
                // newExclusiveSwf to null, and a refresh callback arriving after that would
                // otherwise throw.
                if (newExclusiveSwf != null) {
                    newExclusiveSwf.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Holds the real click behaviour, kept out of onViewClicked so the aspect decides when it
     * runs; the join point argument is not used here.
     */
    static final void onViewClickedBody(NewExclusiveActivity activity, JoinPoint point) {
        activity.closeActivity(activity);
    }

    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order {activity, join point} must match the indexes
            // NewExclusiveClickClosure.run reads.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new NewExclusiveClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
