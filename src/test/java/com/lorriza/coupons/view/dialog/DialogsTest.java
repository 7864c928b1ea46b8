package com.lorriza.coupons.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.lorriza.coupons.AppRun;
import com.lorriza.coupons.R;
import com.lorriza.coupons.ui.mine.BdActivity;
import com.lorriza.coupons.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** The dialogs no screen opens here (DiTuiDialog, Upp1Dialog) and NnDialog show with their layouts. */
    @Test
    public void dialogsOpenWithTheirLayouts() {
        SharedPrefsUtils.putValue("MYUSERName", "小明");
        BdActivity host = Robolectric.buildActivity(BdActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("tip", "长按识别二维码");
        args.putString("nnTitle", "7号卡想要打开“微信”");
        DiTuiDialog diTui = BaseDialogFragment.newInstance(DiTuiDialog.class, args);
        Upp1Dialog upp1 = BaseDialogFragment.newInstance(Upp1Dialog.class, args);
        NnDialog nn = BaseDialogFragment.newInstance(NnDialog.class, args);
        diTui.show(host.getSupportFragmentManager(), "ditui");
        upp1.show(host.getSupportFragmentManager(), "upp1");
        nn.show(host.getSupportFragmentManager(), "nn");
        AppRun.waitFor("the dialogs", () -> nn.getDialog() != null && nn.getDialog().isShowing());

        assertEquals("长按识别二维码", text(diTui, R.id.ditui_weixin_tv));
        assertEquals("小明", text(diTui, R.id.ditui_weixin_title));
        assertNotNull(upp1.getDialog().findViewById(R.id.versionchecklib_version_dialog_commit));
        assertEquals("7号卡想要打开“微信”", text(nn, R.id.nn_dialog_tv));
        assertTrue(diTui.getDialog().isShowing() && upp1.getDialog().isShowing());
        AppRun.click(diTui.getDialog().findViewById(R.id.ditui_clost_img));
        AppRun.click(upp1.getDialog().findViewById(R.id.versionchecklib_version_dialog_cancel));
        AppRun.click(nn.getDialog().findViewById(R.id.exit_info_zbgx));
        assertFalse(diTui.isAdded() || upp1.isAdded() || nn.isAdded());
    }

    private static String text(BaseDialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }
}
