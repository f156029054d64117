/*
 * Blocks use of the app until the stored lock password is entered. Each completed entry is checked
 * with AppLockService.checkPassword. On success the screen closes and opens the activity named in
 * the EXTRA_JUMP_KEY extra; on failure the border turns red, an error appears and the input is
 * cleared. The back key is swallowed, so the only ways out are the correct password or the
 * forgot-password link to AuthenticationActivity.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.peltelor.browser.R;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.tools.SoftKeyboardUtils;

import java.lang.reflect.Field;

/**
 * 这是锁屏页面
 */
public class ScreenLockingActivity extends AppCompatActivity {

    /**
     * Holds the fully qualified class name of the activity to open after unlocking, for example
     * "com.peltelor.browser.activity.LoginActivity"; without it, unlocking only closes this
     * screen.
     */
    public static final String EXTRA_JUMP_KEY = "ScreenLockingActivity" + "_key_next_activity";

    private final AppLockService appLockService = new AppLockService();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locking);
        SplitEditTextView splitEditTextView = findViewById(R.id.split_edit);
        TextView errorMessage = findViewById(R.id.tv_error_message);
        // The error text is set once here; after that, only its visibility changes.
        errorMessage.setText(R.string.password_error);
        splitEditTextView.setOnInputListener(new OnInputListener() {

            @Override
            public void onInputFinished(String content) {
                if (appLockService.checkPassword(getBaseContext() , content)) {
                    // finish() only schedules the close, so startNextActivity can still read this
                    // activity's intent and start the next screen.
                    finish();
                    startNextActivity();
                } else {
                    changeEditTextBoardColor(splitEditTextView, getColor(R.color.red));
                    errorMessage.setVisibility(View.VISIBLE);
                    splitEditTextView.setText("");
                }
            }

            @Override
            public void onInputChanged(String content) {
                // Typing the first character after a failure restores the black border and hides
                // the error.
                if (!content.isEmpty()) {
                    changeEditTextBoardColor(splitEditTextView, getColor(R.color.black));
                    errorMessage.setVisibility(View.GONE);
                }
                super.onInputChanged(content);
            }
        });

        // 将焦点聚集到edit构成、使其自动开启软键盘
        SoftKeyboardUtils.showAutoShowEditTextKeyboard(this , splitEditTextView);

        TextView forgetPassword = findViewById(R.id.tv_retrieve_password);
        // This screen is not finished here, so it stays beneath AuthenticationActivity.
        forgetPassword.setOnClickListener((v) -> {
            Intent in = new Intent();
            in.setClass(this, AuthenticationActivity.class);
            startActivity(in);
        });
    }

    // 锁屏时屏蔽返回键
    @Override
    public void onBackPressed() {

    }

    /**
     * A class name that cannot be loaded is printed and ignored, and then nothing is started.
     */
    private void startNextActivity() {
        String className = getIntent().getStringExtra(EXTRA_JUMP_KEY);
        if (className != null) {
            try {
                Class clazz = Class.forName(className);
                Intent intent = new Intent(this , clazz);
                startActivity(intent);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Recolours the private mPaintBorder paint by reflection, as ScreenLockSetActivity does; if
     * the field cannot be found or read, the colour stays unchanged.
     */
    private void changeEditTextBoardColor(SplitEditTextView editText, int color){
        try {
            Field mBgDrawField = SplitEditTextView.class.getDeclaredField("mPaintBorder");
            mBgDrawField.setAccessible(true);
            Object o = mBgDrawField.get(editText);
            Paint paint = (Paint) o;
            paint.setColor(color);  //设置输入框的边框颜色
            editText.postInvalidate();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
