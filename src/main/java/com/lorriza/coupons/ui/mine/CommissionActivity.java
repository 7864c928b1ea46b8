/*
 * Shows commission figures for one of four tabs: each tab requests business info with a dateType
 * of 1 to 4 and fills the total amount, registration count, VIP count, VIP rate and a rule list
 * from the reply. Clicks on the close icon and the tabs enter onViewClicked, which packs the
 * activity, the clicked view and a fresh join point into a CommissionClickClosure and passes it to
 * SingleClickAspect. When the closure runs, onViewClickedBody restyles the tabs and starts the
 * request. clickStaticPart is built once in the static initializer and shared by every click. The
 * request is composed with RxSchedulers.io_main() and bindToLife() before a MyRxSubscriber writes
 * the reply into the views.
 */
package com.lorriza.coupons.ui.mine;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.CommissionRvAdapter;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.entity.BusinessInfoEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.MyRecyclerViewLayoutManager;

import java.text.NumberFormat;
import java.util.List;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommissionActivity extends BaseActivity {

    /**
     * Static description of the onViewClicked execution join point, shared by all instances; each
     * click builds its own JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    @BindView(R.id.commission_close_img)
    ImageView commissionCloseImg;//关闭页面图标
    @BindView(R.id.commission_top_layout1_tv)
    TextView orderListTopLayout1Tv;//第1个标签
    @BindView(R.id.commission_top_layout1_view)
    View orderListTopLayout1View;//第1个标签下边线
    @BindView(R.id.commission_top_layout1)
    LinearLayout commissionTopLayout1;//第1个标签布局
    @BindView(R.id.commission_top_layout2_tv)
    TextView orderListTopLayout2Tv;//第2个标签
    @BindView(R.id.commission_top_layout2_view)
    View orderListTopLayout2View;//第2个标签下边线
    @BindView(R.id.commission_top_layout2)
    LinearLayout commissionTopLayout2;//第2个标签布局
    @BindView(R.id.commission_top_layout3_tv)
    TextView orderListTopLayout3Tv;//第3个标签
    @BindView(R.id.commission_top_layout3_view)
    View orderListTopLayout3View;//第3个标签下边线
    @BindView(R.id.commission_top_layout3)
    LinearLayout commissionTopLayout3;//第3个标签布局
    @BindView(R.id.commission_top_layout4_tv)
    TextView orderListTopLayout4Tv;//第4个标签
    @BindView(R.id.commission_top_layout4_view)
    View orderListTopLayout4View;//第4个标签下边线
    @BindView(R.id.commission_top_layout4)
    LinearLayout commissionTopLayout4;//第4个标签布局
    @BindView(R.id.commission_no_mx_layout)
    LinearLayout commission_no_mx_layout;//无明细布局
    @BindView(R.id.commission_money_tv)
    TextView commissionMoneyTv;//总金额
    @BindView(R.id.commission_money_tv1)
    TextView commissionMoneyTv1;//注册人数
    @BindView(R.id.commission_money_tv2)
    TextView commissionMoneyTv2;//VIP人数
    @BindView(R.id.commission_money_tv3)
    TextView commissionMoneyTv3;//VIP比例
    @BindView(R.id.commission_rv)
    RecyclerView commissionRv;

    /**
     * Created in initView and fed by every successful reply; _onNext dereferences it, so it must
     * exist before any reply arrives.
     */
    private CommissionRvAdapter commissionRvAdapter;

    static {
        // Runs when the class is initialized, so clickStaticPart is set before any click can reach
        // onViewClicked.
        initStaticParts();
    }

    // 点击防抖切面所需的连接点信息
    private static void initStaticParts() {
        // The factory's file name and class are the source that the join-point metadata reports.
        Factory factory = new Factory("CommissionActivity.java", CommissionActivity.class);
        // The signature described here names onViewClicked in this class, with a single View
        // parameter named view and a void return. If the method is renamed or its parameters
        // change, these strings must change with it or the metadata describes a method that does
        // not exist.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.CommissionActivity",
                        "android.view.View", "view", "", "void"), 111);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that CommissionActivity_ViewBinding looks up, since
        // each lookup there is required.
        return R.layout.commission_activity;
    }

    @Override
    public void initView() {

        commissionRvAdapter=new CommissionRvAdapter();
        MyRecyclerViewLayoutManager mLayoutManager = new MyRecyclerViewLayoutManager(mContext);
        mLayoutManager.setScrollEnabled(false);
        commissionRv.setLayoutManager(mLayoutManager);
        commissionRv.setAdapter(commissionRvAdapter);

    }

    @Override
    public void initData() {
        // The first load asks for dateType 3, the same value the third tab sends when clicked.
        getCommissionInfo(3);
    }

    /**
     * Does the real click handling once the aspect lets the call proceed; it is static and takes
     * the activity explicitly because CommissionClickClosure calls it without an instance. Tab n
     * (1 to 4) first restyles the tabs for index n and then requests dateType n, so tab 2 gives
     * setSelectInfoByIndex(2) and a request with dateType=2; the restyle does not wait for the
     * reply. An id outside the five listed cases does nothing.
     */
    static final void onViewClickedBody(CommissionActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.commission_close_img://关闭页面
                activity.closeActivity(activity);
                break;
            case R.id.commission_top_layout1:
                activity.setSelectInfoByIndex(1);
                activity.getCommissionInfo(1);
                break;
            case R.id.commission_top_layout2:
                activity.setSelectInfoByIndex(2);
                activity.getCommissionInfo(2);
                break;
            case R.id.commission_top_layout3:
                activity.setSelectInfoByIndex(3);
                activity.getCommissionInfo(3);
                break;
            case R.id.commission_top_layout4:
                activity.setSelectInfoByIndex(4);
                activity.getCommissionInfo(4);
                break;
        }
    }

    // 点击事件交给 SingleClickAspect 做防抖，再执行 onViewClickedBody
    @OnClick({R.id.commission_close_img, R.id.commission_top_layout1, R.id.commission_top_layout2, R.id.commission_top_layout3, R.id.commission_top_layout4})
    public void onViewClicked(View view) {
        // aroundJoinPoint declares Throwable. rethrow passes it on unchanged instead of wrapping
        // it.
        try {
            // Each click gets a new JoinPoint with this activity as both this and target and the
            // clicked view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must stay activity, view, joinPoint. CommissionClickClosure.run
            // casts the entries by these positions.
            Object[] state = {this, view, joinPoint};
            // Whether the closure's run, and with it onViewClickedBody, executes is up to the
            // aspect's around advice; this method never calls onViewClickedBody directly.
            aspect.aroundJoinPoint(new CommissionClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns. The throw only satisfies the compiler's flow check.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a one-entry parameter map whose value is the int as decimal text, e.g. type 4 gives
     * {dateType=4}, logs it and requests business info with Api.getCacheControl(); only _onNext
     * and _onError react to the reply.
     */
    private void getCommissionInfo(int type) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("dateType", type + "");
        LogUtils.logd("map请求参数：" + treeMap);
        Api.getDefault(1).requestBusinessInfo(Api.getCacheControl(), treeMap)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BusinessInfoEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(BusinessInfoEntity entity) {
                        if (entity != null) {
                            // Appending "" compares the code as text, so a code of 1 passes
                            // whatever type getCode returns; any other code leaves the screen
                            // unchanged and shows no message.
                            if (TextUtils.equals("1", entity.getCode() + "")) {
                                BusinessInfoEntity.DataBean data = entity.getData();
                                // A null data block also leaves every field as it was.
                                if (data != null) {
                                    if (!TextUtils.isEmpty(data.getTotalAmout() + "")) {
                                        // NumberFormat.getInstance() uses the default locale with
                                        // grouping and at most three fraction digits, e.g.
                                        // 12345.678 shows as ¥12,345.678 under a US locale; the
                                        // separators change with the locale.
                                        String totalAmount = NumberFormat.getInstance().format(data.getTotalAmout());
                                        commissionMoneyTv.setText("¥" + totalAmount);
                                    }
                                    NumberFormat numberFormat = NumberFormat.getInstance();
                                    // Register and VIP counts are appended to "" without
                                    // NumberFormat, so 1200 shows as 1200, not 1,200.
                                    commissionMoneyTv1.setText(data.getRegister() + "");
                                    commissionMoneyTv2.setText(data.getVip() + "");
                                    // The rate is formatted as is and given a % sign, not
                                    // multiplied by 100, e.g. 12.5 shows as 12.5%.
                                    commissionMoneyTv3.setText(numberFormat.format(data.getVipRate() ) + "%");
                                    List<BusinessInfoEntity.DataBean.RuleListBean> ruleList = data.getRuleList();
                                    // Null and empty lists both show the no-detail layout instead
                                    // of the list; only a non-empty list swaps them back.
                                    if (ruleList!=null && ruleList.size()>0) {
                                        AppUtils.setMyViewIsVisibity(commissionRv);
                                        AppUtils.setMyViewIsGone(commission_no_mx_layout);
                                        // The adapter gets the row count through setListSizes
                                        // before the inherited setData is handed the rows, along
                                        // with true and 100.
                                        commissionRvAdapter.setListSizes(ruleList.size());
                                        setData(true, ruleList, commissionRvAdapter, 100);
                                    } else {
                                        AppUtils.setMyViewIsGone(commissionRv);
                                        AppUtils.setMyViewIsVisibity(commission_no_mx_layout);
                                    }
                                }
                            }
                        }
                    }
                    // The error is shown; the totals and list keep whatever they showed before.
                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }


    /**
     * 根据下标切换顶部选中标签的字号、粗细和下边线
     */
    private void setSelectInfoByIndex(int index) {
        // Each case sets all four labels and underlines, so the result does not depend on which
        // tab was selected before. The chosen tab gets the textSize16sp dimension in bold with its
        // underline made visible; the other three get textSize14sp, normal weight and
        // setMyViewIsInVisibity. An index outside 1 to 4 changes nothing.
        switch (index) {
            case 1:
                // Pixels, as getDimensionPixelSize returns them. Passing sp here would scale the size
                // twice.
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
            // Same pattern as case 1 with tab 2 as the selected one; cases 3 and 4 follow it in
            // turn.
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

    // 以非受检方式重新抛出切面抛出的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions escape without being declared.
        // The RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
