/*
 * Grid screen that lists all channels, loads them from the server and reloads them on
 * pull-to-refresh. initView sets up a four-column RecyclerView whose item clicks open a top-up,
 * coupon-detail or URL screen, chosen by the item's type fields. initData and each refresh call
 * getChannel, which requests channels with status "1", fills the adapter, and stops the refresh
 * spinner on success or error. The header back button goes through onViewClicked, which wraps the
 * close action in an AllClassClickClosure for SingleClickAspect.
 */
package com.lorriza.coupons.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.AllClassRvAdapter;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.entity.ChannelListEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.SpacesItemDecoration;

import java.util.List;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AllClassActivity extends BaseActivity {

    /**
     * Shared description of the no-argument onViewClicked execution, set once when the class
     * loads; every back click's join point is built from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.all_class_rv)
    RecyclerView allClassRv;
    @BindView(R.id.all_class_swf)
    SwipeRefreshLayout allClassSwf;
    private AllClassRvAdapter allClassRvAdapter;

    static {
        initStaticParts();
    }

    // Join point description used by the single-click aspect around onViewClicked
    private static void initStaticParts() {
        Factory factory = new Factory("AllClassActivity.java", AllClassActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.main.AllClassActivity", "", "", "",
                        "void"), 144);
    }

    @Override
    protected void initInjector() {
        // Writes into a bound view, so it relies on the bindings being in place before
        // initInjector runs.
        unifiedHeadTitleTx.setText("全部频道");
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_class_activity;
    }

    @Override
    public void initView() {
        allClassRvAdapter = new AllClassRvAdapter();
        allClassRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Checking the count first stops repeated initView calls from stacking spacing decorations
        // on the same RecyclerView.
        if (allClassRv.getItemDecorationCount() == 0) {
            allClassRv.addItemDecoration(new SpacesItemDecoration(4, 10, false));
        }
        allClassRv.setAdapter(allClassRvAdapter);
        allClassRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the adapter's current data, so after a refresh the position maps to an
                // item in the new list.
                ChannelListEntity.DataBean dataBean = allClassRvAdapter.getData().get(position);
                if (dataBean != null){
                    Bundle bundle=new Bundle();
                    // Type "1" is a product chosen by prodType: "1" and "3" both open
                    // TopUpActivity with the id, and "2" opens CouponDetailsActivity and also
                    // passes the channel name. Any other prodType opens nothing. Type "2" opens
                    // UrlDetailsActivity instead.
                    if ( dataBean.getType().equals("1")) {
                        switch (dataBean.getProdType()) {
                            case "1":
                                // Concatenating with "" turns the id into text, e.g. prodId 25
                                // becomes "25"; a null id would become "null".
                                bundle.putString("pro_id", "" + dataBean.getProdId());
                                bundle.putString("activityType", "1");
                                startActivity(TopUpActivity.class, bundle);
                                break;
                            case "2":
                                bundle.putString("pro_id", "" + dataBean.getProdId());
                                bundle.putString("pro_type", "" + dataBean.getChannelName());
                                bundle.putString("activityType", "1");
                                startActivity(CouponDetailsActivity.class, bundle);
                                break;
                            case "3":
                                bundle.putString("pro_id", "" + dataBean.getProdId());
                                bundle.putString("activityType", "1");
                                startActivity(TopUpActivity.class, bundle);
                                break;
                        }
                    }else if(dataBean.getType().equals("2")){
                        // For URL items the link is passed under the "pro_id" key; there is no
                        // separate URL key.
                        bundle.putString("pro_id", "" + dataBean.getUrl());
                        bundle.putString("pro_type", "" + dataBean.getChannelName());
                        startActivity(UrlDetailsActivity.class, bundle);
                    }
                }
            }
        });
        allClassSwf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getChannel();
            }
        });
    }

    @Override
    public void initData() {
        getChannel();
    }

    static final void onViewClickedBody(AllClassActivity activity, JoinPoint joinPoint) {
        activity.closeActivity(activity);
    }

    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
        // Route the click through SingleClickAspect, which runs onViewClickedBody
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match AllClassClickClosure.run: index 0 is the activity and index 1
            // is the join point.
            Object[] state = {this, joinPoint};
            aspect.aroundJoinPoint(new AllClassClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws is rethrown unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 查询所有的频道
     */
    private void getChannel() {
        //获取频道
        TreeMap<String, Object> queryMap = new TreeMap<>();
        queryMap.put("status", "1");
        LogUtils.logd("map请求参数：" + queryMap);
        Api.getDefault(1).requestChannelList(Api.getCacheControl(), queryMap)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<ChannelListEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(ChannelListEntity channelListEntity) {
                        // unbind sets allClassSwf to null, so a reply that arrives after the
                        // screen is torn down would crash without this check.
                        if (null != allClassSwf) {
                            allClassSwf.setRefreshing(false);
                        }
                        if (channelListEntity != null) {
                            List<ChannelListEntity.DataBean> list = channelListEntity.getData();
                            // Only a non-null response reaches the adapter; a null one leaves the
                            // previous list on screen.
                            setData(true, list, allClassRvAdapter, 100);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // An error only stops the spinner and leaves the current list unchanged.
                        if (null != allClassSwf) {
                            allClassSwf.setRefreshing(false);
                        }

                    }


                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
