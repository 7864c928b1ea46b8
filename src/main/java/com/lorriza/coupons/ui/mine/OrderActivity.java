/*
 * Shows a paged list of the user's orders, filtered by one of four status tabs. It supports
 * pull-to-refresh, load-more, tapping a row to open its details, and copying an order number. Two
 * fields hold the query state: mypage, the 1-based page, and myStatus, the tab's status code, and
 * every request built in getInfo reads both. A tab click restyles the tabs, sets myStatus and
 * restarts at page 1. Swipe refresh also resets to page 1, while load-more raises the page before
 * calling getInfo. Each successful response goes to setData with a flag that is true only for page
 * 1, and page 1 also decides whether the empty layout or the list layout is shown.
 */
package com.lorriza.coupons.ui.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.OrderRvAdapter;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.entity.OrderListEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.LogUtils;

import java.util.List;
import java.util.TreeMap;

/**
 * 我的 -- 订单列表
 *
 */
public class OrderActivity extends BaseActivity {



    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.order_rv)
    RecyclerView orderRv;
    @BindView(R.id.order_swf)
    SwipeRefreshLayout orderSwf;
    @BindView(R.id.order_act_nomsg_layout)
    LinearLayout orderActNomsgLayout;
    @BindView(R.id.order_act_ok_layout)
    RelativeLayout orderActOkLayout;
    @BindView(R.id.order_list_top_layout1_tv)
    TextView orderListTopLayout1Tv;
    @BindView(R.id.order_list_top_layout1_view)
    View orderListTopLayout1View;
    @BindView(R.id.order_list_top_layout1)
    LinearLayout orderListTopLayout1;
    @BindView(R.id.order_list_top_layout2_tv)
    TextView orderListTopLayout2Tv;
    @BindView(R.id.order_list_top_layout2_view)
    View orderListTopLayout2View;
    @BindView(R.id.order_list_top_layout2)
    LinearLayout orderListTopLayout2;
    @BindView(R.id.order_list_top_layout3_tv)
    TextView orderListTopLayout3Tv;
    @BindView(R.id.order_list_top_layout3_view)
    View orderListTopLayout3View;
    @BindView(R.id.order_list_top_layout3)
    LinearLayout orderListTopLayout3;

    @BindView(R.id.order_list_top_layout4_tv)
    TextView orderListTopLayout4Tv;
    @BindView(R.id.order_list_top_layout4_view)
    View orderListTopLayout4View;
    @BindView(R.id.order_list_top_layout4)
    LinearLayout orderListTopLayout4;

    /**
     * Page number sent as "current". It starts at 1, every refresh resets it to 1, each load-more
     * raises it by one, and it is lowered again when a later page fails.
     */
    private int mypage = 1;
    /**
     * Status sent as "orderStatus", holding the last tab chosen, 1 to 4. It starts at 1, the same
     * value tab 1 sets. Assigning it does not reload anything, so callers follow it with
     * getInfoList(true).
     */
    private int myStatus = 1;

    /**
     * Holds the loaded rows; positions given to the click callbacks index into its getData() list.
     */
    private OrderRvAdapter orderRvAdapter;

    /**
     * Connects the list to its adapter and attaches four callbacks: row tap, load-more, swipe
     * refresh and child click. No request is made here.
     */
    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("订单管理");
        //刷新加载
        orderRvAdapter = new OrderRvAdapter();
        orderRv.setLayoutManager(new LinearLayoutManager(mContext));
        orderRv.setAdapter(orderRvAdapter);
        //item 点事事件 进入到 详情
        orderRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(orderRvAdapter!=null){
                    // The position comes from the adapter, so it indexes the tapped row in the
                    // current data list.
                    OrderListEntity.DataBean dataBean = orderRvAdapter.getData().get(position);
                    if(dataBean!=null){
                        //点击进入详情页
                        Bundle bundle=new Bundle();
                        // Concatenating with an empty string turns a null order number into the
                        // text "null" rather than a null extra.
                        bundle.putString("orderNum",""+dataBean.getOrderNumber());
                        // The details screen receives only the order number, under the key
                        // "orderNum".
                        startActivity(OrderDetailsActivity.class,bundle);
                    }
                }
            }
        });

        //加载更多
        orderRvAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false means the next page, so mypage is raised before the request is sent.
                getInfoList(false);
            }
        });
        //刷新
        orderSwf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe restarts at page 1 for whichever tab is current.
                getInfoList(true);
            }
        });
        //复制
        orderRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Any child-view click inside a row copies that row's order number; the clicked
                // view is not checked.
                OrderListEntity.DataBean dataBean = orderRvAdapter.getData().get(position);
                if(dataBean!=null){
                    String orderNumber = dataBean.getOrderNumber();
                    // Null or empty numbers are skipped, so nothing blank is copied.
                    if(!TextUtils.isEmpty(orderNumber)){
                        AppUtils.copyToClipBoard(mContext,""+orderNumber);
                    }
                }
            }
        });
    }
    /**
     * 分页处理
     */
    private void getInfoList(boolean isrefresh){
        // Example: while on page 3, a refresh sets mypage to 1 and requests page 1, and a
        // load-more sets it to 4 and requests page 4.
        if(isrefresh){
            mypage=1;
            getInfo();
        }else{
            mypage++;
            getInfo();
        }
    }

    @Override
    public void initData() {
        // The first load uses page 1 and the current myStatus, which stays 1 until a tab is
        // clicked.
        getInfoList(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_activity;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Each tab restyles the tabs, then sets myStatus, then reloads from page 1. myStatus must be
     * assigned before getInfoList, because getInfo reads it when building the request. The back
     * header closes the screen instead.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.order_list_top_layout1, R.id.order_list_top_layout2, R.id.order_list_top_layout3,R.id.order_list_top_layout4})
    @SingleClick(value = 500)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(OrderActivity.this);
                break;
            case R.id.order_list_top_layout1:
                setSelectInfoByIndex(1);
                myStatus = 1;
                getInfoList(true);
                break;
            case R.id.order_list_top_layout2:
                setSelectInfoByIndex(2);
                myStatus = 2;
                getInfoList(true);
                break;
            case R.id.order_list_top_layout3:
                setSelectInfoByIndex(3);
                myStatus = 3;
                getInfoList(true);
                break;
            case R.id.order_list_top_layout4:
                setSelectInfoByIndex(4);
                myStatus = 4;
                getInfoList(true);
                break;
            default:
                break;
        }
    }
    private void getInfo()
    {
        //访问网络
        TreeMap<String,String> map=new TreeMap<String,String>();
        map.put("current",""+mypage);
        map.put("orderStatus",""+myStatus);
        // Page size 10, the same number passed to setData below.
        map.put("size","10");
        LogUtils.logd("map2请求参数：" + map);
        Api.getDefault(1)
                .requestOrderList(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<OrderListEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(OrderListEntity entity) {
                        // Stops the refresh spinner on every response. The null check covers a
                        // response that arrives after unbinding has nulled the view fields.
                        if(orderSwf!=null){
                            orderSwf.setRefreshing(false);
                        }
                        // The code is compared as text after string concatenation, so the check
                        // works whatever type getCode returns. Only "1" updates the list, "-1"
                        // calls loginOut, and any other code leaves the list as it was.
                        if(entity!=null&& TextUtils.equals("1",""+entity.getCode())){
                            List<OrderListEntity.DataBean> data = entity.getData();
                            // Only page 1 chooses between the two layouts. For example, a first
                            // page with 0 rows shows orderActNomsgLayout and hides
                            // orderActOkLayout, while an empty later page leaves the list visible.
                            if(mypage==1){
                                if(data!=null&&data.size()>0){
                                    AppUtils.setMyViewIsGone(orderActNomsgLayout);
                                    AppUtils.setMyViewIsVisibity(orderActOkLayout);
                                }else{
                                    AppUtils.setMyViewIsVisibity(orderActNomsgLayout);
                                    AppUtils.setMyViewIsGone(orderActOkLayout);
                                }
                            }
                            // A null data list changes nothing. Otherwise setData gets true for
                            // page 1 and false for later pages, both with page size 10.
                            if(data!=null){
                                if(mypage==1){
                                    setData(true,data,orderRvAdapter,10);
                                }else{
                                    setData(false,data,orderRvAdapter,10);
                                }
                            }
                        }else  if(entity!=null&& TextUtils.equals("-1",""+entity.getCode())){
                            //需要重新去登录
                            loginOut();
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Same null guard as in _onNext, since an error can also arrive after
                        // unbinding.
                        if(orderSwf!=null){
                            orderSwf.setRefreshing(false);
                        }
                        // A failed load-more asks for the same page again on the next try.
                        if(mypage>1){
                            // Example: a load-more raised mypage from 2 to 3 and failed, so it
                            // drops back to 2 and the next load-more asks for 3 again. A failed
                            // page 1 changes no paging state.
                            mypage--;
                            orderRvAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 页面中 顶部tab 进行切换
     */
    private void setSelectInfoByIndex(int index) {
        // Marks the chosen tab with bold text at textSize16sp and shows its indicator view. The
        // other three get normal weight at textSize14sp and their indicators go through
        // setMyViewIsInVisibity. An index outside 1 to 4 changes nothing.
        switch (index) {
            case 1:
                // getDimensionPixelSize already returns pixels, so the size is set with
                // COMPLEX_UNIT_PX to avoid scaling it a second time.
                orderListTopLayout1Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize16sp));
                orderListTopLayout1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                orderListTopLayout2Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                orderListTopLayout3Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                orderListTopLayout4Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout4Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                AppUtils.setMyViewIsVisibity(orderListTopLayout1View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout2View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout3View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout4View);
                break;
            case 2:
                orderListTopLayout2Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize16sp));
                orderListTopLayout2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                orderListTopLayout1Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                orderListTopLayout3Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                orderListTopLayout4Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout4Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                AppUtils.setMyViewIsVisibity(orderListTopLayout2View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout1View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout3View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout4View);
                break;
            case 3:
                orderListTopLayout3Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize16sp));
                orderListTopLayout3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                orderListTopLayout2Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                orderListTopLayout1Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                orderListTopLayout4Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout4Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                AppUtils.setMyViewIsVisibity(orderListTopLayout3View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout2View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout1View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout4View);
                break;
            case 4:
                orderListTopLayout4Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize16sp));
                orderListTopLayout4Tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                orderListTopLayout2Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout2Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                orderListTopLayout3Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout3Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                orderListTopLayout1Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize14sp));
                orderListTopLayout1Tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                AppUtils.setMyViewIsVisibity(orderListTopLayout4View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout2View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout3View);
                AppUtils.setMyViewIsInVisibity(orderListTopLayout1View);
                break;
        }
    }
}
