// Stand-in for the update checker (com.allenliu.versionchecklib), which the registry doesn't serve.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    /** Views with ids versionchecklib_version_dialog_commit / _cancel get the download / close actions. */
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
