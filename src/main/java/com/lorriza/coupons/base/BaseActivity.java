/*
 * Base for the app's screens. onCreate sets the subclass layout, binds ButterKnife views and
 * registers the screen with AppManager. It then calls initInjector, initView and initData in that
 * order, so all three can use bound views and mContext. A PublishSubject fired in onDestroy ends
 * any Observable wrapped with bindToLife. Static paging and sign-out helpers are shared with
 * BaseFragment, and the WeChat share dialog creates the api field the first time it is needed.
 */
package com.lorriza.coupons.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.rx.AppManager;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.dialog.BaseDialogFragment;
import com.lorriza.coupons.view.dialog.FenXiangDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import butterknife.ButterKnife;
import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The saved fields of the signed-in user; loginOut() empties them.
     */
    private static final String[] USER_KEYS = {"UserTOKEN", "UserId", "UserPhone", "MYUSERIMG", "MYUSERName",
            "MYUSERTYPE", "MY_USER_level", "MY_USER_TIme", "MYUSER_saveAmount", "businessStatus", "my_user_isbind_mobile"};

    /**
     * Set to this activity before the init hooks run; subclasses use it as their Context.
     */
    protected Context mContext;
    /**
     * WeChat API handle, null until initWxAppId runs.
     */
    protected IWXAPI api;
    /**
     * One subject per screen instance, so onDestroy stops only the streams bound from this
     * activity.
     */
    private final PublishSubject<Object> destroySubject = PublishSubject.create();

    public abstract int getLayoutId();

    protected abstract void initInjector();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // The hooks run after binding and registration, so view fields are already filled when
        // they run.
        initInjector();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Fired before super.onDestroy. takeUntil then completes each bound stream and
        // unsubscribes its source, so no result reaches a destroyed screen.
        destroySubject.onNext(null);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Ends the request when this screen is destroyed.
     */
    public <T> Observable.Transformer<T, T> bindToLife() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // A stream subscribed after onDestroy has fired is not cut, because a
                // PublishSubject does not replay earlier events.
                return observable.takeUntil(destroySubject);
            }
        };
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void closeActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Refresh replaces the list, otherwise appends; a short page ends the load-more.
     */
    public void setData(boolean isRefresh, List data, BaseQuickAdapter adapter, int pageSize) {
        pageData(isRefresh, data, adapter, pageSize);
    }

    /**
     * With pageSize 10, a refresh returning 10 items replaces the list and marks load-more
     * complete so the next page can be asked for. A later page of 4 is appended and ends
     * load-more. A null page when not refreshing adds nothing and also ends load-more.
     */
    static void pageData(boolean isRefresh, List data, BaseQuickAdapter adapter, int pageSize) {
        if (isRefresh) {
            adapter.setList(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        // Adapters that do not implement LoadMoreModule only get their data updated.
        if (adapter instanceof LoadMoreModule) {
            if (data == null || data.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    public void loginOut() {
        loginOut(this);
    }

    static void loginOut(Context context) {
        // Each key is set to an empty string, not removed, so Api then sends an empty token
        // header.
        for (String key : USER_KEYS) {
            SharedPrefsUtils.putValue(key, "");
        }
        context.startActivity(new Intent(context, LoginGuideActivity.class));
    }

    public void initWxAppId() {
        // The true argument asks the SDK to check the app signature; registering makes the app id
        // known before any share is sent.
        api = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID, true);
        api.registerApp(AppConfig.APP_ID);
    }

    public void popShareDialog(final String url, final String title, final String content) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", true);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        FenXiangDialog dialog = BaseDialogFragment.newInstance(FenXiangDialog.class, bundle);
        dialog.setYesOnclickListener(new FenXiangDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int type) {
                // Created on the first share, so screens need not call initWxAppId beforehand.
                if (api == null) {
                    initWxAppId();
                }
                if (!api.isWXAppInstalled()) {
                    showShortToast("您手机尚未安装微信，请安装后再分享");
                    return;
                }
                WXWebpageObject webpage = new WXWebpageObject(url);
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time makes each transaction string distinct from earlier ones.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // type 1 sends to a chat, 2 to the timeline, and any other value saves to
                // favourites.
                if (type == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (type == 2) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneFavorite;
                }
                api.sendReq(req);
            }
        });
        dialog.show(getSupportFragmentManager(), "FenXiangDialog");
    }
}
