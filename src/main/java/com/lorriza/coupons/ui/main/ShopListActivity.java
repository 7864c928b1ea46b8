/*
 * Builds a shop list screen with two lists: a horizontal one on a MyRecyclerViewLayoutManager that
 * has setScrollEnabled(false), and a vertical one on a plain LinearLayoutManager. initView fills
 * both lists with the same ten placeholder strings, "0" to "9". Tapping a horizontal item passes
 * its position to that adapter's setPosIndexInfo. The title is set in initInjector.
 * Pull-to-refresh only stops the spinner and reloads nothing.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.ShopClassRvAdapter;
import com.lorriza.coupons.adapter.ShopListRv1Adapter;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.util.MyRecyclerViewLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity {
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.shop_list_rv1)
    RecyclerView shopListRv1;
    @BindView(R.id.shop_list_rv2)
    RecyclerView shopListRv2;
    @BindView(R.id.shop_list_swf)
    SwipeRefreshLayout shopListSwf;
    /**
     * Created in initView. The item click listener reads this field, so the listener only works
     * once initView has run.
     */
    private ShopListRv1Adapter shopListRv1Adapter;
    private ShopClassRvAdapter shopClassRvAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.shop_list_activtiy;
    }

    @Override
    protected void initInjector() {
        // Relies on the title view already being bound when initInjector is called, or this line
        // throws a NullPointerException.
        unifiedHeadTitleTx.setText("商品列表");
    }

    @Override
    public void initView() {
        shopListRv1Adapter = new ShopListRv1Adapter();
        MyRecyclerViewLayoutManager manager = new MyRecyclerViewLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        manager.setScrollEnabled(false);
        shopListRv1.setLayoutManager(manager);
        shopListRv1.setAdapter(shopListRv1Adapter);

        shopClassRvAdapter = new ShopClassRvAdapter();
        shopListRv2.setLayoutManager(new LinearLayoutManager(mContext));
        shopListRv2.setAdapter(shopClassRvAdapter);
        //假数据
        List<String> list = new ArrayList<>();
        // Makes the placeholder strings "0" through "9", one per index i.
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        // Both adapters are given the same list object with the same arguments.
        setData(true, list, shopClassRvAdapter, 10);
        setData(true, list, shopListRv1Adapter, 10);
        shopListRv1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is the tapped item's index in the horizontal adapter, from 0 to 9
                // for the placeholder data.
                shopListRv1Adapter.setPosIndexInfo(position);
            }
        });
    }

    @Override
    public void initData() {
        shopListSwf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The null check covers a refresh callback that arrives after unbind has nulled
                // the field. The spinner is stopped at once and no data is reloaded.
                if (shopListSwf != null)
                    shopListSwf.setRefreshing(false);
            }
        });
    }

    /**
     * The binding class attaches this no-argument handler to the back layout only.
     */
    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
        this.closeActivity(this);
    }

}
