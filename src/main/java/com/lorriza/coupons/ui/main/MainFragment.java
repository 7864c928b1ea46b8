/*
 * Runs the home screen: a vertical hot list whose header, inflated in initInjector, holds a
 * banner, a four-column channel grid, a two-column image grid and a VIP prompt. initView attaches
 * adapters to those header views, so initInjector has to have run first. initData starts the
 * banner, channel, first hot page and user info requests. Each request is bound to the fragment's
 * lifecycle, and swipe-to-refresh repeats all of them except user info. The shared myPage counter
 * decides whether a hot response replaces or appends, and a scroll listener fades the overlaid
 * head bar in as the list moves. Taps on any grid, the banner or a hot item turn the item's type
 * codes into a Bundle and a target screen.
 */
package com.lorriza.coupons.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.GlideImgRvAdapter;
import com.lorriza.coupons.adapter.MainHotRvAdapter;
import com.lorriza.coupons.adapter.SRv1Adapter;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.base.BaseFragment;
import com.lorriza.coupons.entity.ChannelListEntity;
import com.lorriza.coupons.entity.MainBannerEntity;
import com.lorriza.coupons.entity.MianHotEntity;
import com.lorriza.coupons.entity.UserEntity;
import com.lorriza.coupons.entity.VirtualProdEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.DensityUtil;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.MyRecyclerViewGlideLayoutManager;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.util.SpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * @ClassName: MainFragment
 **/
public class MainFragment extends BaseFragment {


    /**
     * Filled by ButterKnife binding, unlike the header views below, which initInjector looks up by
     * hand inside headerView.
     */
    @BindView(R.id.main_hot_rv)
    RecyclerView mainHotRv;
    @BindView(R.id.main_swf)
    SwipeRefreshLayout mainSwf;

    /**
     * Inflated once and added as the hot list's header, so the banner, both grids and the VIP
     * views live in it rather than in the fragment layout.
     */
    private View headerView;
    private MainHotRvAdapter mainHotRvAdapter;
    /**
     * Banner data in the same order as the banner images, so a banner click position indexes it
     * directly; it stays null until the first non-empty banner response.
     */
    private List<MainBannerEntity.DataBean> dataBanner;
    private SRv1Adapter sRv1Adapter;
    private GlideImgRvAdapter glideImgRvAdapter;
    private List<MainBannerEntity.DataBean> dataBottom;
    /**
     * Scroll distance in pixels over which the head bar fades from hidden to opaque.
     */
    private int mPx;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    /**
     * One-based page of the hot list last requested; getChannelHot replaces the list only while it
     * is 1 and appends otherwise.
     */
    private int myPage = 1;

    /**
     * Found in headerView by initInjector.
     */
    Banner sBanner;
    RecyclerView mainCenterRv;
    RecyclerView mainBtnRv;
    RelativeLayout main_is_vip_relayout;
    TextView main_sheng_tv;
    TextView main_xianshi_tv;


    @Override
    protected void initInjector() {

        // 240dp in pixels for the current density, for example 720 px at density 3.0.
        mPx = DensityUtil.dip2px(getContext(), 240f);
        // Raises the head bar above its siblings so it draws over the list.
        ll_head.bringToFront();
        // With no parent given, the root's layout_ attributes are not applied here; the adapter
        // places the view when it is added as a header in initView.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.main_top_layout, null);
        sBanner = headerView.findViewById(R.id.s_banner);
        mainCenterRv = headerView.findViewById(R.id.main_center_rv);
        mainBtnRv = headerView.findViewById(R.id.main_btn_rv);

        main_is_vip_relayout = headerView.findViewById(R.id.main_is_vip_relayout);
        main_sheng_tv = headerView.findViewById(R.id.main_sheng_tv);
        main_xianshi_tv = headerView.findViewById(R.id.main_xianshi_tv);


        // 防重复点击：打开VIP页或登录引导页
        main_is_vip_relayout.setOnClickListener(new VipClickListener(this));

    }

