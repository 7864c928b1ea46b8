// Stand-in for the update checker (com.allenliu.versionchecklib), which the registry doesn't serve.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

/** What the version dialog shows and where the new version is downloaded from. */
public class UIData {
    private String downloadUrl;
    private String title;
    private String content;
    private final Bundle versionBundle = new Bundle();

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
