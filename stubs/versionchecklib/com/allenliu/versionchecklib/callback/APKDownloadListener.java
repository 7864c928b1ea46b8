// Stand-in for the update checker (com.allenliu.versionchecklib), which the registry doesn't serve.
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
