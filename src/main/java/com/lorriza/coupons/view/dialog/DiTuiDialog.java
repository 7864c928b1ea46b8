/*
 * Shows a centered dialog from the ditui_dialog layout, with a QR image and tip text taken from
 * the fragment arguments and the user's name and round avatar taken from shared preferences.
 * onCreate copies the argument strings into fields before initView reads qrUrl and tip from them.
 * Clicks on the weixin row go to DiTuiWeixinListener and clicks on the close image go to
 * DiTuiCloseListener, and each listener is given this dialog. Callers can store yes and no
 * callbacks through the two setters.
 */
package com.lorriza.coupons.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorriza.coupons.R;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.util.ScreenUtil;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.util.pay.GlideCircleTransform;

public class DiTuiDialog extends BaseDialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        //设置 dialog 的宽、高
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Stretches the window to the full screen width and keeps whatever height the window
        // attributes already hold.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the text fields from the arguments bundle, and a missing key leaves the field
        // null.
        title = bundle.getString("title");
        content = bundle.getString("content");
        tip = bundle.getString("tip");
        url = bundle.getString("url");
        qrUrl = bundle.getString("qrUrl");

    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ditui_dialog;
    }

    private LinearLayout ditui_weixin;
    private ImageView cancelRadio;
    private RxManager rxManager;
    private TextView ditui_weixin_tv;
    private TextView ditui_weixin_title;
    private ImageView ditui_user_img;
    private ImageView ditui_img;

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        cancelRadio = view.findViewById(R.id.ditui_clost_img);
        ditui_weixin = view.findViewById(R.id.ditui_weixin);
        ditui_weixin_tv = view.findViewById(R.id.ditui_weixin_tv);
        ditui_weixin_title = view.findViewById(R.id.ditui_weixin_title);
        ditui_img = view.findViewById(R.id.ditui_img);
        ditui_user_img = view.findViewById(R.id.ditui_user_img);

        // Prefixing with "" turns a null qrUrl or tip into the text "null" instead of throwing.
        Glide.with(activity).asDrawable().load(""+qrUrl).into(ditui_img);
        ditui_weixin_tv.setText(""+tip);
        ditui_weixin_title.setText(""+ SharedPrefsUtils.getValue("MYUSERName"));
        // Loads the stored avatar with a circular transform in white and falls back to the
        // ser_pic351 image when the load fails.
        Glide.with(activity).asDrawable()
                .load(""+ SharedPrefsUtils.getValue("MYUSERIMG"))
                .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(4, activity.getResources().getColor(R.color.white)))
                        .error(R.mipmap.ser_pic351))
                .into(ditui_user_img);
    }

   /**
    * This is the callback for a negative choice, and its setter stores it in noOnclickListener.
    */
   public interface onNoOnclickListener {
        void onNoClick();
    }

   public interface onYesOnclickListener {
        void onYesClick();
    }

    @Override

    protected void setSubView() {

        ditui_weixin.setOnClickListener(new DiTuiWeixinListener(this));

    }

    @Override
    protected void initEvent() {
        cancelRadio.setOnClickListener(new DiTuiCloseListener(this));
    }

    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    private String title = "";
    private String content;
    private String tip;
    private String url;
    private String qrUrl;

}
