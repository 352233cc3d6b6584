// Stand-in for the TBS X5 SDK (com.tencent.smtt.sdk, tbssdk): its init fetches a browser core over the
// network and probes the device, which no run here may do. There is no X5 core: the web views are the
// system's (see WebView), and init reports that at once.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    private static boolean downloadWithoutWifi;

    private QbSdk() {
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    /** Calls back right away: the core is ready, and it is not X5. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
