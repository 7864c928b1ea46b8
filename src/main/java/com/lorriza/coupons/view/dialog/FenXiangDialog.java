/*
 * Shows a share sheet pinned to the bottom of the screen, built from the fen_xiang_dialog layout.
 * initView binds a close image and three option rows. initEvent then wires each of them to its own
 * listener class, given this dialog, for close, friend, moments and favorite. A caller passes an
 * onYesOnclickListener to setYesOnclickListener to be stored for handling the choice.
 */
package com.lorriza.coupons.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorriza.coupons.R;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.util.ScreenUtil;

public class FenXiangDialog extends BaseDialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        //设置 dialog 的宽、高
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // setLayout sizes the window first, and the attributes set below then replace its width
        // and height with match-parent and wrap-content.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);

        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // Applies the FragmentDialogAnimation style to the window's enter and exit animations.
        params.windowAnimations = R.style.FragmentDialogAnimation;
        win.setAttributes(params);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fen_xiang_dialog;
    }

    @Override
    protected void setSubView() {

    }

    private RxManager rxManager;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private ImageView closeImg;


    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        closeImg = view.findViewById(R.id.fx_close_img);
        layout1 = view.findViewById(R.id.fx_layout1);
        layout2 = view.findViewById(R.id.fx_layout2);
        layout3 = view.findViewById(R.id.fx_layout3);
    }

    @Override
    protected void initEvent() {
        // initView must run first, because these views stay null until it binds them.
        closeImg.setOnClickListener(new FenXiangCloseListener(this));
        layout1.setOnClickListener(new FenXiangFriendListener(this));
        layout2.setOnClickListener(new FenXiangMomentsListener(this));
        layout3.setOnClickListener(new FenXiangFavoriteListener(this));



    }



    /**
     * This callback takes an int argument and is held in the public field below.
     */
    public interface onYesOnclickListener {
        void onYesClick(int type);
    }

    public FenXiangDialog.onYesOnclickListener yesOnclickListener;


    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }
}
