/*
 * Collects a feedback message, a contact, a category and up to five gallery images, then posts
 * them to a feedback endpoint. A valid submit click either posts at once or, when images are
 * picked, fetches upload credentials, uploads each image in parallel and gathers the returned URLs
 * into the shared urls list. The feedback post is sent once the last upload reports back. The
 * isSubmit flag blocks repeat clicks until a network callback sets it again, and myLoad restores
 * the button on each finishing path. The inner adapter keeps a placeholder item with id -1 at the
 * end of its list as the add-image tile.
 */
package com.peltelor.browser.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.GlideEngine;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.Data;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FeedbackActivity extends AppCompatActivity {

    private FeedbackAdapter feedbackAdapter;
    private TextView tv_suggest, tv_feedback, tv_bug;
    /**
     * Feedback category sent as the type field: 1 for tv_suggest, 2 for tv_feedback, 3 for tv_bug;
     * it starts at 1 to match the initial highlighting in initView.
     */
    private int state = 1;
    private EditText et_content;
    private EditText et_phone;
    /**
     * Image URLs returned by the upload server, each prefixed with the credential domain; appended
     * from OkHttp callback threads under a lock on this list, and emptied by myLoad and empty
     * after each submission attempt.
     */
    List<String> urls = new ArrayList<>();
    private ImageView iv_loading;
    private TextView tv_confirm;
    /**
     * True when no submission is in flight; cleared on a valid submit click and set back by the
     * failure and response callbacks, so a second click during an upload is ignored.
     */
    private boolean isSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
    }

    private void initView() {
        LinearLayout iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> onBackPressed());
        feedbackAdapter = new FeedbackAdapter(this);
        RecyclerView rvLog = findViewById(R.id.rv_image);
        // Four columns, so five images plus the add tile wrap onto a second row.
        rvLog.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvLog.setAdapter(feedbackAdapter);
        tv_suggest = findViewById(R.id.tv_suggest);
        tv_feedback = findViewById(R.id.tv_feedback);
        tv_bug = findViewById(R.id.tv_bug);
        et_content = findViewById(R.id.et_content);
        et_phone = findViewById(R.id.et_phone);
        LinearLayout tv_submit = findViewById(R.id.tv_submit);
        iv_loading = findViewById(R.id.iv_loading);
        Glide.with(this).load(R.drawable.loading).into(iv_loading);
        tv_confirm = findViewById(R.id.tv_confirm);


        // Initial highlight matches state = 1. The background casts below require each tab's
        // background drawable to be a GradientDrawable, or a ClassCastException is thrown.
        tv_suggest.setTextColor(getColor(R.color.white));
        tv_feedback.setTextColor(getColor(R.color.black));
        tv_bug.setTextColor(getColor(R.color.black));
        ((GradientDrawable) tv_suggest.getBackground()).setColor(getColor(R.color.color_selected));
        ((GradientDrawable) tv_feedback.getBackground()).setColor(getColor(R.color.f7f7));
        ((GradientDrawable) tv_bug.getBackground()).setColor(getColor(R.color.f7f7));

        tv_submit.setOnClickListener(view -> {
            // Both fields are trimmed before the check, so whitespace-only input is rejected,
            // while the untrimmed text is what submitFeedback sends.
            if (et_content.getText().toString().trim().length() < 1) {
                ToastUtils.showToast("请填写反馈内容");
                return;
            }
            if (et_phone.getText().toString().trim().length() < 1) {
                ToastUtils.showToast("请填写联系方式");
                return;
            }
            // Checked after validation, so a rejected click never locks the button.
            if (!isSubmit) {
                return;
            }
            isSubmit = false;
            // Swaps the confirm label for the loading animation; myLoad reverses this.
            iv_loading.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.GONE);
            // getItemList excludes the id -1 add tile, so a list holding only the placeholder
            // counts as zero images and the feedback is posted directly.
            if (feedbackAdapter.getItemList().size() > 0) {
                getUploadingInfo();
            } else {
                submitFeedback();
            }

        });


        // Each tab handler sets state and repaints all three tabs: white text on the selected
        // colour for the chosen one, black text on the light background for the other two.
        tv_suggest.setOnClickListener(view -> {
            state = 1;
            tv_suggest.setTextColor(getColor(R.color.white));
            tv_feedback.setTextColor(getColor(R.color.black));
            tv_bug.setTextColor(getColor(R.color.black));
            ((GradientDrawable) tv_suggest.getBackground()).setColor(getColor(R.color.color_selected));
            ((GradientDrawable) tv_feedback.getBackground()).setColor(getColor(R.color.f7f7));
            ((GradientDrawable) tv_bug.getBackground()).setColor(getColor(R.color.f7f7));
        });

        tv_feedback.setOnClickListener(view -> {
            state = 2;
            tv_feedback.setTextColor(getColor(R.color.white));
            tv_suggest.setTextColor(getColor(R.color.black));
            tv_bug.setTextColor(getColor(R.color.black));

            ((GradientDrawable) tv_feedback.getBackground()).setColor(getColor(R.color.color_selected));
            ((GradientDrawable) tv_suggest.getBackground()).setColor(getColor(R.color.f7f7));
            ((GradientDrawable) tv_bug.getBackground()).setColor(getColor(R.color.f7f7));
        });

        tv_bug.setOnClickListener(view -> {
            state = 3;
            tv_bug.setTextColor(getColor(R.color.white));
            tv_suggest.setTextColor(getColor(R.color.black));
            tv_feedback.setTextColor(getColor(R.color.black));

            ((GradientDrawable) tv_bug.getBackground()).setColor(getColor(R.color.color_selected));
            ((GradientDrawable) tv_suggest.getBackground()).setColor(getColor(R.color.f7f7));
            ((GradientDrawable) tv_feedback.getBackground()).setColor(getColor(R.color.f7f7));
        });

    }

    private void initData() {
        // Seeds the adapter with the add-image placeholder; id -1 is the marker every adapter
        // method uses to tell it apart from real images.
        Item item = new Item();
        item.setId(-1);
        feedbackAdapter.addItem(item);
    }

    private void empty() {
        // Wrapped in tool.updateUi because it is reached from OkHttp callback threads, which must
        // not touch views directly; it resets the images to just the placeholder and clears both
        // fields.
        tool.updateUi(this, () -> {
            feedbackAdapter.clearData();
            et_content.setText("");
            et_phone.setText("");
            urls.clear();
        });

    }

    private void myToast(String msg) {
        tool.updateUi(FeedbackActivity.this, () -> ToastUtils.showToast(msg));
    }

    /**
     * Restores the submit button after any outcome; clearing urls here means a retry collects URLs
     * from scratch.
     */
    private void myLoad() {
        tool.updateUi(this, () -> {
            iv_loading.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.VISIBLE);
            urls.clear();
        });

    }

    private void submitFeedback() {
        // Comma-joins the collected image URLs; with no images the pictures field is an empty
        // string.
        String join = urls.stream().collect(Collectors.joining(","));
        Map<String, Object> body = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        String deviceId = tool.getDeviceId(this);
        // The device id, a fixed separator and the current Unix time in seconds are encrypted into
        // a custom header, with tabs and line breaks stripped from the encrypted text because
        // header values cannot contain them.
        header.put("Duoyu-id", AESUtils.encrypt(deviceId + "#Duoyu#" + System.currentTimeMillis() / 1000).replaceAll("[\t\n\r]", ""));
        body.put("contact", et_phone.getText().toString());
        body.put("content", et_content.getText().toString());
        body.put("type", state);
        body.put("pictures", join);
        // On a non-200 HTTP status only the button is reset; on 200, a body code of 0 clears the
        // form, and the server's msg is toasted whatever the code.
        Http.postJson1("/and/v2/feedback", header, JSON.toJSONString(body), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("malice_check", e.toString());
                myLoad();
                isSubmit = true;
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Re-enabled before the body is read, whatever the result.
                isSubmit = true;
                if (response.code() == 200) {
                    JSONObject data = JSON.parseObject(response.body().string());
                    Integer code = data.getInteger("code");
                    if (code == 0) {
                        empty();
                    }
                    myToast(data.getString("msg"));


                }
                myLoad();
            }
        });
    }

    public void getUploadingInfo() {
        Map<String, String> header = new HashMap<>();
        // Same device and time string as submitFeedback, with the time in seconds.
        String pre = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000;
        header.put("Duoyu-id", AESUtils.encrypt(pre).replaceAll("[\t\n\r]", ""));
        // The encrypted string is passed to Http.get together with the upload-credentials
        // endpoint.
        Http.get("https://api.feedback.example/and/v2/get_upload_info", AESUtils.encrypt(pre).replaceAll("[\t\n\r]", ""), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("malice_check", e.toString());
                myToast("图片上传失败");
                isSubmit = true;
                myLoad();
            }


            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // An exception while parsing or decrypting lands in the catch, which takes the
                // same failure path as a bad status or a non-zero code: toast, re-enable and
                // restore the button.
                try {
                    List<LocalMedia> list = new ArrayList<>();
                    if (response.code() == 200) {
                        JSONObject jsonObject = JSON.parseObject(response.body().string());
                        System.out.println(jsonObject);
                        Integer code = jsonObject.getInteger("code");
                        if (code == 0) {

                            // The data field is itself AES-encrypted JSON; once decrypted it
                            // yields the upload target path, the policy and signature form fields,
                            // and the domain prefixed to each returned file URL.
                            JSONObject parse = JSON.parseObject(AESUtils.decrypt(jsonObject.getString("data")));

                            String path = parse.getString("path");
                            String policy = parse.getString("policy");
                            String signature = parse.getString("signature");
                            String domain = parse.getString("domain");
                            List<Item> itemList = feedbackAdapter.getItemList();
                            // Starts one upload per selected image at once; they finish in any
                            // order, and the one that completes the set triggers submitFeedback.
                            // With three images, the third URL added makes urls.size() equal 3 and
                            // the feedback is posted.
                            for (int i = 0; i < itemList.size(); i++) {
                                uploadImg(itemList.get(i).getRealPath(), path, policy, signature, domain);
                            }
                        } else {
                            myToast("图片上传失败");
                            isSubmit = true;
                            myLoad();
                        }
                    } else {
                        myToast("图片上传失败");
                        isSubmit = true;
                        myLoad();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    myToast("图片上传失败");
                    isSubmit = true;
                    myLoad();
                }
            }
        });
    }

    private void uploadImg(String file, String url, String policy, String signature, String domain) {
        // A new client per image, with a 15 second read timeout.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).build();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File img = new File(file);
        // Each file is sent with an image/png media type whatever its real format, together with
        // the policy and signature fields from the credentials response.
        builder.addFormDataPart("file", img.getName(), RequestBody.create(MediaType.parse("image/png"), img));
        builder.addFormDataPart("policy", policy);
        builder.addFormDataPart("signature", signature);
        Map<String, String> header = new HashMap<>();
        // The timestamp here is in milliseconds, unlike the seconds used in the other two
        // requests.
        String pre = tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis();
        header.put("Duoyu-id", AESUtils.encrypt(pre).replaceAll("[\t\n\r]", ""));
        MultipartBody requestBody = builder.build();

        client.newCall(new Request.Builder()
                .url(url)
                .addHeader("Duoyu-id", AESUtils.encrypt(pre).replaceAll("[\t\n\r]", ""))
                .post(requestBody)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        System.out.println("上传失败:" + "e.getLocalizedMessage() = " + e.getLocalizedMessage());
                        myToast("图片上传失败");
                        isSubmit = true;
                        myLoad();
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                        // Success is judged by the code field in the JSON body, not the HTTP
                        // status; a code of 200 there means the image was stored and url holds its
                        // path relative to domain.
                        JSONObject jsonObject = JSON.parseObject(response.body().string());
                        System.out.println("jsonObject---" + jsonObject);
                        Integer code = jsonObject.getInteger("code");
                        if (code == 200) {
                            String url = jsonObject.getString("url");
                            boolean last;
                            // Adding and counting happen under one lock, so only the callback that
                            // adds the final URL sees the count match the number of images and
                            // calls submitFeedback.
                            synchronized (urls) {
                                urls.add(domain + url);
                                last = urls.size() == feedbackAdapter.getItemList().size();
                            }
                            if (last) {
                                submitFeedback();
                            }
                        } else {
                            // A rejected image toasts, re-enables submission and restores the
                            // button.
                            myToast("图片上传失败,请检查网络或文件是否小于2M");
                            isSubmit = true;
                            myLoad();
                        }
                    }
                });
    }

    @Data
    class Item {

        private long id;
        private int index;
        private String realPath;
        private String url;
    }

    /**
     * Holds picked images followed, while fewer than five are chosen, by one placeholder item;
     * tapping the placeholder opens the gallery limited to the remaining slots.
     */
    class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

        private Context context;
        private List<Item> itemList = new ArrayList<>();

        public FeedbackAdapter(Context context) {
            this.context = context;
        }

        /**
         * Builds a new filtered list holding real images only, so each call reflects the current
         * data and changes to the result do not reach the adapter.
         */
        public List<Item> getItemList() {
            return itemList.stream().filter(e -> {
                return e.id != -1;
            }).collect(Collectors.toList());
        }

        @NonNull
        @Override
        public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View feedbackView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_feedback_log_item, parent, false);
            return new FeedbackViewHolder(feedbackView);
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
            Item item = itemList.get(position);
            // The placeholder shows the add icon and hides the delete button; real images load
            // their url and wire delete to delItem.
            if (item.getId() == -1) {
                Glide.with(holder.getBaseView().getContext()).load(R.drawable.add_imge).into(holder.getImageView());
                holder.getIv_del().setVisibility(View.GONE);

            } else {
                Glide.with(holder.getBaseView().getContext()).load(item.getUrl()).into(holder.getImageView());
                holder.getIv_del().setVisibility(View.VISIBLE);
                holder.getIv_del().setOnClickListener(view -> {
                    delItem(item);
                });
            }

            holder.getBaseView().setOnClickListener(view -> {
                if (item.getId() == -1) {
                    PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(5 - getSize())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // The picker results become Items keyed by media id, and
                                    // clearAndAddData appends them after the images already
                                    // present.
                                    List<Item> itemList = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        LocalMedia localMedia = result.get(i);
                                        Item item = new Item();
                                        item.setId(localMedia.getId());
                                        item.setUrl(localMedia.getPath());
                                        item.setRealPath(localMedia.getRealPath());
                                        itemList.add(item);
                                    }
                                    clearAndAddData(itemList);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        //插入数据
        public void addItem(Item item) {
            itemList.add(item);
            notifyDataSetChanged();
        }

        public void delItem(Item item) {
            // Removes every item with the same id plus the old placeholder, then puts one
            // placeholder at the end, so the add tile returns even when the list was full.
            List<Item> list = itemList.stream().filter(e -> e.id != item.id && e.id != -1).collect(Collectors.toList());
            Item it = new Item();
            it.setId(-1);
            list.add(it);
            itemList.clear();
            itemList.addAll(list);
            notifyDataSetChanged();
        }

        //清空插入数据
        public void clearAndAddData(List<Item> newData) {
            // Drops the old placeholder before appending so the tile always ends the list; it is
            // re-added only below five images, so with three existing plus two new the add tile
            // disappears.
            List<Item> list = itemList.stream().filter(e -> e.id != -1).collect(Collectors.toList());
            list.addAll(newData);
            if (list.size() < 5) {
                Item item = new Item();
                item.setId(-1);
                list.add(item);
            }
            itemList.clear();
            itemList.addAll(list);
            notifyDataSetChanged();
        }

        //清空所有数据
        public void clearData() {
            // Used after a successful submission: leaves just the placeholder.
            Item item = new Item();
            item.setId(-1);
            itemList.clear();
            itemList.add(item);
            notifyDataSetChanged();
        }

        public int getSize() {
            // Counts real images by subtracting one from the list size when any placeholder is
            // present; with four images and the tile it returns 4.
            int size = itemList.size();
            boolean contains = false;
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getId() == -1) {
                    contains = true;
                }
            }
            if (contains) {
                size -= 1;
            }
            return size;
        }

        /**
         * Caches the image and delete views from rv_feedback_log_item so binding does not look
         * them up again.
         */
        class FeedbackViewHolder extends RecyclerView.ViewHolder {
            private final View baseView;
            private final ImageView iv_item;
            private final ImageView iv_del;

            public FeedbackViewHolder(@NonNull View itemView) {
                super(itemView);
                baseView = itemView;
                iv_item = itemView.findViewById(R.id.iv_item);
                iv_del = itemView.findViewById(R.id.iv_del);
            }

            public ImageView getImageView() {
                return iv_item;
            }

            public ImageView getIv_del() {
                return iv_del;
            }

            public View getBaseView() {
                return baseView;
            }
        }
    }
}
