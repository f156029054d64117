/*
 * Wraps OkHttp to send asynchronous GET, POST and PATCH requests, and builds on those wrappers a
 * set of fetchers for the app's remote content: agreements, replace rules, navigation and tool
 * lists, trending topics, activity, settings, weather, featured sites, splash ads and image text
 * recognition. Every request URL passes through Config.route, and every call is enqueued, so all
 * callbacks run on OkHttp's worker threads rather than the caller's. Most fetchers send an
 * AES-encrypted device id in a Duoyu-id header and expect a JSON envelope whose integer code is 0
 * on success, with an AES-encrypted data field that AESUtils.decrypt turns back into JSON text.
 * Results reach callers through Consumer or NetCallback, and several fetchers also write static
 * state in Config, ToolsListEntityService or WebListEntityService.
 */
package com.peltelor.browser.tools;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.Config;
import com.peltelor.browser.bean.dto.AdRest;
import com.peltelor.browser.bean.dto.AddressNavigation;
import com.peltelor.browser.bean.dto.ToolsListEntityService;
import com.peltelor.browser.bean.dto.WebListEntityService;
import com.peltelor.browser.storage.navigation.NavigationEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * All members are static and keep no fields; each request method builds its own OkHttpClient and
 * Request, so nothing is carried over from one call to the next.
 */
public class Http {

