/*
 * Shows an invite-sharing screen. On start it fetches the invite data, keeps its content, tip,
 * title, link and QR address in fields, and loads the QR image into the page. Taps on the back bar
 * and the two bottom texts reach onViewClicked, which hands them to SingleClickAspect inside a
 * YaoQingClickClosure. Only when the aspect proceeds does onViewClickedBody close the screen, save
 * the poster or open the share dialog with the fetched link, title and content. Saving asks for
 * storage permission, then after 100 ms writes the layout's drawing cache as a JPEG through
 * saveImageToGallery. The remaining helpers capture the window or write a bitmap to other folders
 * on external storage.
 */
package com.lorriza.coupons.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lorriza.coupons.R;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.entity.BusinessEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.LogUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.functions.Action1;

public class YaoQingActivity extends BaseActivity {

    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.yaoqing_ewm_img)
    ImageView yaoqingEwmImg;
    @BindView(R.id.yaoqing_ewm_tv1)
    TextView yaoqingEwmTv1;
    @BindView(R.id.yaoqing_ewm_tv2)
    TextView yaoqingEwmTv2;
    @BindView(R.id.yaoqing_ewm_tv3)
    TextView yaoqingEwmTv3;
    @BindView(R.id.yaoqing_bot_tv1)
    TextView yaoqingBotTv1;
    @BindView(R.id.yaoqing_bot_tv2)
    TextView yaoqingBotTv2;
    @BindView(R.id.yaoqing_buju_layout)
    LinearLayout yaoqing_buju_layout;
    /**
     * Created with the activity, so it posts to the thread that built the activity; the poster
     * save is delayed through it.
     */
    Handler mHandler = new Handler();
    /**
     * tip, urlCon, titles, contentVal and qrUrl stay null until getBusiness gets a response with
     * code 1 and non-null data, so a share tap before then passes nulls to popShareDialog.
     */
    private String tip;
    private String urlCon;
    private String titles;
    private String contentVal;
    private String qrUrl;
    /**
     * Read once when the class loads, from the shared external storage root; only
     * saveBitmapToLocal writes under it.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/abc/pics";

    @Override
    protected void initInjector() {
        // Dereferences a bound view, so the ButterKnife bindings must already be in place when
        // this runs.
        unifiedHeadTitleTx.setText("邀请分享");

    }

    @Override
    public int getLayoutId() {
        return R.layout.yaoqing_fenxiang;
    }

    @Override
    public void initView() {
        // Passing false asks ImmersionBar for light status-bar icons rather than dark ones.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initData() {
        getBusiness();
        //如果想把布局-->图片 图片保存在相册
        yaoqing_buju_layout.setDrawingCacheEnabled(true); //开启图片缓存
        yaoqing_buju_layout.buildDrawingCache(); //创建缓存图片


    }

    /**
     * Built once in the static block and shared by every instance; each click makes its own
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("YaoQingActivity.java", YaoQingActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.YaoQingActivity", "android.view.View", "view", "", "void"), 120);
    }

    /**
     * Clicks go through SingleClickAspect's around advice, which decides whether the closure, and
     * so onViewClickedBody, runs.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.yaoqing_bot_tv1, R.id.yaoqing_bot_tv2})
    public void onViewClicked(View view) {
        try {
            // The activity is passed as both the executing object and the target, with the clicked
            // view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match how YaoQingClickClosure unpacks its state: activity, view, then
            // join point.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new YaoQingClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect leave this method unwrapped; unchecked ones pass
            // through unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as is; the return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Static so the closure can call it with the activity passed explicitly; it runs only when the
     * aspect proceeds.
     */
    static final void onViewClickedBody(final YaoQingActivity yaoQingActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                yaoQingActivity.closeActivity(yaoQingActivity);
                break;
            case R.id.yaoqing_bot_tv1:

                //动态权限申请
                RxPermissions rxPermission = new RxPermissions(yaoQingActivity);

                // Emits one Boolean, true only when both permissions are granted.
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) { // 都允许

                                    // The capture runs as a posted task 100 ms after the grant,
                                    // outside the permission callback.
                                    yaoQingActivity.mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            //获取bitmap
                                            if (yaoQingActivity.yaoqing_buju_layout != null) {
                                                Bitmap bm = yaoQingActivity.yaoqing_buju_layout.getDrawingCache();

                                                boolean saved = saveImageToGallery(yaoQingActivity.mContext, bm);
                                                if (yaoQingActivity.yaoqing_buju_layout != null) {
                                                    // Must come after the save, since destroying the
                                                    // cache releases the bitmap that was just
                                                    // compressed.
                                                    yaoQingActivity.yaoqing_buju_layout.destroyDrawingCache();
                                                }
                                                yaoQingActivity.showShortToast(saved ? "保存成功，去手机相册查看" : "保存失败");
                                            }
                                        }
                                    }, 100L);
                                } else {
                                    // Oups permission denied
                                    yaoQingActivity.showShortToast("需要手机相册读写权限,禁用则无法下载海报");
                                }
                            }
                        });

                break;
            case R.id.yaoqing_bot_tv2:

                // Uses the values stored by getBusiness, so their content depends on whether that
                // request has succeeded yet.
                yaoQingActivity.popShareDialog(yaoQingActivity.urlCon, yaoQingActivity.titles, yaoQingActivity.contentVal);


                break;
        }
    }

    private void getBusiness() {
        // Sent empty; a TreeMap would keep any added parameters in key order.
        TreeMap<String, String> map = new TreeMap<>();

        LogUtils.logd("map请求参数：" + map);
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the fields and the ImageView are touched.
        Api.getDefault(1).requestBusiness(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BusinessEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(BusinessEntity entity) {

                        if (entity != null) {
                            // Comparing text lets a numeric or string code of 1 match alike.
                            if (TextUtils.equals("1", "" + entity.getCode())) {
                                BusinessEntity.DataBean data = entity.getData();
                                if (data != null) {
                                    // Concatenating with "" turns a null getter result into the
                                    // four-letter text "null" rather than null.
                                    contentVal = "" + data.getContent();
                                    tip = "" + data.getTip();
                                    titles = "" + data.getTitle();
                                    urlCon = "" + data.getUrl();
                                    qrUrl = "" + data.getQrUrl();

                                    // Loads asynchronously; the image may arrive after the user
                                    // has already saved the poster.
                                    Glide.with(YaoQingActivity.this.mContext).asDrawable()
                                            .load("" + qrUrl).into(yaoqingEwmImg);
                                }

                            }
                        }

                    }

                    // Errors are dropped, so the fields keep their earlier values and the QR image
                    // stays empty.
                    @Override
                    protected void _onError(String message) {

                    }
                });


    }


    /**
     * 获取指定Activity的屏幕快照但不包括状态栏
     *
     * @param activity /
     * @return Bitmap /
     */
    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is the status bar height, e.g. 63 on a screen with a
        // 63-pixel bar.
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        /* 获取屏幕宽和高*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int widths = displayMetrics.widthPixels;
        int heights = displayMetrics.heightPixels;
        // 去掉状态栏
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeights, widths, heights - statusBarHeights);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void saveBitmap(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory() + File.separator
                + "image";
        //图片文件路径
        File file = new File(path);

        if (!file.exists()) {
            // mkdir creates only this last folder, so it relies on the storage root already
            // existing.
            file.mkdir();
        }
        String filepath = file.getAbsolutePath() + "/image.png";
        File localFile = new File(filepath);
        try (FileOutputStream fileOutputStream = new FileOutputStream(localFile)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write returns before anything is added to the media store or broadcast.
            return;
        }
        try {
            // Adds a copy of the file to the media store under the title image.png; each call
            // overwrites the same local file first.
            MediaStore.Images.Media.insertImage(this.getContentResolver(), localFile.getAbsolutePath(), "image.png", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        this.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(localFile)));
    }

    public static void saveBitmapToLocal(String bitName, Bitmap bitmap) {
        File file;

        try {
            //依次创建文件夹或子文件夹
            file = new File(FILE_PATH, bitName + ".png");
            //文件父目录
            File parent = file.getParentFile();
            if (!parent.exists()) {
                // mkdirs creates every missing folder in the chain down to pics.
                parent.mkdirs();
            }
            //创建数据写入流，参数为指定文件

            FileOutputStream fos = new FileOutputStream(file);
            //将bitmap按照PNG方式编码到流中
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            // Failures are only printed; callers get no result to tell whether the file was
            // written.
            e.printStackTrace();
        }
    }

    public void savePicture(Bitmap bitmap, String dir) {
        if (bitmap == null) {
            // A null bitmap returns silently, with no toast.
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The dir argument is used as the file name inside the test folder.
        File file = new File(appDir, dir);
        try {
            if (!file.exists()) {
                file.createNewFile();//创建一个空文件;
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Compressed as JPEG at quality 90, whatever extension the name carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            showShortToast("保存失败");
            return;
        }
        showShortToast("保存成功,请到相册查看");

    }

    /**
     * Writes a JPEG into the app's own Pictures/dearxy folder, named by the current time in
     * milliseconds, so two saves in the same millisecond share one file. Returns the result of
     * compress, or false on IOException or when shared storage is unavailable.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {

        // getExternalFilesDir returns null when shared storage is unavailable; nothing is saved
        // then.
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) {
            return false;
        }
        String path = pictures.getAbsolutePath() + File.separator + "dearxy";
        File appDir = new File(path);
        if (!appDir.exists()) {
            // A single mkdir is enough because getExternalFilesDir creates the Pictures folder it
            // returns.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 60 trades image detail for a smaller file.
            boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // Also copies the file into the media store, so the picture exists both in the app
            // folder and as a media entry.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            // 通知图库更新
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            return compressed;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }
}
