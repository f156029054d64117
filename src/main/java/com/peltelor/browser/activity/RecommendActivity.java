/*
 * Form screen for recommending a website. Four text fields are checked for content, then sent as
 * JSON to the recommend endpoint with an encrypted device header, and the server's message is
 * shown. The isSubmit flag is shared by the click handler and both callbacks to block a second
 * submission while one is pending. The loading image replaces the confirm label until myLoad swaps
 * them back, and the fields are cleared only when the server returns code 0.
 */
package com.peltelor.browser.activity;

import android.os.Build;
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
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RecommendActivity extends AppCompatActivity {

    private EditText ed_type;
    private EditText ed_name;
    private EditText ed_url;
    private EditText et_content;
    private ImageView iv_loading;
    private TextView tv_confirm;
    /**
     * True while no request is pending; set false on submit and back to true in either callback.
     */
    private boolean isSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断当前是否是夜间
        if (!Setting.loadNightMode(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            }
        }
        setContentView(R.layout.activity_recommend);
        initView();
    }

    private void initView() {
        LinearLayout iv_back = (LinearLayout) findViewById(R.id.iv_back);
        ed_type = (EditText) findViewById(R.id.ed_type);
        ed_name = (EditText) findViewById(R.id.ed_name);
        ed_url = (EditText) findViewById(R.id.ed_url);
        et_content = (EditText) findViewById(R.id.et_content);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        Glide.with(this).load(R.drawable.loading).into(iv_loading);
        iv_back.setOnClickListener(view -> onBackPressed());
        LinearLayout lv_submit = (LinearLayout) findViewById(R.id.tv_submit);
        lv_submit.setOnClickListener(view -> submitFeedback());
    }

    private void clear(){
        // Called from the network callback thread, so the text changes are posted to the UI
        // thread.
        runOnUiThread(()->{
            ed_type.setText("");
            ed_name.setText("");
            ed_url.setText("");
            et_content.setText("");
        });
    }

    private void myToast(String str){
        tool.updateUi(this, () -> ToastUtils.showToast(str));
    }

    /**
     * Hides the loading image and shows the confirm label again; runs after a failure and after
     * every response.
     */
    private void myLoad(){
        tool.updateUi(this, () -> {
            iv_loading.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.VISIBLE);
        });
    }

    private void submitFeedback() {
        // Each field is trimmed before the check, so whitespace alone counts as empty; checks run
        // in order, so only the first empty field is reported.
        if(ed_type.getText().toString().trim().length()<1){
            ToastUtils.showToast("网站类型不允许为空");
            return;
        }
        if(ed_name.getText().toString().trim().length()<1){
            ToastUtils.showToast("网站名称不允许为空");
            return;
        }
        if(ed_url.getText().toString().trim().length()<1){
            ToastUtils.showToast("网站地址不允许为空");
            return;
        }
        if(et_content.getText().toString().trim().length()<1){
            ToastUtils.showToast("推荐内容不允许为空");
            return;
        }
        //防止重复提交
        if(!isSubmit){
            return;
        }
        isSubmit = false;
        iv_loading.setVisibility(View.VISIBLE);
        tv_confirm.setVisibility(View.GONE);
        Map payload = new HashMap();
        Map headers = new HashMap();
        long dateSec = (System.currentTimeMillis() / 1000);
        // Plain text is the device id, "#Duoyu#" and the time in seconds, for example
        // "abc#Duoyu#123". Tabs and line breaks are stripped from the encrypted result because
        // header values cannot contain them.
        String aes = tool.getDeviceId(this) + "#Duoyu#" + dateSec;
        headers.put("Duoyu-id", AESUtils.encrypt(aes).replaceAll("[\t\n\r]", ""));
        // Values are sent untrimmed, with any surrounding whitespace as typed.
        payload.put("type_name",ed_type.getText().toString());
        payload.put("name", ed_name.getText().toString());
        payload.put("link",ed_url.getText().toString());
        payload.put("reason", et_content.getText().toString());

        Http.postJson1("/and/v2/featured_websites/recommend", headers, JSON.toJSONString(payload), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("malice_check", e.toString());
                myLoad();
                isSubmit = true;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Resubmission is allowed again before parsing begins.
                isSubmit = true;
                // Only HTTP 200 is parsed; other statuses just restore the button, with no
                // message.
                if (response.code() == 200) {
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    // Code 0 clears the form; the server's msg is shown whatever the code.
                    if (jsonObject.getInteger("code")==0){
                        clear();
                    }
                    String msg = jsonObject.getString("msg");
                    myToast(msg);
                }
                myLoad();
            }
        });
    }}
