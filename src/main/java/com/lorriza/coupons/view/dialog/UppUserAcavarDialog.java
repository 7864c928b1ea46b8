/*
 * Shows a bottom-anchored choice dialog whose layout comes from upp_user_avatar_layout and reports
 * which option was tapped. initView looks up the four text views, then setSubView attaches the two
 * option handlers and initEvent attaches the cancel handler. Each handler dismisses the dialog
 * first and then calls the matching listener only if one has been set. The option handlers pass 1
 * or 2 to the yes listener, and cancel calls the no listener. onStart sizes the window to full
 * width at the bottom of the screen with a slide animation style.
 */
package com.lorriza.coupons.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.lorriza.coupons.R;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.util.ScreenUtil;

/**
 * 上传会员头像 的提示框
 *
 */
public class UppUserAcavarDialog extends BaseDialogFragment {

    /**
     * upp_user_avatar_tv1 gets no click handler in this class; only tv2, tv3 and tv4 respond to
     * taps.
     */
    private TextView upp_user_avatar_tv1;
    private TextView upp_user_avatar_tv2;
    private TextView upp_user_avatar_tv3;
    private TextView upp_user_avatar_tv4;
    private RxManager rxManager;

    /**
     * Both listeners are public and may be null; with no listener, a tap only dismisses the
     * dialog.
     */
    public onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    public onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    /**
     * 对话框宽度充满屏幕并显示在底部
     */
    @Override
    public void onStart() {
        super.onStart();

        // setLayout gives the window the screen width, but the attributes applied below override
        // it with MATCH_PARENT width and WRAP_CONTENT height, so those win.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        //Dialog 宽度充满整个屏幕
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.BOTTOM;
        layoutParams.windowAnimations= R.style.FragmentDialogAnimation;
        //应用属性
        getDialog().getWindow().setAttributes(layoutParams);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.upp_user_avatar_layout;
    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        // setSubView and initEvent dereference these fields without null checks, so the lookups
        // must already have run when they attach listeners.
        upp_user_avatar_tv1 = view.findViewById(R.id.upp_user_avatar_tv1);
        upp_user_avatar_tv2 = view.findViewById(R.id.upp_user_avatar_tv2);
        upp_user_avatar_tv3 = view.findViewById(R.id.upp_user_avatar_tv3);
        upp_user_avatar_tv4 = view.findViewById(R.id.upp_user_avatar_tv4);

    }

    @Override
    protected void setSubView() {
        /**
         * 第一个选项
         */
        upp_user_avatar_tv2.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the dialog closes even when no yes
                // listener is set; this option reports type 1.
                UppUserAcavarDialog.this.dismiss();
                if(yesOnclickListener!=null){
                    yesOnclickListener.onYesClick(1);
                }

            }
        });

        /**
         * 第二个选项
         */
        upp_user_avatar_tv3.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Same order as the first option, but it reports type 2.
                UppUserAcavarDialog.this.dismiss();
                if(yesOnclickListener!=null){
                    yesOnclickListener.onYesClick(2);
                }
            }
        });


    }

    @Override
    protected void initEvent() {
        /**
         * 取消
         */
        upp_user_avatar_tv4.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog, then tells the cancel listener if one is set.
                UppUserAcavarDialog.this.dismiss();
                if(noOnclickListener!=null){
                    noOnclickListener.onNoClick();
                }
            }
        });

    }

    @Override
    protected void onCancel() {

    }


    /**
     * 取消按钮的回调接口
     */
    public interface onNoOnclickListener{
        void onNoClick();
    }

    /**
     * 确定按钮的回调接口
     */
    public interface onYesOnclickListener{
        /**
         * type 共有两种 1 第一个选项 2 第二个选项
         */
        void onYesClick(int type);
    }

    /**
     * A later call replaces the previous listener, and passing null turns the callback off.
     */
    public void setNoOnclickListener(onNoOnclickListener noOnclickListener){
        this.noOnclickListener=noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener){
        this.yesOnclickListener=yesOnclickListener;
    }

}
