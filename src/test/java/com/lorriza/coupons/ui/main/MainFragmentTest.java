package com.lorriza.coupons.ui.main;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.MianHotEntity;
import com.lorriza.coupons.stubserver.StubServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppRun.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTabShowsTheServersCatalogue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.main_hot_rv);
        AppRun.waitFor("the hot list", () -> ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData().size() > 0);
        AppRun.waitFor("the banners", () -> ((Banner<?, ?>) main.findViewById(R.id.s_banner)).getRealCount() == 3);

        List<?> hotItems = ((BaseQuickAdapter<?, ?>) hot.getAdapter()).getData();
        assertEquals(10, hotItems.size());
        assertEquals("视频会员月卡", ((MianHotEntity.DataBean) hotItems.get(0)).getProdName());
        RecyclerView channels = main.findViewById(R.id.main_center_rv);
        assertEquals(8, channels.getAdapter().getItemCount());
        AppRun.waitFor("the channel names", () -> AppRun.shows(main.getWindow().getDecorView(), "全部频道"));
    }
}
