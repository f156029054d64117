/*
 * Collects the lock password twice, then either stores it or removes the existing lock, depending
 * on a short MODE_KEY extra. The SplitEditTextView listener drives everything: the first full
 * entry is kept in lastInputPassword, the second must match it, and only then is AppLockService
 * called. Failures turn the border red and show a message. In remove mode each mismatch or
 * rejected password counts toward a limit of three, after which the screen closes.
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
import com.ycbjie.webviewlib.utils.ToastUtils;

import java.lang.reflect.Field;

/**
 * 锁屏密码设置界面
 */
public class ScreenLockSetActivity extends AppCompatActivity {

    /**
     * Callers must put the value as a short, since extractBundle reads it with getShortExtra and a
     * value of another type falls back to the default -1.
     */
    public static final String MODE_KEY = "APP_LOCK_EDIT_MODE";

    public static final short MODE_INSERT = 1;

    public static final short MODE_REMOVE = 2;

    private final AppLockService appLockService = new AppLockService();

    private SplitEditTextView edtPassword;
    private TextView normalMessage;
    private TextView errorMessage;
    private TextView barTitle;


    /**
     * Set once from the intent; after onCreate it is always MODE_INSERT or MODE_REMOVE, because
     * extractBundle throws otherwise.
     */
    private Short currentMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen_setting);
        initView();
        // Runs after initView because both mode setups write to barTitle and normalMessage, which
        // initView looks up.
        extractBundle();
    }

    private void extractBundle(){
        short mode = getIntent().getShortExtra(MODE_KEY, (short) -1);
        currentMode = mode;
        switch (mode) {
            case MODE_INSERT:
                initInsertView();
                break;
            case MODE_REMOVE:
                initRemoveView();
                break;
            default:
                // A missing or unknown mode, such as an int extra instead of a short, ends
                // onCreate with this exception.
                throw new IllegalArgumentException("不支持该参数 ["+mode+"]");
        }
    }

    private void initInsertView() {
        barTitle.setText(R.string.lock_password);
        normalMessage.setText(R.string.pls_enter_password);
        errorMessage.setVisibility(View.GONE);
    }

    private void initRemoveView() {
        barTitle.setText(R.string.remove_lock_password);
        normalMessage.setText(R.string.pls_verify_password);
        errorMessage.setVisibility(View.GONE);
    }

    /**
     * Counts failed remove attempts and is never reset. Example: a mismatched pair (1), then a
     * matching but wrong password (2), then another mismatch (3) finishes the activity.
     */
    private int removeModeErrorCount = 0;

    private void initView() {
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener((v) -> {
            finish();
        });

        barTitle = findViewById(R.id.tv_bar_title);
        edtPassword = findViewById(R.id.split_edit);
        edtPassword.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String content) {
                // A null lastInputPassword marks the first entry. The second entry is compared
                // against it and then cleared, so every outcome restarts the two-step entry.
                if (lastInputPassword == null) {
                    normalMessage.setText(R.string.pls_repeat_enter_password);
                    lastInputPassword = content;
                } else {
                    if (lastInputPassword.equals(content)) {
                        switch (currentMode) {
                            case MODE_INSERT:
                                // If lockInsert returns false without an exception, no message is
                                // shown and the flow just resets for a new pair.
                                if (lockInsert(content)) {
                                    // 密码已保存，进入锁屏页面
                                    startActivity(new Intent(ScreenLockSetActivity.this , ScreenLockingActivity.class));
                                    finish();
                                    return;
                                }
                                break;
                            case MODE_REMOVE:
                                if (lockRemove(content)) {
                                    finish();
                                    return;
                                }
                                removeModeErrorCount ++;
                                break;
                            default:
                                throw new IllegalArgumentException("参数异常");
                        }
                    } else {
                        showErrorMessage(getString(R.string.password_no_match_pls_retype));
                        if (currentMode == MODE_REMOVE) {
                            removeModeErrorCount ++;
                        }
                    }
                    // Reached on every outcome that did not finish the screen: a mismatch, a
                    // rejected password or a failed save.
                    normalMessage.setText(R.string.pls_enter_password);
                    lastInputPassword = null;
                }
                // Clears the boxes for the next entry after both the first and the second input.
                edtPassword.setText("");

                if (removeModeErrorCount >= 3) {
                    // 错误的次数太多了
                    finish();
                    ToastUtils.showToast("输入错误次数过多");
                }
            }

            @Override
            public void onInputChanged(String content) {
                // Only a non-empty entry clears the red border and the error message, so they stay
                // visible while the field is empty again after a failure.
                if (!content.isEmpty()) {
                    changeEditTextBoardColor(edtPassword, getColor(R.color.black));
                    errorMessage.setVisibility(View.GONE);
                }
                super.onInputChanged(content);
            }
        });


        // 将焦点聚集到edit构成、使其自动开启软键盘
         SoftKeyboardUtils.showAutoShowEditTextKeyboard(this , edtPassword);

        // These lookups come after the listener is registered; the listener reads them only once
        // input finishes, by which time they are set.
        normalMessage = findViewById(R.id.tv_show_message);
        errorMessage = findViewById(R.id.tv_error_message);
        errorMessage.setVisibility(View.GONE);
    }

    private String lastInputPassword;

    /**
     * removeLock reports a wrong password by throwing AppPasswordException, whose message is shown
     * under the field; success shows a toast instead.
     */
    private boolean lockRemove(String password) {
        boolean result;
        try {
            appLockService.removeLock(getBaseContext() , password);
            result = true;
            ToastUtils.showToast("密码移除成功");
        } catch (AppLockService.AppPasswordException ex) {
            result = false;
            showErrorMessage(ex.getMessage());
        }
        return result;
    }

    /**
     * The result is persistencePassword's own boolean; an AppPasswordException becomes false, with
     * its message shown on screen.
     */
    private boolean lockInsert(String password) {
        boolean result;
        try {
            result = appLockService.persistencePassword(getBaseContext() , password);
        } catch (AppLockService.AppPasswordException ex) {
            result = false;
            showErrorMessage(ex.getMessage());
        }
        return result;
    }

    private void showErrorMessage(String message) {
        changeEditTextBoardColor(edtPassword, getColor(R.color.red));
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }


    /**
     * The border paint is the library's private mPaintBorder field, reached by reflection and
     * recoloured in place; postInvalidate then redraws the view. If the field cannot be found or
     * read, the exception is printed and the border keeps its colour.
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
