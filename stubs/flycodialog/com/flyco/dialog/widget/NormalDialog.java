// Stand-in for FlycoDialog's NormalDialog (com.flyco.dialog), which the registry doesn't serve.
// A plain Dialog built in code (the library's resources don't exist here): optional title, content,
// and two buttons ("取消" left, "确定" right) driven by setOnBtnClickL.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private boolean mTitleShow = true;
    private int mBgColor = Color.WHITE;
    private float mCornerRadius = 3;
    private String mContent = "";
    private int mContentGravity = Gravity.CENTER_VERTICAL;
    private int mContentTextColor = Color.parseColor("#383838");
    private int mDividerColor = Color.parseColor("#DCDCDC");
    private float[] mBtnTextSize = {15f, 15f};
    private int[] mBtnTextColor = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    private int mBtnPressColor = Color.parseColor("#E3E3E3");
    private float mWidthScale = 0.88f;
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        mTitleShow = titleShow;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        mBgColor = bgColor;
        return this;
    }

    public NormalDialog cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    public NormalDialog btnTextSize(float... btnTextSize) {
        mBtnTextSize = btnTextSize;
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColor) {
        mBtnTextColor = btnTextColor;
        return this;
    }

    public NormalDialog btnPressColor(int btnPressColor) {
        mBtnPressColor = btnPressColor;
        return this;
    }

    public NormalDialog widthScale(float widthScale) {
        mWidthScale = widthScale;
        return this;
    }

    /** Listeners in button order: left ("取消"), right ("确定"). */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBgColor);
        bg.setCornerRadius(dp(mCornerRadius));
        root.setBackground(bg);

        if (mTitleShow) {
            TextView title = new TextView(getContext());
            title.setText("温馨提示");
            title.setTextSize(22);
            title.setTextColor(Color.parseColor("#61AEDC"));
            title.setPadding(dp(15), dp(20), dp(15), 0);
            root.addView(title);
        }
        TextView content = new TextView(getContext());
        content.setText(mContent);
        content.setGravity(mContentGravity);
        content.setTextColor(mContentTextColor);
        content.setTextSize(17);
        content.setPadding(dp(15), dp(20), dp(15), dp(20));
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        line.setBackgroundColor(mDividerColor);
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(getContext());
        String[] texts = {"取消", "确定"};
        for (int i = 0; i < texts.length; i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(mDividerColor);
                buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(getContext());
            btn.setText(texts[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(mBtnTextSize[Math.min(i, mBtnTextSize.length - 1)]);
            btn.setTextColor(mBtnTextColor[Math.min(i, mBtnTextColor.length - 1)]);
            StateListDrawable press = new StateListDrawable();
            press.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mBtnPressColor));
            press.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            btn.setBackground(press);
            final int index = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mListeners.length && mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    }
                }
            });
            buttons.addView(btn, new LinearLayout.LayoutParams(0, dp(45), 1));
        }
        root.addView(buttons);
        setContentView(root);
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale),
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
