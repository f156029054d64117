/*
 * Carries the update library's HTTP traffic over one OkHttpClient. asyncGet and asyncPost turn the
 * parameter map into a query string or a form body, and both go through enqueue, which hands the
 * response text or an error to the library's callback on OkHttp's background thread. download
 * streams a response body into path/fileName and reports progress as it goes. It keeps its Call in
 * a map keyed by url so that cancelDownload can stop it. The entry is removed on every ending, so
 * a later download of the same url starts clean.
 */
package com.peltelor.browser;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update library's network back end, on OkHttp: the update check (GET or POST with the
 * library's parameters) and the download of the new package.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    /**
     * One client serves every request, so update checks and downloads share its connection pool
     * and dispatcher.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Holds running downloads by url. The map is concurrent because entries are removed on
     * OkHttp's threads while cancelDownload runs on the caller's thread. A second download of the
     * same url replaces the first entry, so only the latest call can be cancelled.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateHttpService.Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url, before any request or
        // callback happens.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values go through String.valueOf, so a null value is sent as the text "null". The
            // builder percent-encodes both keys and values.
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(urlBuilder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull IUpdateHttpService.Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    private void enqueue(Request request, IUpdateHttpService.Callback callBack) {
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on every path, which releases the connection.
                // body.string() reads the whole reply before onSuccess runs.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        callBack.onSuccess(body.string());
                    } else {
                        // A non-2xx reply, for example 404, reaches the library as the error "HTTP
                        // 404" rather than as text to parse.
                        callBack.onError(new IOException("HTTP " + response.code()));
                    }
                }
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull IUpdateHttpService.DownloadCallback callback) {
        Call call = okHttpClient.newCall(new Request.Builder().url(url).get().build());
        downloads.put(url, call);
        // onStart runs on the calling thread before the request is enqueued. All later callbacks
        // come from OkHttp's thread.
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                downloads.remove(url);
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    // contentLength is -1 when the server sends no length. In that case no
                    // progress is reported at all, and only onSuccess arrives at the end.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Reports a fraction from 0 to 1. For example, 4096 of 16384 bytes
                                // gives 0.25.
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    callback.onSuccess(file);
                } catch (IOException e) {
                    // A failed or partial download leaves no file behind. Non-2xx replies land
                    // here too, through the throw above.
                    file.delete();
                    callback.onError(e);
                } finally {
                    // Drops the map entry whether the copy succeeded or failed.
                    downloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // Removing the entry first means a second cancel for the same url finds nothing. A
        // cancelled call ends through onFailure or an IOException in the copy loop, so the
        // callback still gets onError.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
