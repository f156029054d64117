// Stand-in for the XUpdate library (update check, not served by any registry): the network back end
// the app supplies: the check request (GET or POST with the configured parameters, answer as text)
// and the download of a new version to a file.
package com.xuexiang.xupdate.proxy;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack);

    void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callBack);

    /** Downloads url into path/fileName. */
    void download(@NonNull String url, @NonNull String path, @NonNull String fileName,
                  @NonNull DownloadCallback callback);

    void cancelDownload(@NonNull String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

    interface DownloadCallback {
        void onStart();

        /** progress 0..1 of total bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable error);
    }
}
