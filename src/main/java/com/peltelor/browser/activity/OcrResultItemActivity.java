/*
 * Shows the text passed in the "str" intent extra, with a back control that closes the screen and
 * a copy control that puts the trimmed text on the clipboard.
 */
package com.peltelor.browser.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;

public class OcrResultItemActivity extends AppCompatActivity {
    private TextView ocr_text; //文本显示
    private String text = ""; //识别文本
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_info_log);
        // Replaces the empty default before initView runs, so the view shows the passed value.
        text = getIntent().getStringExtra("str");
        initView();
        System.out.println(text + "---------------str");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(){
        LinearLayout ll_back = findViewById(R.id.iv_back); //返回键
        ocr_text = findViewById(R.id.ocr_text);
    	ocr_text.setText(text);
        TextView copy = findViewById(R.id.iv_copy); //复制键

        ll_back.setOnClickListener(clicked -> {
            finish();
        });
        // The clipboard receives the trimmed text, while the screen keeps showing the untrimmed
        // original. A toast confirms the copy.
        copy.setOnClickListener(clicked -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text.trim());
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
