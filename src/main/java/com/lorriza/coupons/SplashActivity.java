package com.lorriza.coupons;

import com.lorriza.coupons.appconfig.ChannelUtil;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.rx.RxSchedulers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity {

    @Override
    protected void initInjector() {
       // Records the channel info from the context during setup.
       ChannelUtil.setChannidInfo(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_layout;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Fires once after 1100 ms, unless the splash is destroyed first. Calling finish() takes
        // the splash off the back stack, so Back does not return to it.
        Observable.timer(1100, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main())
                .compose(this.<Long>bindToLife())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        SplashActivity.this.startActivity(MainActivity.class);
                        finish();
                    }
                });
    }
}