    /**
     * Running sum of the hot list's vertical scroll deltas, used as the distance from the top;
     * onRefresh resets it when it has drifted.
     */
    private int totalDy = 0;

    /**
     * Fades ll_head in proportion to totalDy against mPx.
     */
    private void inRvScrollView() {

        mainHotRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // At or above the top the bar is left in whatever state the previous event set.
                if (totalDy <= 0) {
                    //搜索框全透明
                    return;
                } else if (totalDy <= mPx) {//滑动距离小于banner长度
                    // Example with mPx 720: totalDy 150 gives about 0.21, so the bar is hidden;
                    // 360 gives 0.5, so it is visible with alpha 127; anything past 720 is fully
                    // opaque.
                    float ratio = (float) totalDy / mPx;
                    if (ratio < 0.3) {
                        ll_head.setVisibility(View.GONE);
                    } else {
                        ll_head.setVisibility(View.VISIBLE);
                        ll_head.setBackgroundColor(Color.argb((int) (ratio * 255), 255, 215, 0));
                    }
                } else {
                    //不透明
                    ll_head.setBackgroundColor(Color.argb(255, 255, 215, 0));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the price text and the VIP prompt follow the
        // current login and stored user type; type "1" hides the prompt, and any other value shows
        // it.
        if (AppUtils.isLogin()) {
            getVirtualProd();

            // The + "" turns a null stored value into the text null, so the comparison cannot
            // throw and treats a missing type as not "1".
            if ("1".equals(SharedPrefsUtils.getValue("MYUSERTYPE") + "")) {
                AppUtils.setMyViewIsGone(main_is_vip_relayout);
            } else {
                AppUtils.setMyViewIsVisibity(main_is_vip_relayout);
            }

        } else {
            AppUtils.setMyViewIsVisibity(main_is_vip_relayout);
        }
    }

    @Override
    protected void initView() {
        // Ties the banner to this fragment's lifecycle, alongside the explicit start, stop and
        // destroy calls below.
        if (sBanner != null) {
            sBanner.addBannerLifecycleObserver(this);
        }

        glideImgRvAdapter = new GlideImgRvAdapter();
        // Two-column grid with its own scrolling switched off, so it sits inside the outer list's
        // header.
        MyRecyclerViewGlideLayoutManager btnLayoutManager = new MyRecyclerViewGlideLayoutManager(mContext, 2);
        btnLayoutManager.setScrollEnabled(false);
        // Adds the decoration only when none exists, so running initView again on the same header
        // does not stack spacing.
        if (mainBtnRv.getItemDecorationCount() == 0) {
            mainBtnRv.addItemDecoration(new SpacesItemDecoration(2, 20, false));
        }
        mainBtnRv.setLayoutManager(btnLayoutManager);
        mainBtnRv.setAdapter(glideImgRvAdapter);


        sRv1Adapter = new SRv1Adapter();
        // Four-column channel grid, set up the same way as the image grid above.
        MyRecyclerViewGlideLayoutManager centerLayoutManager = new MyRecyclerViewGlideLayoutManager(mContext, 4);
        centerLayoutManager.setScrollEnabled(false);
        if (mainCenterRv.getItemDecorationCount() == 0) {
            mainCenterRv.addItemDecoration(new SpacesItemDecoration(4, 20, false));
        }
        mainCenterRv.setLayoutManager(centerLayoutManager);
        mainCenterRv.setAdapter(sRv1Adapter);

        mainHotRvAdapter = new MainHotRvAdapter();
        mainHotRv.setLayoutManager(new LinearLayoutManager(mContext));
        mainHotRv.setAdapter(mainHotRvAdapter);
        // Called by the adapter's load-more module when the list reaches its end.
        mainHotRvAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. getChannelHot appends whenever myPage
                // is not 1, and steps it back when the request fails.
                myPage = myPage + 1;
                getChannelHot(false);
            }
        });
        // Added after the adapter is set, so the header rows sit above the hot items.
        mainHotRvAdapter.addHeaderView(headerView);


    }

    /*
     * 　获取虚拟商品
     * */
    private void getVirtualProd() {
        // Sends no parameters. On code "1" it reads the first data entry and sets the price text.
        // The first-time price is shown only when the user type is not "1" and no level is stored;
        // every other case shows the regular price. Code "-1" logs out, and errors and other codes
        // change nothing.
        TreeMap<String, String> map = new TreeMap<>();

        LogUtils.logd("map请求参数：" + map);

        Api.getDefault(1)
                .requestVirtualProd(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.bindToLife())
                .subscribe(new MyRxSubscriber<VirtualProdEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(VirtualProdEntity virtualProdEntity) {
                        // getCode() + "" lets a numeric or text code compare as text.
                        if (virtualProdEntity != null && TextUtils.equals("1", virtualProdEntity.getCode() + "")) {
                            VirtualProdEntity.DataBean dataBean = virtualProdEntity.getData().get(0);
                            //判断用户是第一次 还是第二次及以上
                            if ("1".equals(SharedPrefsUtils.getValue("MYUSERTYPE") + "")) {
                                //第二次及以上
                                main_xianshi_tv.setText("限时" + dataBean.getPrice() + "元开通");
                            } else {
                                //判断用户是否是第一次开通VIP
                                if (TextUtils.isEmpty(SharedPrefsUtils.getValue("MY_USER_level"))) {
                                    //第一次
                                    main_xianshi_tv.setText("限时" + dataBean.getPriceFirst() + "元开通");
                                } else {
                                    //第2次以上
                                    main_xianshi_tv.setText("限时" + dataBean.getPrice() + "元开通");
                                }
                            }


                        } else if (virtualProdEntity != null && TextUtils.equals("-1", virtualProdEntity.getCode() + "")) {
                            //token失效 跳转登录
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    @Override
    protected void initData() {


        // Initial loads; the three list requests are independent and may answer in any order.
        getBannerInfo();
        getChannel();


        // Reset before the request so the response replaces the hot list instead of appending.
        myPage = 1;
        getChannelHot(true);

        if (AppUtils.isLogin()) {
            // User info is fetched here only, not on resume; it writes the MYUSERTYPE and
            // MY_USER_level values that onResume and getVirtualProd read.
            setUserInfo(false);
        }

        // Each of the three responses turns the refresh spinner off, so the first one to arrive
        // ends it.
        mainSwf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBannerInfo();
                getChannel();

                myPage = 1;
                // Back to page 1 so the response replaces what was loaded before.
                getChannelHot(false);


                // Values from 0 to 20 px are kept; anything negative or larger is cleared so the
                // fade restarts from the top.
                if (totalDy > 20 || totalDy < 0) {
                    totalDy = 0;
                }
            }
        });

        // Channel types: "1" opens a product by prodType ("1" and "3" go to top-up, "2" to coupon
        // details with the channel name), "2" opens the URL screen, and "4" opens the class list;
        // any other value does nothing.
        sRv1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                ChannelListEntity.DataBean dataBean = sRv1Adapter.getData().get(position);

                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    if (dataBean.getType().equals("1")) {
                        //商品
                        switch (dataBean.getProdType()) {
                            case "1":
                                //1：京东卡
                                bundle.putString("pro_id", "" + dataBean.getProdId());
                                bundle.putString("activityType", "1");
                                startActivity(TopUpActivity.class, bundle);
                                break;
                            case "2":
                                //2：电子券
                                bundle.putString("pro_id", "" + dataBean.getProdId());
                                bundle.putString("pro_type", "" + dataBean.getChannelName());
                                bundle.putString("activityType", "1");
                                startActivity(CouponDetailsActivity.class, bundle);
                                break;
                            case "3":
                                //3：话费产品
                                bundle.putString("pro_id", "" + dataBean.getProdId());
                                bundle.putString("activityType", "1");
                                startActivity(TopUpActivity.class, bundle);
                                break;
                        }
                    } else if (dataBean.getType().equals("2")) {
                        //地址
                        bundle.putString("pro_id", "" + dataBean.getUrl());
                        bundle.putString("pro_type", "" + dataBean.getChannelName());
                        startActivity(UrlDetailsActivity.class, bundle);
                    } else if (dataBean.getType().equals("4")) {
                        //分类
                        startActivity(AllClassActivity.class);
                    }
                }
            }
        });


        // Same mapping as the banner click, but type is numeric and prodType is turned into text
        // for the switch; there is no class-list branch here.
        glideImgRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (glideImgRvAdapter != null) {
                    MainBannerEntity.DataBean dataBean = glideImgRvAdapter.getData().get(position);
                    if (dataBean != null) {
                        Bundle bundle = new Bundle();
                        if (dataBean.getType() == 1) {
                            //商品
                            switch (dataBean.getProdType() + "") {
                                case "1":
                                    //1：京东卡
                                    bundle.putString("pro_id", dataBean.getProdId() + "");
                                    bundle.putString("activityType", "1");
                                    startActivity(TopUpActivity.class, bundle);
                                    break;
                                case "2":
                                    //2：电子券
                                    bundle.putString("pro_id", dataBean.getProdId() + "");
                                    bundle.putString("pro_type", dataBean.getBannerName() + "");
                                    bundle.putString("activityType", "1");
                                    startActivity(CouponDetailsActivity.class, bundle);
                                    break;
                                case "3":
                                    //3：话费产品
                                    bundle.putString("pro_id", dataBean.getProdId() + "");
                                    bundle.putString("activityType", "1");
                                    startActivity(TopUpActivity.class, bundle);
                                    break;
                            }
                        } else if (dataBean.getType() == 2) {
                            //地址
                            bundle.putString("pro_id", dataBean.getUrl() + "");
                            bundle.putString("pro_type", "" + dataBean.getBannerName());
                            startActivity(UrlDetailsActivity.class, bundle);
                        }
                    }
                }
            }
        });


        // Hot item types: "1" and "3" open top-up, "2" opens coupon details with the product name,
        // and "4" or any other value does nothing.
        mainHotRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MianHotEntity.DataBean dataBean = mainHotRvAdapter.getData().get(position);
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    switch (dataBean.getType() + "") {
                        case "1":
                            bundle.putString("pro_id", dataBean.getProdId() + "");
                            bundle.putString("activityType", "1");
                            startActivity(TopUpActivity.class, bundle);
                            break;
                        case "2":

                            bundle.putString("pro_id", dataBean.getProdId() + "");
                            bundle.putString("pro_type", dataBean.getProdName() + "");
                            bundle.putString("activityType", "1");
                            startActivity(CouponDetailsActivity.class, bundle);

                            break;
                        case "3":
                            bundle.putString("pro_id", dataBean.getProdId() + "");
                            bundle.putString("activityType", "1");
                            startActivity(TopUpActivity.class, bundle);
                            break;
                        case "4":

                            break;
                    }
                }

            }
        });

        // Starts the head bar fade; the listener is added each time initData runs.
        inRvScrollView();

    }

    private void getBannerInfo() {
        // Sends no parameters. Every response stops the refresh spinner, and an error does only
        // that; code "-1" logs out.
        TreeMap<String, String> map = new TreeMap<>();


        LogUtils.logd("map请求参数：" + map);

        Api.getDefault(1)
                .requestBanner(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.bindToLife())
                .subscribe(new MyRxSubscriber<MainBannerEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(MainBannerEntity bannerEntity) {
                        if (mainSwf != null) {
                            mainSwf.setRefreshing(false);
                        }
                        if (bannerEntity != null && TextUtils.equals("1", bannerEntity.getCode() + "")) {
                            // Replaced only with a non-empty list, as setBannerInfo runs only for
                            // one, so an empty response keeps the previous images and their data.
                            List<MainBannerEntity.DataBean> banners = bannerEntity.getData();

                            if (banners != null && banners.size() > 0) {
                                dataBanner = banners;
                                // Images are listed in dataBanner's order so that one position
                                // indexes both; a null image becomes the text null.
                                ArrayList<String> listBanner = new ArrayList<>();
                                for (int i = 0; i < dataBanner.size(); i++) {
                                    listBanner.add(dataBanner.get(i).getImg() + "");
                                }
                                setBannerInfo(listBanner);
                            }
                        } else if (bannerEntity != null && TextUtils.equals("-1", bannerEntity.getCode() + "")) {
                            //token失效 跳转登录
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (mainSwf != null) {
                            mainSwf.setRefreshing(false);
                        }
                    }
                });

    }


    /*
     * 　获取小分类列表
     * */
    private void getChannel() {
        // Asks only for channels with status "0". The response code is not checked here, and any
        // non-null response goes to setData.
        TreeMap<String, String> map = new TreeMap<>();

        map.put("status", "0");

        LogUtils.logd("map请求参数：" + map);

        Api.getDefault(1)
                .requestChannelList(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.bindToLife())
                .subscribe(new MyRxSubscriber<ChannelListEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(ChannelListEntity channelListEntity) {
                        if (mainSwf != null) {
                            mainSwf.setRefreshing(false);
                        }
                        if (channelListEntity != null) {
                            List<ChannelListEntity.DataBean> dataBeans = channelListEntity.getData();

                            // true and 10 match what getChannelHot passes for its first page.
                            setData(true, dataBeans, sRv1Adapter, 10);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    private void getChannelHot(boolean isProgress) {
        // Requests page myPage with 10 items, the same 10 that is passed to setData.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("current", myPage + "");
        map.put("size", "10");

        LogUtils.logd("map请求参数：" + map);

        Api.getDefault(1)
                .requestChannelListHot(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.bindToLife())
                .subscribe(new MyRxSubscriber<MianHotEntity>(mContext, "加载中", isProgress) {
                    @Override
                    protected void _onNext(MianHotEntity hotEntity) {
                        LogUtils.logd("size返回了：");
                        if (mainSwf != null) {
                            mainSwf.setRefreshing(false);
                        }
                        if (hotEntity != null) {
                            List<MianHotEntity.DataBean> dataBeans = hotEntity.getData();
                            LogUtils.logd("size：" + dataBeans.size());
                            // Reads myPage when the response arrives, so page 1 (first load or
                            // refresh) replaces the list and later pages append.
                            if (myPage == 1) {
                                setData(true, dataBeans, mainHotRvAdapter, 10);
                            } else {
                                setData(false, dataBeans, mainHotRvAdapter, 10);
                            }

                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.logd("size返回了错误：" + message);
                        // A failed load-more asks for the same page again on the next try.
                        if (myPage > 1) {
                            myPage = myPage - 1;
                            // Marks the load-more footer as failed; a failure on page 1 rolls
                            // nothing back and leaves the footer as it was.
                            mainHotRvAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.main_fragment;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }


    @Override
    public void onStart() {
        // The banner rotates only between onStart and onStop; the null checks cover calls made
        // before initInjector has found it.
        super.onStart();
        //开始轮播
        if (sBanner != null) {
            sBanner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        if (sBanner != null) {
            sBanner.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sBanner != null) {
            sBanner.destroy();
        }
    }

    /**
     * Called for each non-empty banner response; the click listener set here replaces the previous
     * one and reads dataBanner when tapped, so it always uses the latest list.
     */
    private void setBannerInfo(ArrayList<String> listBanner) {

        sBanner.setIndicatorWidth(10, 30);

        // The cast requires the host activity to extend BaseActivity.
        AppUtils.setBannerInfo(sBanner, listBanner, (BaseActivity) getActivity());

        sBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                LogUtils.logd("dianji");
                if (dataBanner != null) {
                    // position matches the order in which listBanner was built from dataBanner.
                    MainBannerEntity.DataBean dataBean = dataBanner.get(position);
                    Bundle bundle = new Bundle();
                    if (dataBean.getType() == 1) {
                        //商品
                        switch (dataBean.getProdType() + "") {
                            case "1":
                                //1：京东卡
                                bundle.putString("pro_id", dataBean.getProdId() + "");
                                bundle.putString("activityType", "1");
                                startActivity(TopUpActivity.class, bundle);
                                break;
                            case "2":
                                //2：电子券
                                bundle.putString("pro_id", dataBean.getProdId() + "");
                                bundle.putString("pro_type", dataBean.getBannerName() + "");
                                bundle.putString("activityType", "1");
                                startActivity(CouponDetailsActivity.class, bundle);
                                break;
                            case "3":
                                //3：话费产品
                                bundle.putString("pro_id", dataBean.getProdId() + "");
                                bundle.putString("activityType", "1");
                                startActivity(TopUpActivity.class, bundle);
                                break;
                        }
                    } else if (dataBean.getType() == 2) {
                        //地址
                        bundle.putString("pro_id", dataBean.getUrl() + "");
                        bundle.putString("pro_type", "" + dataBean.getBannerName());
                        startActivity(UrlDetailsActivity.class, bundle);
                    }

                }
            }
        });
    }

    /*
     * 获取我的信息
     * */
    private void setUserInfo(boolean isLoading) {
        // On code "1" it stores the token, the mobile binding flag and, when a user is present,
        // the user's fields in shared preferences. Code "-1" logs out, and errors are ignored.
        TreeMap<String, String> map = new TreeMap<>();

        LogUtils.logd("map参数：" + map);

        Api.getDefault(1)
                .requestGetUserInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.bindToLife())
                .subscribe(new MyRxSubscriber<UserEntity>(mContext, "加载中", isLoading) {
                    @Override
                    protected void _onNext(UserEntity userEntity) {
                        if (userEntity != null && TextUtils.equals("1", userEntity.getCode() + "")) {
                            //1正常 时有数据

                            SharedPrefsUtils.putValue("UserTOKEN", userEntity.getData().getToken() + "");
                            // Every value is stored as text, so a null becomes the text null.
                            SharedPrefsUtils.putValue("my_user_isbind_mobile", userEntity.getData().isBingMobile() + "");

                            UserEntity.DataBean.UserBean user = userEntity.getData().getUser();

                            if (user != null) {
                                //保存UserId
                                SharedPrefsUtils.putValue("UserId", user.getUserId() + "");
                                SharedPrefsUtils.putValue("MYUSERIMG", "" + user.getHeadImg());
                                SharedPrefsUtils.putValue("MYUSERTYPE", "" + user.getUserType());
                                SharedPrefsUtils.putValue("MYUSERName", "" + user.getNickName());
                                SharedPrefsUtils.putValue("MYUSER_saveAmount", "" + user.getSaveAmount());
                                SharedPrefsUtils.putValue("UserPhone", "" + user.getMobile());

                                SharedPrefsUtils.putValue("businessStatus", user.getBusinessStatus() + "");


                                // A null level is stored as the text null, which getVirtualProd's
                                // isEmpty check treats as present, so such a user sees the regular
                                // price.
                                String level = user.getMembers().getLevel() + "";
                                SharedPrefsUtils.putValue("MY_USER_level", "" + level);
                                String expireTime = user.getMembers().getExpireTime() + "";
                                SharedPrefsUtils.putValue("MY_USER_TIme", "" + expireTime);
                            }

                        } else if (userEntity != null && TextUtils.equals("-1", userEntity.getCode() + "")) {
                            //token失效 跳转登录
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


}
