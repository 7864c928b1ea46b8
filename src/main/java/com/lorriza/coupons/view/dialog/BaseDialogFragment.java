/*
 * Base for dialogs built from arguments. newInstance attaches the Bundle, onCreate reads it into
 * fields, and onCreateView styles the dialog window before inflating the subclass layout and
 * running its hooks. Canceling, by back key or outside touch, reaches the subclass through
 * onCancel().
 */
package com.lorriza.coupons.view.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseDialogFragment extends DialogFragment {

    protected FragmentActivity activity;
    protected Bundle bundle;

    /**
     * The class needs a public no-argument constructor; any reflection failure is rethrown as a
     * RuntimeException.
     */
    public static <T extends BaseDialogFragment> T newInstance(Class<T> cls, Bundle bundle) {
        try {
            T fragment = cls.newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Without arguments an empty Bundle is used, so every flag reads false.
        bundle = getArguments() != null ? getArguments() : new Bundle();
        super.onCreate(savedInstanceState);
        // "dialog_back": the back key cancels (a dialog that is not cancelable ignores touches outside too).
        setCancelable(bundle.getBoolean("dialog_back"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog gets its content, which is why it
        // happens here before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window lets the layout's own background and shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside cancels only when this argument is true; it defaults to false.
        getDialog().setCanceledOnTouchOutside(bundle.getBoolean("dialog_cancelable_touch_out_side"));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // The hooks run in this order, after inflation and before the view is returned.
        initView(view);
        setSubView();
        initEvent();
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Called on cancel only, not when dismiss() is called directly.
        onCancel();
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void setSubView();

    protected abstract void initEvent();

    protected abstract void onCancel();
}
