/*
 * Shows a centered, screen-wide dialog for editing a nickname, prefilled from the value saved
 * under MYUSERName. Confirm trims the input and rejects an empty result with a toast; otherwise it
 * dismisses the dialog and passes the trimmed name to the yes listener. The cancel image dismisses
 * the dialog and notifies the no listener. Each handler reads its listener field at click time, so
 * the setters can be called any time before a tap, and a null listener is skipped.
 */
package com.lorriza.coupons.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.lorriza.coupons.R;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.util.ScreenUtil;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.util.etoast.etoast2.EToastUtils;

public class NickNameDialog extends BaseDialogFragment {

    private TextView okTv;
    private ImageView cancelImg;
    private ImageView clearNameImg;
    EditText nickNameEdit;
    private RxManager rxManager;
    public onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    public onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    @Override
    public void onStart() {
        super.onStart();

        // Centers the window and stretches it to the screen width, reusing the window's current
        // height value so only the width changes.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shiming_dailog;
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        cancelImg = view.findViewById(R.id.nick_name_cancel_tv);
        clearNameImg = view.findViewById(R.id.nick_name_clear_img);
        okTv = view.findViewById(R.id.nick_name_btn_tv);
        nickNameEdit = view.findViewById(R.id.nick_name_edit1);

        // The field starts with the stored nickname, so the user edits the current name instead of
        // retyping it.
        String savedName = SharedPrefsUtils.getValue("MYUSERName");
        nickNameEdit.setText(savedName+"");



    }

    @Override
    protected void setSubView() {
        okTv.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Because of the trim, input of only spaces counts as empty and is rejected, and "
                // Amy " reaches the listener as "Amy".
                String nickName = nickNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    EToastUtils.show("请输入昵称");
                    return;
                }
                // The dialog is dismissed before the callback runs, so the listener should not
                // expect the dialog to still be showing.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(nickName);
                }
            }
        });
        clearNameImg.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Text made only of spaces trims to empty and returns here, so such text is left
                // in place; any other text is wiped whole.
                String nickName = nickNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(nickName) || nickName.length() <= 0) {
                    return;
                }
                nickNameEdit.setText("");
            }
        });

    }

    @Override
    protected void initEvent() {
        cancelImg.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then notifies the no listener if one was set.
                dismiss();
                if (noOnclickListener!=null){
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick(String name);
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }
}
