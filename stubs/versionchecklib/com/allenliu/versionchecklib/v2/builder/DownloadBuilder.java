// Stand-in for the update checker (com.allenliu.versionchecklib), which the registry doesn't serve.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * executeMission posts the version request on OkHttp's thread and hands the reply to the
 * RequestVersionListener on the main thread; a returned UIData shows the app's version dialog,
 * whose commit view downloads the new version with the app's downloading dialog.
 */
public class DownloadBuilder {
    private final RequestVersionBuilder mRequest;
    private final RequestVersionListener mRequestListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private APKDownloadListener mApkDownloadListener;
    private CustomVersionDialogListener mVersionDialogListener;
    private CustomDownloadingDialogListener mDownloadingDialogListener;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener listener) {
        mRequest = request;
        mRequestListener = listener;
    }

    /** No notification is shown by this stand-in (the app turns it off). */
    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    /** No download-failed dialog is shown by this stand-in (the app turns it off). */
    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        mApkDownloadListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        mVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        mDownloadingDialogListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        // This stub always sends a POST with the params as a JSON body, while the library also
        // offers GET and form-encoded POST, chosen by the request method.
        Request.Builder builder = new Request.Builder().url(mRequest.url)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                        new JSONObject(mRequest.params).toString()));
        for (Map.Entry<String, Object> header : mRequest.headers.entrySet()) {
            builder.header(header.getKey(), String.valueOf(header.getValue()));
        }
        AllenVersionChecker.getInstance().getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mRequestListener.onRequestVersionFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String message = ok ? response.body().string() : response.code() + " " + response.message();
                response.close();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (call.isCanceled()) {
                            return;
                        }
                        if (!ok) {
                            mRequestListener.onRequestVersionFailure(message);
                            return;
                        }
                        UIData uiData = mRequestListener.onRequestVersionSuccess(DownloadBuilder.this, message);
                        if (uiData != null) {
                            showVersionDialog(context, uiData);
                        }
                    }
                });
            }
        });
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        final Dialog dialog = mVersionDialogListener.getCustomVersionDialog(context, uiData);
        dialog.show();
        View commit = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_commit"));
        View cancel = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_cancel"));
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                download(context, uiData);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private static int viewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void download(Context context, final UIData uiData) {
        final Dialog dialog = mDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        dialog.show();
        mDownloadingDialogListener.updateUI(dialog, 0, uiData);
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // This stub always saves to a fixed update.apk in the app's external files directory, or
        // its cache directory when there is none; the library lets the caller set the download
        // path.
        final File file = new File(dir, "update.apk");
        Request request = new Request.Builder().url(uiData.getDownloadUrl()).build();
        AllenVersionChecker.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int shown = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != shown) {
                            shown = progress;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mDownloadingDialogListener.updateUI(dialog, progress, uiData);
                                    mApkDownloadListener.onDownloading(progress);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    finish(false);
                    return;
                }
                finish(true);
            }

            private void finish(final boolean success) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        if (success) {
                            mApkDownloadListener.onDownloadSuccess(file);
                        } else {
                            mApkDownloadListener.onDownloadFail();
                        }
                    }
                });
            }
        });
    }
}
