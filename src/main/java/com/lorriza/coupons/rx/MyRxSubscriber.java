/*
 * Wraps an RxJava subscriber so that one request shows an optional blocking progress dialog from
 * start until it ends. Each item goes to _onNext, and any failure, turned into a short user
 * message, goes to _onError. onStart creates the dialog, and both onCompleted and onError dismiss
 * it.
 */
package com.lorriza.coupons.rx;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

public abstract class MyRxSubscriber<T> extends Subscriber<T> {

    private final Context mContext;
    private final String loadingText;
    private final boolean showLoading;
    private ProgressDialog loading;

    public MyRxSubscriber(Context context, String loadingText, boolean showLoading) {
        this.mContext = context;
        this.loadingText = loadingText;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart() {
        if (showLoading) {
            loading = new ProgressDialog(mContext);
            loading.setMessage(loadingText);
            loading.setCancelable(false);
            loading.show();
        }
    }

    @Override
    public void onCompleted() {
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        String message;
        // SocketTimeoutException is an IOException, so it must be tested first or a timeout would
        // get the connection message; retrofit's HttpException is not an IOException, so it has
        // its own branch.
        if (e instanceof SocketTimeoutException) {
            message = "网络请求超时，请稍后重试";
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            message = "服务器异常，请稍后重试";
        } else {
            message = "请求失败，请稍后重试";
        }
        _onError(message);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    private void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when the dialog is not showing, so a second end call does nothing.
        loading = null;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