    /**
     * Plain routed GET with OkHttp's default timeouts and no extra headers; the content-host
     * fetchers (agreements, replace rules, navigation, splash pictures) go through this overload.
     */
    public static void get(String url, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Config.route(url))
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; callback later gets onResponse for any HTTP reply, including
        // 4xx and 5xx statuses, and onFailure only for transport errors or cancellation.
        call.enqueue(callback);
    }

    /**
     * GET that sends dy_id unchanged as the Duoyu-id header, so callers pass an id that is already
     * encrypted and stripped of line breaks. Only this overload sets a 3 second connect timeout,
     * so an unreachable host reaches onFailure after about 3 s instead of OkHttp's default 10 s.
     */
    public static void get(String url, String dy_id, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS) //设置连接超时时间
                .build();
        final Request request = new Request.Builder()
                .url(Config.route(url))
                .addHeader("Duoyu-id", dy_id)
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Adds token verbatim as the Authorization header next to Duoyu-id; any scheme prefix must
     * already be part of token, as this method adds none. Timeouts are OkHttp's defaults.
     */
    public static void get(String url, String dy_id, String token, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Config.route(url))
                .addHeader("Duoyu-id", dy_id)
                .addHeader("Authorization", token)
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * POST whose body and content type come entirely from form; no header is added here.
     */
    public static void post(String url, RequestBody form, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Config.route(url))
                .post(form)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Builds the same routed GET as get(url, callback) and enqueues it with callback.
     */
    public static void eGet(final Activity activity, String url, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Config.route(url))
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Builds the same routed POST as post(url, form, callback) and enqueues it with callback.
     */
    public static void ePost(final Activity activity, String url, RequestBody form, Callback callback) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Config.route(url))
                .post(form)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Posts json as a UTF-8 application/json body to url appended to a fixed API host, adding each
     * headerMap entry as a request header. headerMap is iterated directly, so it must not be null;
     * an empty map adds no headers.
     */
    public static void postJson(String url, Map<String, String> headerMap, String json, Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The string is encoded with the charset named in mediaType, here UTF-8, before it is
        // sent.
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkHttpClient okHttpClient2 = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(Config.route("https://api.c.portal.example" + url))
                .post(requestBody)
                .removeHeader("User-Agent");
        // removeHeader ran before this loop, so a User-Agent entry supplied in headerMap is still
        // added and sent.
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        Call call = okHttpClient2.newCall(builder.build());
        call.enqueue(callback);
    }



    /**
     * Same JSON POST as postJson against another fixed base; toolStatistics uses it for the tool
     * statistics path.
     */
    public static void postJson1(String url, Map<String, String> headerMap, String json, Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkHttpClient okHttpClient2 = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(Config.route("https://api.and.mobile.example" + url))
                .post(requestBody)
                .removeHeader("User-Agent");
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        Call call = okHttpClient2.newCall(builder.build());
        call.enqueue(callback);
    }

    /**
     * Same shape as postJson, with a third fixed base address prefixed to url and headers added
     * after the User-Agent removal.
     */
    public static void postJson2(String url, Map<String, String> headerMap, String json, Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkHttpClient okHttpClient2 = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(Config.route( " http://172.16.12.50:9513" + url))
                .post(requestBody)
                .removeHeader("User-Agent");
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        Call call = okHttpClient2.newCall(builder.build());
        call.enqueue(callback);
    }

    /**
     * Like postJson1 and against the same base, but sends json with the PATCH method instead of
     * POST.
     */
    public static void postPatch(String url, Map<String, String> headerMap, String json, Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkHttpClient okHttpClient2 = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(Config.route("https://api.and.mobile.example" + url))
                .patch(requestBody)
                .removeHeader("User-Agent");
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        Call call = okHttpClient2.newCall(builder.build());
        call.enqueue(callback);
    }

    /**
     * JSON POST to the recognition base, which already ends in a slash; imgOcr calls it with an
     * empty header map.
     */
    public static void postJsonOcr(String url, Map<String, String> headerMap, String json, Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkHttpClient okHttpClient2 = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(Config.route("http://api.c.mobile.example/" + url))
                .post(requestBody)
                .removeHeader("User-Agent");
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        Call call = okHttpClient2.newCall(builder.build());
        call.enqueue(callback);
    }

    /**
     * Same as postJsonOcr against a different base address; testImgOcr is the caller.
     */
    public static void postJsonOcrTest(String url, Map<String, String> headerMap, String json, Callback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        OkHttpClient okHttpClient2 = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(Config.route("http://203.0.113.10:8899/" + url))
                .post(requestBody)
                .removeHeader("User-Agent");
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        Call call = okHttpClient2.newCall(builder.build());
        call.enqueue(callback);
    }

    // 获取隐私协议
    public static void getPrivacyInfo(Consumer<Map<String, String>> successCallback) {
        get("https://api.c.portal.example/v1/api/content/privacy_agreement",  new Callback() {
            // A transport failure is only logged, and successCallback is not called on this path.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Map<String, String> map = new HashMap<>();
                    // body().string() reads the whole body into memory and closes it, so it can be
                    // called only once per response.
                    String result = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The HTTP status is not checked; any reply with a JSON body is parsed. A
                    // missing code gives null, and code.equals then throws, which the catch below
                    // absorbs without calling successCallback.
                    Integer code = jsonObject.getInteger("code");
                    if(code.equals(0)){
                        JSONObject data =  jsonObject.getJSONObject("data");
                        String content = data.getString("content");
                        String title = data.getString("title");
                        map.put("content", content);
                        map.put("title", title);
                    }
                    // Receives an empty map when code is non-zero. Example:
                    // {"code":0,"data":{"title":"T","content":"C"}} yields {title=T, content=C}; a
                    // missing title or content is stored as null.
                    successCallback.accept(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    // 获取用户协议
    public static void getUserAgreement(Consumer<Map<String, String>> successCallback) {
        get("https://api.c.portal.example/v1/api/content/user_agreement",  new Callback() {
            // Same handling as getPrivacyInfo: failures are logged and successCallback is not
            // called.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Envelope parsing matches getPrivacyInfo: code 0 fills content and title from
                // data, any other code passes an empty map, and an exception skips the callback.
                try {
                    Map<String, String> map = new HashMap<>();
                    String result = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(result);
                    Integer code = jsonObject.getInteger("code");
                    if(code.equals(0)){
                        JSONObject data =  jsonObject.getJSONObject("data");
                        String content = data.getString("content");
                        String title = data.getString("title");
                        map.put("content", content);
                        map.put("title", title);
                    }
                    successCallback.accept(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 获取内容替换规则
    public static void getContentReplaceInfo() {
        get("https://api.c.portal.example/v1/api/android_replace",  new Callback() {
            // This fetcher has no callback, so a failed request only leaves a log entry.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Map<String, String> map = new HashMap<>();
                    // Only an HTTP 200 is parsed; any other status ends the call without effect.
                    if (response.code() == 200) {
                        List<ContentReplace.ContentReplaceEntity> list = new ArrayList<>();
                        String result = response.body().string();
                        JSONObject jsonObject = JSON.parseObject(result);
                        Integer code = jsonObject.getInteger("code");
                        if (code.equals(0)) {
                            // data must be a String holding the encrypted rules; anything else
                            // fails the cast, and decrypted text that is not a JSON array fails
                            // the parse, both ending in the catch.
                            JSONArray dataJsonArray = JSON.parseArray(AESUtils.decrypt((String) jsonObject.get("data")));
                            System.out.println("----");
                            // Each element must be a JSON object; a key missing from it becomes a
                            // null field in the entity. Rules keep the server's order.
                            for (int idx = 0; idx < dataJsonArray.size(); idx++) {
                                JSONObject jo = (JSONObject) dataJsonArray.get(idx);
                                String condition = jo.getString("condition");
                                String pattern = jo.getString("pattern");
                                String replace = jo.getString("replace");
                                ContentReplace.ContentReplaceEntity contentReplaceEntity = new ContentReplace.ContentReplaceEntity(
                                        condition,
                                        pattern,
                                        replace
                                );
                                list.add(contentReplaceEntity);
                            }
                            // The collected rules, possibly none when the array is empty, are
                            // handed to a new ContentReplace.
                            ContentReplace contentReplace = new ContentReplace(list);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // 获取常用网址
    public static void getCommonUrl() {
        get("https://api.c.portal.example/v1/api/android_nav",  new Callback() {
            // As with the other callback-less fetchers, a failure is only logged.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    List<NavigationEntity> list = new ArrayList<>();

                    // Non-200 replies and non-zero codes skip parsing; nothing is built in either
                    // case.
                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        if (code.equals(0)) {
                            // data is decrypted and parsed as a JSON array of site objects with
                            // icon, site_name and url keys.
                            JSONArray dataJsonArray = JSON.parseArray(AESUtils.decrypt((String) jsonObject.get("data")));
                            for (int idx = 0; idx < dataJsonArray.size(); idx++) {
                                JSONObject jo = (JSONObject) dataJsonArray.get(idx);
                                String icon = jo.getString("icon");
                                String site_name = jo.getString("site_name");
                                String url = jo.getString("url");
                                // Each site becomes a NavigationEntity whose fourth and fifth
                                // arguments are fixed at an empty string and 0 and whose Date is
                                // the time of parsing, so all entries from one response carry
                                // nearly the same timestamp.
                                NavigationEntity commonWebsiteEntity = new NavigationEntity(site_name, url, icon, "", 0, new Date());
                                list.add(commonWebsiteEntity);
                            }
                            // The list, in server order, is passed to a new AddressNavigation.
                            AddressNavigation addressNavigation = new AddressNavigation(list);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // 获取小工具列表
    public static void getToolDefault(String DuoyuId, Consumer<List<ToolsListEntityService.ToolItem>> successCallback) {
        get("https://api.and.mobile.example/and/v2/tool/default",  AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""),new Callback() {
            // On transport failure the caller still gets an answer, an empty list, so a waiting UI
            // can fall back.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                successCallback.accept(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Created before the try so the non-200 and non-zero-code branches below can pass
                // it back empty.
                List<ToolsListEntityService.ToolItem> list = new ArrayList<>();

                try {
                    List<ToolsListEntityService.ToolsEntity> toolsEntities = new ArrayList<>();
                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        if (code.equals(0)) {
                            // The decrypted data is a flat JSON array of tools, with no grouping
                            // level as in getTools.
                            JSONArray dataJsonArray = JSON.parseArray(AESUtils.decrypt((String) jsonObject.get("data")));
                            // Example: decrypted [{"id":3,"site_name":"A","url":"u","icon":"i"}]
                            // yields one ToolItem(3, "A", "u", "i"); a missing id gives a null
                            // Integer passed to the constructor.
                            for (int idx = 0; idx < dataJsonArray.size(); idx++) {
                                JSONObject jo = (JSONObject) dataJsonArray.get(idx);
                                // Item ids are the tools' server ids, as in getTools.
                                ToolsListEntityService.ToolItem toolItem = new ToolsListEntityService.ToolItem(
                                        jo.getInteger("id"),
                                        jo.getString("site_name"),
                                        jo.getString("url"),
                                        jo.getString("icon")
                                );

                                list.add(toolItem);
                            }
                            // Returns the full parsed list; a parse error part-way through goes to
                            // the catch, which passes an empty list instead of the partial one.
                            successCallback.accept(list);
                        }else {
                            successCallback.accept(list);
                        }
                    }else {
                        successCallback.accept(list);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    successCallback.accept(new ArrayList<>());
                }
            }
        });
    }

    // 获取小工具列表
    public static void getTools(String DuoyuId, Consumer<List<ToolsListEntityService.ToolsEntity>> successCallback ) {
        get("https://api.and.mobile.example/and/v2/tool/list",  AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""), new Callback() {
            // A transport failure answers with an empty list of groups.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                successCallback.accept(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                   List<ToolsListEntityService.ToolsEntity> toolsEntities = new ArrayList<>();
                    // Unlike getToolDefault, a non-200 status or a non-zero code leaves
                    // successCallback uncalled; only success, transport failure and exceptions
                    // produce an answer.
                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        List<ToolsListEntityService.ToolsEntity> list = new ArrayList<>();
                        if (code.equals(0)) {
                            // The decrypted data is an array of groups, each with id, name and a
                            // nested tools array.
                            JSONArray dataJsonArray = JSON.parseArray(AESUtils.decrypt((String) jsonObject.get("data")));
                            System.out.println(dataJsonArray);
                            // Example: [{"id":1,"name":"G","tools":[{"id":5,...},{"id":6,...}]}]
                            // gives one ToolsEntity with id 1, name "G" and two ToolItems with ids
                            // 5 and 6.
                            for (int idx = 0; idx < dataJsonArray.size(); idx++) {
                                List<ToolsListEntityService.ToolItem> entities = new ArrayList<>();
                                ToolsListEntityService.ToolsEntity toolsEntity = new ToolsListEntityService.ToolsEntity();
                                JSONObject toolsJsonObject = (JSONObject) dataJsonArray.get(idx);
                                toolsEntity.setId(toolsJsonObject.getInteger("id"));
                                toolsEntity.setName(toolsJsonObject.getString("name"));
                                // A group without a tools array yields null here and size()
                                // throws, so the whole response is answered with an empty list
                                // rather than the groups parsed so far.
                                JSONArray items_jsonarray = toolsJsonObject.getJSONArray("tools");
                                for (int i = 0; i < items_jsonarray.size(); i++) {
                                    JSONObject items_json = (JSONObject) items_jsonarray.get(i);
                                    ToolsListEntityService.ToolItem toolItem = new ToolsListEntityService.ToolItem(items_json.getInteger("id"), items_json.getString("site_name"), items_json.getString("url"), items_json.getString("icon"));
                                    entities.add(toolItem);
                                }
                                toolsEntity.setItems(entities);
                                list.add(toolsEntity);
                            }
                            // The groups are handed to ToolsListEntityService.setList before the
                            // callback runs, in the same order the server sent them.
                            ToolsListEntityService.setList(list);
                            successCallback.accept(list);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    successCallback.accept(new ArrayList<>());
                }
            }

        });
    }
    // 获取当前热点
    public static void getHotBots(String DuoyuId, String type, Consumer<JSONArray> successCallback) {
        get("https://api.and.mobile.example/and/v2/trending_topic?type=" + type, AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""),new Callback() {
            // Transport failures answer with an empty JSONArray.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                successCallback.accept(new JSONArray());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    List<ToolsListEntityService.ToolItem> list = new ArrayList<>();

                    // A non-200 status or a non-zero code passes nothing to successCallback; only
                    // success, transport failure and exceptions answer.
                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        if (code.equals(0)) {
                            // type is passed through into the query string as given; the decrypted
                            // text must be a JSON array.
                            JSONArray dataJsonArray = JSON.parseArray(AESUtils.decrypt((String) jsonObject.get("data")));
                            // The decrypted array is handed over as it is, without mapping its
                            // elements to entity types.
                            successCallback.accept(dataJsonArray);
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    successCallback.accept(new JSONArray());
                }
            }
        });
    }

    // 获取活动信息
    public static void getActivityInfo(String DuoyuId, Consumer<JSONArray> successCallback) {
        get("https://api.and.mobile.example/and/v2/activity/info", AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""),new Callback() {
            // successCallback is called only here and in the catch, each time with an empty array;
            // a successful reply updates Config and does not call it.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                successCallback.accept(new JSONArray());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Only an HTTP 200 is parsed; other statuses leave the Config fields as they
                    // were.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        // Code 0 switches the activity on and stores its url and icon, code 400
                        // switches it off, and any other code leaves ACTIVITY, ACTIVITY_URL and
                        // ACTIVITY_ICON unchanged.
                        if (code.equals(0)) {
                            // Unlike the other fetchers on this host, data here is a plain JSON
                            // object and is not decrypted.
                            JSONObject dataJsonArray = jsonObject.getJSONObject("data");
                            JSONObject activityJsonObject = dataJsonArray.getJSONObject("activity");
                            // A data object without an activity member gives null on the line
                            // above, and this assignment is reached before the
                            // NullPointerException from getString, so ACTIVITY can be true while
                            // the url and icon keep older values.
                            Config.ACTIVITY = true;
                            Config.ACTIVITY_URL = activityJsonObject.getString("url");
                            Config.ACTIVITY_ICON = activityJsonObject.getString("icon");

                        }else if (code.equals(400)){
                            Config.ACTIVITY = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    successCallback.accept(new JSONArray());
                }
            }
        });
    }

    // 获取设置
    public static void getSetting(String DuoyuId, Consumer<String> successCallback) {
        get("https://api.and.mobile.example/and/v2/setting",AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""),new Callback() {
            // The string "false" stands for failure, so callers must check for it before using the
            // value.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                successCallback.accept("false");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The decrypted settings must parse as a JSON object; only its spread_ad_time
                // value is passed on.
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        if (code.equals(0)) {
                            String jsonStr = AESUtils.decrypt((String) jsonObject.get("data"));
                            System.out.println("jsonStr"+jsonStr);
                            JSONObject activityJsonObject = JSON.parseObject(jsonStr);
                            // getString returns the value as text, so a numeric spread_ad_time
                            // arrives as its digits; a missing key passes null.
                            successCallback.accept(activityJsonObject.getString("spread_ad_time"));
                            // Returning here skips the fallback call at the end, so a successful
                            // reply delivers only the real value.
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    successCallback.accept("false");
                }
                // Reached when nothing was returned above, such as for a non-200 status or a
                // non-zero code, so the caller receives "false".
                successCallback.accept("false");
            }
        });
    }

    // 获取天气
    public static void getWeather(String DuoyuId, Consumer<String> successCallback) {
        get("https://api.and.mobile.example/and/v2/weather",AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""),new Callback() {
            // Failure here is signalled by an empty string instead of "false" as in getSetting.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("weather——------------malice_check", e.toString());
                successCallback.accept("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only an HTTP 200 with code 0 yields weather text; other replies fall through to
                // the empty-string answer at the end.
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        if (code.equals(0)) {
                            String jsonStr = AESUtils.decrypt((String) jsonObject.get("data"));
                            // The parsed object is only printed, but parsing still matters:
                            // decrypted text that is not a JSON object throws here, so only
                            // parseable text reaches the caller.
                            JSONObject data = JSON.parseObject(jsonStr);
                            System.out.println("----------object"+data);
                            // The caller receives the decrypted JSON string itself, not the parsed
                            // object, and must parse it again.
                            successCallback.accept(jsonStr);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    successCallback.accept("");
                }
                // Reached for non-200 statuses and non-zero codes, after which the caller has an
                // empty string.
                successCallback.accept("");
            }
        });
    }


    // 获取精选网址
    public static void getWeb(String DuoyuId, Consumer<Map<String, List<WebListEntityService.WebEntity>>> successCallback) {
        get("https://api.and.mobile.example/and/v2/featured_websites", AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""), new Callback() {
            // A transport failure answers with an empty map, the same as a reply that could not be
            // parsed.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                successCallback.accept(new HashMap<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    // On success the results are published through WebListEntityService and the
                    // built map is passed to successCallback.
                    Map<String, List<WebListEntityService.WebEntity>> map = new HashMap<>();
                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        if (code.equals(0)) {
                            // The decrypted data is an array of sections, each holding an item
                            // array of categories, and each category holds its own item array of
                            // sites.
                            JSONArray dataJsonArray = JSON.parseArray(AESUtils.decrypt((String) jsonObject.get("data")));
                            for (int i = 0; i < dataJsonArray.size(); i++) {
                                // Sections are told apart only by position: index 0 fills
                                // "choiceness" and every later index fills "Industry".
                                JSONArray optionJSONArray = ((JSONObject)dataJsonArray.get(i)).getJSONArray("item");
                                // Example: three sections give choiceness from section 0, Industry
                                // from section 1, then section 2 overwrites both the map entry and
                                // the stored industry list, so only the last later section
                                // remains.
                                if(i == 0){
                                    List<WebListEntityService.WebEntity > list = new ArrayList<>();
                                    for (int j = 0; j < optionJSONArray.size(); j++) {
                                        JSONObject jsonObject1_1 = (JSONObject) optionJSONArray.get(j);
                                        List<WebListEntityService.WebItem> entities = new ArrayList<>();
                                        WebListEntityService.WebEntity webEntity = new WebListEntityService.WebEntity();
                                        webEntity.setId(jsonObject1_1.getInteger("id"));
                                        webEntity.setName(jsonObject1_1.getString("name"));
                                        JSONArray items = jsonObject1_1.getJSONArray("item");
                                        // 推荐项目链接信息
                                        webEntity.setUrl(jsonObject1_1.getString("link"));
                                        // A category with an empty item array is dropped from the
                                        // list; a category with no item key gives null, size()
                                        // throws, and the caller receives an empty map.
                                        if (items.size() > 0){
                                            for (int k = 0; k < items.size(); k++){
                                                JSONObject items_k = (JSONObject) items.get(k);
                                                WebListEntityService.WebItem item = new WebListEntityService.WebItem(items_k.getInteger("id"),items_k.getString("name"),items_k.getString("url"),items_k.getString("icon"));
                                                entities.add(item);
                                            }
                                            webEntity.setItems(entities);
                                            list.add(webEntity);
                                        }
                                    }
                                    // The choiceness list is stored in WebListEntityService before
                                    // it is put into the map.
                                    WebListEntityService.setChoicenessList(list);
                                    map.put("choiceness",list);
                                }else {
                                    // Same parsing as the first section, repeated for each later
                                    // section.
                                    List<WebListEntityService.WebEntity > list = new ArrayList<>();
                                    for (int j = 0; j < optionJSONArray.size(); j++) {
                                        List<WebListEntityService.WebItem> entities = new ArrayList<>();
                                        JSONObject jsonObject1 = (JSONObject) optionJSONArray.get(j);
                                        WebListEntityService.WebEntity webEntity = new WebListEntityService.WebEntity();
                                        webEntity.setId(jsonObject1.getInteger("id"));
                                        webEntity.setName(jsonObject1.getString("name"));
                                        webEntity.setUrl(jsonObject1.getString("link"));
                                        JSONArray items = jsonObject1.getJSONArray("item");
                                        // Same rule as above: categories without sites are left
                                        // out, and a missing item array aborts the whole parse.
                                        if (items.size() > 0){
                                            for (int k = 0; k < items.size(); k++){
                                                JSONObject items_k = (JSONObject) items.get(k);
                                                WebListEntityService.WebItem item = new WebListEntityService.WebItem(items_k.getInteger("id"),items_k.getString("name"),items_k.getString("url"),items_k.getString("icon"));
                                                entities.add(item);
                                            }
                                            webEntity.setItems(entities);
                                            list.add(webEntity);
                                        }
                                    }
                                    // Each later section replaces the industry list set by the one
                                    // before it.
                                    WebListEntityService.setIndustryEntities(list);
                                    map.put("Industry",list);
                                }
                            }
                        }
                    }
                    // Also reached for a non-200 status or a non-zero code, in which case the map
                    // is empty; an empty data array likewise yields an empty map.
                    successCallback.accept(map);
                } catch (Exception e) {
                    e.printStackTrace();
                    successCallback.accept(new HashMap<>());
                }
            }
        });
    }

    // 获取应用开屏广告信息
    public static void getAppAdvertisingInfo(NetCallback<List<AdRest.AdDto>, Exception> netCallback) {
        get("https://api.c.portal.example/v1/api/spread_pic", new Callback() {
            // The result goes to exactly one NetCallback method unless onSuccess itself throws, in
            // which case the catch also calls onFail.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is mapped straight onto AdRest with no HTTP status check and no
                    // decryption; an empty body parses to null, and the getCode call below then
                    // throws into the catch.
                    AdRest result = JSON.parseObject(response.body().string(), AdRest.class);
                    if (0 == result.getCode()) {
                        List<AdRest.AdDto> dataJsonArray = result.getData();
                        netCallback.onSuccess(dataJsonArray);
                    } else {
                        // A non-zero code is reported as a RuntimeException carrying the server's
                        // msg, possibly null.
                        netCallback.onFail(new RuntimeException(result.getMsg()));
                    }
                } catch (Exception e) {
                    netCallback.onFail(e);
                }
            }

            // Transport failures end here and are passed to onFail.
            @Override
            public void onFailure(Call call, IOException e) {
                netCallback.onFail(e);
            }
        });
    }

    // 获取开屏广告状态
    public static void getScreen_status(String DuoyuId ) {
        get("https://api.and.mobile.example/and/v2/ads/screen_status",AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""), new Callback() {
            // A failed request leaves Config.isShowAdvertising at its previous value.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Only an HTTP 200 with code 0 changes the flag; any other reply leaves it
                    // unchanged.
                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);

                        Integer code = jsonObject.getInteger("code");
                        if (code.equals(0)) {
                            String jsonStr = AESUtils.decrypt((String) jsonObject.get("data"));
                            System.out.println("jsonStr+++++"+jsonStr);
                            JSONObject json = JSON.parseObject(jsonStr);
                            // Example: status 1 turns the splash ad on, status 0 or 2 turns it
                            // off. A missing status gives null, unboxing it for the comparison
                            // throws, and the empty catch leaves the flag as it was.
                            if (json.getInteger("status") == 1){
                                Config.isShowAdvertising = true;
                            }else {
                                Config.isShowAdvertising = false;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends path as the url field of a JSON body to the recognition endpoint and reports a map
     * whose code is "200" together with list, or "500" alone.
     */
    public static void imgOcr (String path , Consumer<Map<String, Object>> successCallback) {
        Map<String, Object> imgMap = new HashMap<>();
        imgMap.put("url",path);
        // No extra headers are sent, so this request carries neither a device id nor a token.
        postJsonOcr("/index/",new HashMap<>(),JSON.toJSONString(imgMap),new Callback() {
            // A transport failure is only logged, so successCallback runs only when some HTTP
            // reply arrives.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, Object> map = new HashMap<>();
                System.out.println(response.code() + "-----------response.code()");
                if (response.code() == 200 ){
                    // A body that is not JSON or lacks "data" is reported as code "500".
                    try {
                    String result = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(result);
                    System.out.println(jsonObject);
                    JSONArray data =  jsonObject.getJSONArray("data");
                    List<String> list = new ArrayList<>();
                    // Each element is turned into text by concatenation with an empty string.
                    // Example: data ["abc", 12, null] gives ["abc", "12", "null"].
                    for (int i = 0; i < data.size(); i++) {
                        list.add("" + data.get(i));
                    }

                    map.put("code","200");
                    map.put("list",list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        map.put("code","500");
                    }
                }else {
                    // Any status other than 200 is reported as "500", whatever code the server
                    // actually returned.
                    map.put("code","500");
                }
                // Runs for every reply that arrives, once the map holds either "200" with list or
                // "500".
                successCallback.accept(map);
            }
        });
    }

    /**
     * Same flow as imgOcr, but path is a list and is serialized as a JSON array under url, against
     * the test base address.
     */
    public static void testImgOcr (List<String> path , Consumer<Map<String, Object>> successCallback) {
        Map<String, Object> imgMap = new HashMap<>();
        imgMap.put("url",path);
        postJsonOcrTest("/index1/",new HashMap<>(),JSON.toJSONString(imgMap),new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check",e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Map<String, Object> map = new HashMap<>();
                System.out.println(response.code() + "-----------response.code()");
                // Unlike imgOcr there is no try here, so a body that is not JSON or lacks a data
                // array throws out of onResponse and successCallback is not called.
                if (response.code() == 200 ){
                    String result = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(result);
                    System.out.println(jsonObject);
                    JSONArray data =  jsonObject.getJSONArray("data");
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        list.add("" + data.get(i));
                    }

                    map.put("code","200");
                    map.put("list",list);
                }else {
                    map.put("code","500");
                }
                successCallback.accept(map);
            }
        });
    }

    /**
     * Reports one use of a tool: posts tool_id and version as JSON with the encrypted device id
     * and a Bearer token, and reads nothing from the reply.
     */
    public static void toolStatistics(String id,String version,String token,String DuoyuId){
        Map<String, Object> imgMap = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        // Tabs and line breaks are removed from the encrypted id because OkHttp rejects control
        // characters in header values; the GET fetchers strip them in the same way.
        headerMap.put("Duoyu-id",AESUtils.encrypt(DuoyuId).replaceAll("[\t\n\r]",""));
        // The Bearer prefix is added here, so token must be passed bare, unlike get(url, dy_id,
        // token, callback), which sends its token verbatim.
        headerMap.put("Authorization","Bearer " + token);
        imgMap.put("tool_id",id);
        imgMap.put("version",version);
        // Both values are sent as JSON strings, because imgMap holds the String arguments as
        // given.
        postJson1("/and/v2/tool/statistics", headerMap, JSON.toJSONString(imgMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    /**
     * Passes DuoyuId unchanged as the Duoyu-id header, without the encryption the other fetchers
     * apply, through the overload with the 3 second connect timeout.
     */
    public static void getUploadingInfo(String DuoyuId){
        get("https://api.c.portal.example/and/v2/get_upload_info",DuoyuId,new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                Log.e("malice_check", e.toString());
            }
            @Override
            public void onResponse(Call call, Response response) {
                // Nothing from this reply reaches a caller; exceptions from reading or parsing the
                // body are printed and dropped.
                try {
                    List<ToolsListEntityService.ToolItem> list = new ArrayList<>();

                    if (response.code() == 200) {
                        String result = response.body().string();

                        JSONObject jsonObject = JSON.parseObject(result);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

/* 自定义回调接口 */
    public interface NetCallback <S, F>{
        /**
         * Receives the parsed data when the server reports code 0; the value may be null if the
         * reply has no data field.
         */
        void onSuccess(S s);
        /**
         * Receives transport errors, parse errors, a RuntimeException for a non-zero code, or an
         * exception thrown by onSuccess itself.
         */
        void onFail(F f);
    }

}
