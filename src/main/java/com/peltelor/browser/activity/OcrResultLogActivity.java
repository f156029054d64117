/*
 * Takes a list of image file paths from the launching Intent, uploads them all in one multipart
 * POST for text recognition, and shows each image beside its recognized text in a list. The flow
 * runs from onCreate to initView and then uploadImg. The OkHttp callback parses the reply off the
 * main thread, then either concealLoad fills the adapter or hint shows a failure toast, and both
 * hide the progress bar. Results are matched to images by position through urlList, which is
 * shared by onCreate and the callback. Tapping a row opens OcrResultItemActivity with that row's
 * text.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.tool;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.Data;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OcrResultLogActivity extends AppCompatActivity {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private OcrResultLogAdapter ocrResultLogAdapter;
    /**
     * Replaced in onCreate by the "list" extra; the response callback reads it so the i-th result
     * array gets the i-th path, so its order must match the order of the upload parts.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private ProgressBar pb_load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views, so it must run after the layout is set.
        setContentView(R.layout.activity_ocr_log);
        initView();
        // The extra is expected to be an ArrayList of file paths; uploadImg opens each as a File
        // and the adapter hands each to Glide.
        urlList = this.getIntent().getStringArrayListExtra("list");
        System.out.println(urlList);
        List<OcrResultItem> list = new ArrayList<>();
        for(int i = 0;i<urlList.size();i++){
            OcrResultItem ocrResultItem = new OcrResultItem();
            ocrResultItem.setUrl(urlList.get(i));
            list.add(ocrResultItem);
        }

        // The request starts at once; pb_load stays visible until concealLoad or hint hides it.
        uploadImg(urlList);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    private void initView() {
        RecyclerView rv_ocr_log = findViewById(R.id.rv_ocr_log);
        rv_ocr_log.setLayoutManager(new LinearLayoutManager(this.getBaseContext()));
        // The adapter owns its own empty list; later results are copied into it by clearAndAddAll
        // rather than replacing the reference.
        ocrResultLogAdapter = new OcrResultLogAdapter(new ArrayList<>());
        rv_ocr_log.setAdapter(ocrResultLogAdapter);
        ImageView backView = findViewById(R.id.iv_back);
        pb_load = findViewById(R.id.pb_load);
        backView.setOnClickListener(view -> OcrResultLogActivity.this.finish());
    }

    /**
     * Called from the OkHttp worker thread, so the view changes are wrapped in a Runnable and
     * passed to tool.updateUi.
     */
    public void concealLoad(List<OcrResultItem> list) {
        tool.updateUi(this, new Runnable() {
            @Override
            public void run() {
                pb_load.setVisibility(View.GONE);
                ocrResultLogAdapter.clearAndAddAll(list);
            }
        });
    }
    /**
     * Shared failure path for transport errors, non-2xx status, unparsable JSON and a missing
     * "data" array; it hides the bar and shows a short toast.
     */
    public void hint() {
        tool.updateUi(this, new Runnable() {
            @Override
            public void run() {
                pb_load.setVisibility(View.GONE);
                Toast.makeText(OcrResultLogActivity.this.getBaseContext(), "识别失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every file becomes a part named "imgs" carrying its file name and declared as image/png. For
     * example, paths a.png and b.jpg give two "imgs" parts in that order. Only the read timeout is
     * raised to 15 seconds; other timeouts keep client defaults.
     */
    private void uploadImg(List<String> list) {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for(int i = 0;i<list.size();i++){
            File f = new File(list.get(i));
            builder.addFormDataPart(("imgs"), f.getName(), RequestBody.create(MediaType.parse("image/png"), f));
        }
        MultipartBody body=builder.build();
        Request request = new Request.Builder()
                .url(com.peltelor.browser.Config.route("http://203.0.113.10:8899/upload_ocr"))
                .post(body)
                .build();
        // enqueue returns immediately; the callbacks arrive on an OkHttp worker thread, not the
        // main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
                hint();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    hint();
                    return;
                }
                // string() consumes the body, so it is read only once here.
                String str = response.body().string();
                JSONObject jsonObject;
                JSONArray jsonArray;
                try {
                    jsonObject = JSON.parseObject(str);
                    // A null parse result falls through with a null array and ends in hint instead
                    // of a NullPointerException.
                    jsonArray = jsonObject == null ? null : jsonObject.getJSONArray("data");
                } catch (RuntimeException e) {
                    hint();
                    return;
                }
                System.out.println(jsonObject);
                if (jsonArray == null) {
                    hint();
                    return;
                }
                // Expects "data" to hold one inner array of strings per uploaded image, in upload
                // order; each inner array's lines are joined with a trailing newline, so
                // ["ab","cd"] becomes "ab\ncd\n".
                List<OcrResultItem> list = new ArrayList<>();
                for(int i = 0;i<jsonArray.size();i++){
                    StringBuilder result = new StringBuilder();
                    // The cast assumes every element of "data" is itself an array.
                    JSONArray ja = (JSONArray) jsonArray.get(i);
                    for(int j = 0;j<ja.size();j++){
                        String s = ja.getString(j);
                        result.append(s).append("\n");
                    }
                    OcrResultItem ocrResultItem = new OcrResultItem();
                    ocrResultItem.setUrl(urlList.get(i));
                    ocrResultItem.setStr(result.toString());
                    list.add(ocrResultItem);
                }

                concealLoad(list);

            }
        });
    }


    /**
     * An inner (non-static) class, so a row click can start an activity through the outer
     * activity.
     */
    class OcrResultLogAdapter extends RecyclerView.Adapter<OcrResultLogAdapter.OcrResultViewHolder> {
        private final List<OcrResultItem> dataList;

        public OcrResultLogAdapter(List<OcrResultItem> data) {
            this.dataList = data;
        }

        @NonNull
        @Override
        public OcrResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ocr_log_item, parent, false);
            return new OcrResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OcrResultViewHolder holder, int position) {
            OcrResultItem item = dataList.get(position);
            holder.getTextView().setText(item.getStr());
            Glide.with(holder.getBaseView()).load(item.getUrl()).into(holder.getIvPath());
            // The listener is set on every bind so a recycled view always opens the text of the
            // item now shown.
            holder.getBaseView().setOnClickListener(view->{
                Intent intent = new Intent();
                intent.putExtra("str",item.getStr());
                intent.setClass(OcrResultLogActivity.this.getBaseContext(), OcrResultItemActivity.class);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public void clearData() {
            dataList.clear();
            notifyDataSetChanged();
        }

        /**
         * Clearing and refilling the same list, then notifyDataSetChanged, redraws every row with
         * the new data.
         */
        public void clearAndAddAll(List<OcrResultItem> data) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        }

        class OcrResultViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_item_title;
            private final ImageView iv_path;
            private final View baseView;

            public OcrResultViewHolder(View itemView) {
                super(itemView);
                baseView = itemView;
                tv_item_title = itemView.findViewById(R.id.tv_item_title);
                iv_path = itemView.findViewById(R.id.iv_path);
            }

            public TextView getTextView() {
                return tv_item_title;
            }

            public ImageView getIvPath() {
                return iv_path;
            }

            public View getBaseView() {
                return baseView;
            }
        }
    }
    @Data
    class OcrResultItem {
        private String url;
        private String str;
    }
    @Data
    class OcrUrlItem{
        private List<String> url;
    }


}
