/*
 * Collects the user's reasons for cancelling an account and posts them to the server. Four rows
 * each flip a boolean and show or hide a check mark. The submit row calls submit, which turns the
 * chosen rows into option indexes 0–3 plus matching reason texts. It sends them with the bearer
 * token taken from the launching intent and reports the outcome through myLoad. The isSubmit flag
 * blocks a second request while one is running. It is restored on every failure path, and on
 * success the activity finishes.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.AESUtils;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LogoutCauseActivity extends AppCompatActivity {
    private static final String TAG = "LogoutCauseActivity";

    private LinearLayout ll_select1;
    private LinearLayout ll_select2;
    private LinearLayout ll_select3;
    private LinearLayout ll_select4;
    private LinearLayout ll_submit;

    private ImageView iv_select1;
    private ImageView iv_select2;
    private ImageView iv_select3;
    private ImageView iv_select4;

    private EditText et_content;
    private TextView tv_submit;

    private ImageView iv_loading;

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;

    /**
     * True when a new submission may start. It is cleared on tap and set back to true on
     * validation failure and every error outcome. It stays false on success because the screen
     * closes.
     */
    private boolean isSubmit = true;

    /**
     * Each flag is flipped by its own row listener and read by submit to decide which reasons to
     * send.
     */
    private boolean select1 = false;
    private boolean select2 = false;
    private boolean select3 = false;
    private boolean select4 = false;

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cause_lgout);

        // Read once here and reused in the Authorization header of the cancel request.
        token = getIntent().getStringExtra("token");

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            onBackPressed();
        });

        ll_select1 = findViewById(R.id.ll_select1);
        ll_select2 = findViewById(R.id.ll_select2);
        ll_select3 = findViewById(R.id.ll_select3);
        ll_select4 = findViewById(R.id.ll_select4);

        iv_select1 = findViewById(R.id.iv_select1);
        iv_select2 = findViewById(R.id.iv_select2);
        iv_select3 = findViewById(R.id.iv_select3);
        iv_select4 = findViewById(R.id.iv_select4);

        et_content = findViewById(R.id.et_content);
        tv_submit = findViewById(R.id.tv_submit);

        iv_loading = findViewById(R.id.iv_loading);
        // Glide loads the loading drawable into the spinner a single time. submit and myLoad only
        // switch its visibility afterwards.
        Glide.with(this).load(R.drawable.loading).into(iv_loading);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        ll_submit = findViewById(R.id.ll_submit);

        // Each row listener flips its flag and matches the check mark to it: VISIBLE when
        // selected, GONE when not.
        ll_select1.setOnClickListener(view -> {
            select1 = !select1;
            if(select1){
                iv_select1.setVisibility(View.VISIBLE);
            }else{
                iv_select1.setVisibility(View.GONE);
            }
        });

        ll_select2.setOnClickListener(view -> {
            select2 = !select2;
            if(select2){
                iv_select2.setVisibility(View.VISIBLE);
            }else{
                iv_select2.setVisibility(View.GONE);
            }
        });

        ll_select3.setOnClickListener(view -> {
            select3 = !select3;
            if(select3){
                iv_select3.setVisibility(View.VISIBLE);
            }else{
                iv_select3.setVisibility(View.GONE);
            }
        });

        ll_select4.setOnClickListener(view -> {
            select4 = !select4;
            if(select4){
                iv_select4.setVisibility(View.VISIBLE);
            }else{
                iv_select4.setVisibility(View.GONE);
            }
        });

        // Clearing isSubmit before calling submit means repeated taps return early until an
        // outcome resets it.
        ll_submit.setOnClickListener(view -> {
            if(!isSubmit){
                return;
            }
            isSubmit = false;
            submit();
        });
    }

    /**
     * Called from network callbacks, so its view work is passed to tool.updateUi. It hides the
     * spinner, restores the submit label, shows msg, and closes the activity only when isFinish is
     * true.
     */
    private void myLoad(String msg, Boolean isFinish){
        tool.updateUi(this, () -> {
            iv_loading.setVisibility(View.GONE);
            tv_submit.setVisibility(View.VISIBLE);
            ToastUtils.showToast(msg);
            if(isFinish){
                finish();
            }
        });
    }

    private void submit(){
        // Both lists are filled in the same row order, so the i-th reason pairs with the i-th
        // option. Example: rows 1 and 4 selected with an empty field give option [0,3] and reason
        // [tv1 text, tv4 text].
        List<Integer> option = new ArrayList<>();
        List<String> reason = new ArrayList<>();
        if(select1){
            reason.add(tv1.getText().toString());
            option.add(0);
        }
        if(select2){
            reason.add(tv2.getText().toString());
            option.add(1);
        }
        if(select3){
            reason.add(tv3.getText().toString());
            option.add(2);
        }
        if(select4){
            // If the typed text is empty after trimming, the fourth row's own label is sent as its
            // reason instead.
            String content = et_content.getText().toString().trim();
            if(content.length() < 1){
                reason.add(tv4.getText().toString());
            }else{
                reason.add(content);
            }
            option.add(3);
        }

        // With nothing selected, no request is made, and the guard is reopened so the user can
        // pick a reason and retry.
        if(option.size() < 1){
            ToastUtils.showToast("请选择注销原因");
            isSubmit = true;
            return;
        }

        iv_loading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.GONE);

        // Joins the reasons with commas. For example, reasons "A" and "B" become "A,B".
        String reston = reason.stream().collect(Collectors.joining(","));

        Map<String, Object> json = new HashMap<String, Object>();
        Map<String, String> head = new HashMap<String, String>();

        // The header value is the AES encryption of the getDeviceId result, a fixed "#Duoyu#"
        // separator and the current Unix time in seconds. Tabs and line breaks are then stripped,
        // because those characters are not allowed inside an HTTP header value.
        head.put("Duoyu-id", AESUtils.encrypt(tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000).replaceAll("[\\t\\n\\r]", ""));//aes加密
        head.put("Authorization", "Bearer " + token);

        // Serialised by fastjson as, for example, {"reason":"A,B","option":[0,3]}.
        json.put("reason", reston);
        json.put("option", option);

        Http.postJson1("/and/v2/user/cancel_account", head, JSON.toJSONString(json), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString()); //打印请求错误信息
                isSubmit = true;
                myLoad("提交失败,请稍后重试", false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 bodies are parsed, and any other status takes the failure path.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    //得到的返回数据
                    String json = response.body().string();
                    // The "data" field is decrypted and printed. Success is decided solely by the
                    // top-level "code" being 0.
                    JSONObject object = JSON.parseObject(json);
                    String data = object.getString("data");
                    System.out.println(object);
                    data = AESUtils.decrypt(data);
                    System.out.println(data);
                    if(object.getInteger("code") == 0){
                        myLoad("提交成功", true);
                    }else{
                        isSubmit = true;
                        myLoad("提交失败,请稍后重试", false);
                    }
                } else {
                    isSubmit = true;
                    myLoad("提交失败,请稍后重试", false);
                }
            }
        });
    }
}
