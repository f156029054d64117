/*
 * Lets the user set a new four-digit app-lock password. The confirm row trims both fields, stops
 * with a toast if the first is not exactly four characters or the two differ, and only then hands
 * the value to AppLockService for storage. The screen closes only when storage reports success;
 * otherwise it stays open with no message.
 */
package com.peltelor.browser.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.R;
import com.peltelor.browser.lock.AppLockService;
import com.ycbjie.webviewlib.utils.ToastUtils;

public class LockResetPasswordActivity extends AppCompatActivity {

    private static final String TAG="LockResetPasswordActivity";
    private EditText affirm_password,password;
    private final AppLockService appLockService = new AppLockService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_reset_pass);

        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        password=findViewById(R.id.password);
        affirm_password=findViewById(R.id.affirm_password);
        LinearLayout ll_binding=findViewById(R.id.ll_binding);
        ll_binding.setOnClickListener(view -> {
            String pass=password.getText().toString().trim();
            String apass=affirm_password.getText().toString().trim();
            // This check looks only at length, so "12ab" passes here, while a trimmed entry of 3
            // or 5 characters stops with a toast.
            if(pass.length()!=4){
                ToastUtils.showToast("请输入四位数密码");
                return;
            }
            if(!pass.equals(apass)){
                ToastUtils.showToast("两次密码不一致");
                return;
            }
            if (lockInsert(pass)){
                ToastUtils.showToast("密码重置成功");
                finish();
            }
        });
    }

    /**
     * Turns the service's checked AppPasswordException into false, so the caller treats a throw
     * the same as an unsuccessful store and simply stays on the screen.
     */
    private boolean lockInsert(String password) {
        try {
            return appLockService.persistencePassword(this, password);
        } catch (AppLockService.AppPasswordException e) {
            return false;
        }
    }
}
