/*
 * Base for the app's fragments, working like BaseActivity. onCreateView inflates the subclass
 * layout, binds ButterKnife views to it and runs initInjector, initView and initData before
 * returning the view. A PublishSubject fired in onDestroy ends streams wrapped with bindToLife.
 * Paging and sign-out call BaseActivity's static helpers, so both base classes behave the same
 * way.
 */
package com.lorriza.coupons.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorriza.coupons.appconfig.AppConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import butterknife.ButterKnife;
import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected IWXAPI api;
    private final PublishSubject<Object> destroySubject = PublishSubject.create();

    protected abstract int getLayoutResource();

    protected abstract void initInjector();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void updateViews(boolean isRefresh);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        // The host activity, read once the fragment is attached, so it is set during the init
        // hooks.
        mContext = getActivity();
        initInjector();
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        // Fired in onDestroy, not onDestroyView, so bound streams go on running while a fragment
        // kept on the back stack has no view.
        destroySubject.onNext(null);
        super.onDestroy();
    }

    /**
     * Ends the request when this fragment is destroyed.
     */
    public <T> Observable.Transformer<T, T> bindToLife() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.takeUntil(destroySubject);
            }
        };
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showShortToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void setData(boolean isRefresh, List data, BaseQuickAdapter adapter, int pageSize) {
        BaseActivity.pageData(isRefresh, data, adapter, pageSize);
    }

    public void loginOut() {
        // Uses the host activity as the Context for clearing the saved user and opening the login
        // screen.
        BaseActivity.loginOut(getActivity());
    }

    public void initWxAppId() {
        api = WXAPIFactory.createWXAPI(getActivity(), AppConfig.APP_ID, true);
        api.registerApp(AppConfig.APP_ID);
    }
}
