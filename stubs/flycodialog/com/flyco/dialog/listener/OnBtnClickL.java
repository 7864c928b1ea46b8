// Stand-in for FlycoDialog (com.flyco.dialog), which the registry doesn't serve.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
