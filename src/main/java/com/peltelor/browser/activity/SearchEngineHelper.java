package com.peltelor.browser.activity;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.XlUrl;
import com.peltelor.browser.tools.tool;
import com.tencent.smtt.sdk.URLUtil;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SearchEngineHelper {

    public static Single<String> checkUrl(Context ctx, String input) {
        Single<String> url;
        if (input.length() == 0) {
            url = Single.just(input);
        } else if (URLUtil.isValidUrl(input)) {
            url = Single.just(input);
        } else if (XlUrl.isSearch(input, ctx)) {
            url = genSearchKeyword(ctx, input);
        } else {
            if (URLUtil.isNetworkUrl(input)) {
                // Reached only for text that isNetworkUrl accepts but isValidUrl rejected;
                // subscribers receive the RuntimeException instead of a URL.
                url = Single.error(() -> new RuntimeException("网址异常"));
            } else {
                url = Single.just("https://" + input);
            }
        }

        return url;
    }

    private static Single<String> genSearchKeyword(Context ctx, String input) {
        // Read on the calling thread, before the engine lookup moves work to the io scheduler.
        String ua = tool.getUAInfo(ctx);
        return Injection.providerSearchingEngineDataSource(ctx)
                .getSelectedSearchEngine().subscribeOn(Schedulers.io())
                .map(engine -> {

                    // The report is fire-and-forget: its reply is only logged, and any exception
                    // is caught here, so the search URL is built whether or not the post succeeds.
                    try {
                        Map body = new HashMap();
                        Map headerJson = new HashMap();
                        headerJson.put("DeviceCode", tool.getDeviceId(ctx));
                        headerJson.put("User-Agent", ua);
                        body.put("key_word", input);
                        body.put("search_engine", engine.getBackendKeyword());
                        Http.postJson("/search_word/submit", headerJson, JSON.toJSONString(body), new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("malice_check", e.toString());
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String string = response.body().string();
                                Log.i("malice_check", string);
                            }
                        });
                    } catch (Exception e) {
                        Log.e("关健词接口发生错误", e.toString());
                    }

                    String kw;

                    // UTF-8 support is required of every Java platform, so the catch branch is not
                    // expected to run.
                    try {
                        kw = URLEncoder.encode(input, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        kw = "";
                        e.printStackTrace();
                    }
                    return engine.getMobileUrl().replace("%s", kw);
                }).observeOn(Schedulers.io());
    }
}
