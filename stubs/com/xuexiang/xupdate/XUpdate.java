// Stand-in for the XUpdate library (update check, not served by any registry). XUpdate.get() holds
// the app-wide settings (request method, common parameters, failure listener, the app's
// IUpdateHttpService); newBuild(context)...update() runs one check: it asks the http service for the
// update URL (GET or POST with the common parameters), hands the answer to the given parser on the
// main thread, and shows a prompt when the parsed entity has an update; "update" downloads the new
// version through the http service into the app's files dir. Every other outcome (no service,
// network error, parse error, no new version, failed download) goes to the failure listener.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class XUpdate {
    private static final String TAG = "XUpdate";
    private static final XUpdate INSTANCE = new XUpdate();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private boolean debug;
    private boolean isGet = true;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * isWifiOnly, isAutoMode and supportSilentInstall drop their arguments here, so a check runs
     * on any network and always ends in the prompt; in XUpdate, isWifiOnly limits checks to Wi-Fi.
     */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    /** A parameter sent with every check. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    /**
     * Only logs the settings, and only when debug is on; the application is not kept.
     */
    public void init(Application application) {
        log("init: get=" + isGet + ", params=" + params);
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    private void fail(int code, String message, Throwable cause) {
        UpdateError error = new UpdateError(code, message, cause);
        log("failure " + code + ": " + message);
        if (failureListener != null) {
            failureListener.onFailure(error);
        }
    }

    /** One update check. */
    public static final class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser updateParser;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** The plain dialog here sizes itself to its text. */
        public Builder promptHeightRatio(float promptHeightRatio) {
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public void update() {
            final XUpdate config = INSTANCE;
            final IUpdateHttpService service = config.httpService;
            if (service == null) {
                config.fail(UpdateError.NO_HTTP_SERVICE, "no IUpdateHttpService set", null);
                return;
            }
            config.log("check " + updateUrl);
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    MAIN.post(() -> parse(result));
                }

                @Override
                public void onError(Throwable error) {
                    MAIN.post(() -> config.fail(UpdateError.CHECK_NET_ERROR, "check request failed", error));
                }
            };
            Map<String, Object> requestParams = new LinkedHashMap<>(config.params);
            if (config.isGet) {
                service.asyncGet(updateUrl, requestParams, callback);
            } else {
                service.asyncPost(updateUrl, requestParams, callback);
            }
        }

        private void parse(String result) {
            try {
                if (updateParser.isAsyncParser()) {
                    updateParser.parseJson(result, this::onParsed);
                } else {
                    onParsed(updateParser.parseJson(result));
                }
            } catch (Exception e) {
                INSTANCE.fail(UpdateError.CHECK_PARSE_ERROR, "could not parse the answer", e);
            }
        }

        private void onParsed(UpdateEntity entity) {
            if (entity == null) {
                INSTANCE.fail(UpdateError.CHECK_PARSE_ERROR, "no update information in the answer", null);
            } else if (!entity.isHasUpdate()) {
                INSTANCE.fail(UpdateError.CHECK_NO_NEW_VERSION, "already the newest version", null);
            } else if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                showPrompt(entity);
            }
        }

        /**
         * A plain AlertDialog takes the place of XUpdate's own update prompt here.
         */
        private void showPrompt(final UpdateEntity entity) {
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + (entity.getVersionName() == null ? "" : entity.getVersionName()))
                    .setMessage(entity.getUpdateContent())
                    .setPositiveButton("立即升级", (dialog, which) -> download(entity))
                    .setNegativeButton("取消", null)
                    .show();
        }

        private void download(UpdateEntity entity) {
            final String url = entity.getDownloadUrl();
            if (TextUtils.isEmpty(url)) {
                INSTANCE.fail(UpdateError.DOWNLOAD_FAILED, "no download url", null);
                return;
            }
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            String fileName = Uri.parse(url).getLastPathSegment();
            if (TextUtils.isEmpty(fileName)) {
                fileName = "update.apk";
            }
            final IUpdateHttpService service = INSTANCE.httpService;
            final AlertDialog progress = new AlertDialog.Builder(context)
                    .setTitle("正在下载")
                    .setMessage("0%")
                    .setCancelable(false)
                    .setNegativeButton("取消", (dialog, which) -> service.cancelDownload(url))
                    .show();
            service.download(url, dir.getAbsolutePath(), fileName, new IUpdateHttpService.DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(float fraction, long total) {
                    MAIN.post(() -> progress.setMessage(Math.round(fraction * 100) + "%"));
                }

                // Only shows the file's path; nothing installs it, unlike XUpdate, which goes on
                // to install the downloaded package.
                @Override
                public void onSuccess(File file) {
                    MAIN.post(() -> progress.setMessage("下载完成：" + file.getAbsolutePath()));
                }

                @Override
                public void onError(Throwable error) {
                    MAIN.post(() -> {
                        progress.dismiss();
                        INSTANCE.fail(UpdateError.DOWNLOAD_FAILED, "download failed", error);
                    });
                }
            });
        }
    }
}
