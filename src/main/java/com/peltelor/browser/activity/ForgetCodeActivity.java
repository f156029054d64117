/*
 * Second step of password recovery. It takes the phone number from the "phone" extra, reads the
 * SMS code, and forwards both to CreatePassActivity without checking the code itself.
 */
package com.peltelor.browser.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;

public class ForgetCodeActivity extends AppCompatActivity {
    private EditText code;
    private String phone;

    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    @SuppressLint("StaticFieldLeak")
    public static ForgetCodeActivity intance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_code);
        intance = this;
        // Null when started without the extra. It is forwarded unchanged.
        phone = getIntent().getStringExtra("phone");
        initView();
    }


    private void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView affirm_button = findViewById(R.id.affirm_button);
        code = findViewById(R.id.code);

        iv_back.setOnClickListener( v -> onBackPressed());

        affirm_button.setOnClickListener( v -> {
            // Only emptiness is checked. Any non-empty text is passed on as the code.
            if(code.getText().length() < 1) {
                Toast.makeText(this, "验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            intent.putExtra("code", code.getText().toString());
            intent.setClass(this,CreatePassActivity.class);
            startActivity(intent);
        });
    }
}
