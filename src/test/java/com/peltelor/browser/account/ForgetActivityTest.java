/*
 * Tests the forgotten-password flow across three screens, each built from the intent its
 * predecessor started. ForgetActivity asks the fake server for a code, ForgetCodeActivity takes
 * the code the server recorded for the number, and CreatePassActivity submits the new password.
 * newPassword() fills both password fields, submits, and returns the screen so callers can check
 * its toast or whether it finishes. The other tests cover local checks and server refusals that
 * keep the user on the current screen.
 */
package com.peltelor.browser.account;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.CreatePassActivity;
import com.peltelor.browser.activity.ForgetActivity;
import com.peltelor.browser.activity.ForgetCodeActivity;
import com.peltelor.browser.activity.LoginActivity;
import com.peltelor.browser.tools.tool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: SMS code, new password on the server, the three screens close, the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {
    private static final String PHONE = "13712345678";
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void smsCodeAndNewPasswordThenLoginWithIt() throws Exception {
        rule.server.addUser(PHONE, "oldpass1");
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        EditText phone = forget.findViewById(R.id.phone);
        phone.setText(PHONE);
        // Focus is put on the field, as typing would leave it, before the button is pressed.
        shadowOf(forget).setCurrentFocus(phone);
        forget.findViewById(R.id.affirm_button).performClick();
        // The code screen opens only after the server answers, so the started intent is polled.
        await(() -> shadowOf(forget).peekNextStartedActivity() != null);
        Intent toCode = shadowOf(forget).getNextStartedActivity();
        assertEquals(ForgetCodeActivity.class.getName(), toCode.getComponent().getClassName());

        ForgetCodeActivity code = Robolectric.buildActivity(ForgetCodeActivity.class, toCode).setup().get();
        ((EditText) code.findViewById(R.id.code)).setText(rule.server.lastSmsCode(PHONE));
        code.findViewById(R.id.affirm_button).performClick();
        Intent toPass = shadowOf(code).getNextStartedActivity();
        // The phone number reaches the password screen as an extra.
        assertEquals(PHONE, toPass.getStringExtra("phone"));

        CreatePassActivity create = newPassword(toPass, "newpass1", "newpass1");
        await(create::isFinishing);
        // Success also closes the two earlier screens.
        assertTrue(forget.isFinishing() && code.isFinishing());
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        EditText pw = login.findViewById(R.id.et_password);
        pw.setText("newpass1");
        shadowOf(login).setCurrentFocus(pw);
        login.findViewById(R.id.ll_select).performClick();
        login.findViewById(R.id.tv_login).performClick();
        await(login::isFinishing);
        // isLogin holds the string "true" only after the login succeeds, which shows the server
        // now holds the new password.
        assertEquals("true", tool.spGetUserInfo(login, "isLogin"));
    }

    @Test
    public void numberRefusedByTheServerOpensNoCodeScreen() throws Exception {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        EditText phone = forget.findViewById(R.id.phone);
        shadowOf(forget).setCurrentFocus(phone);
        forget.findViewById(R.id.affirm_button).performClick();
        // An empty number is rejected before any request, so the toast is read at once.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("12345");
        forget.findViewById(R.id.affirm_button).performClick();
        // A malformed number comes back as a refusal from the server, so this toast is polled.
        await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void mismatchedPasswordsAndWrongCodeKeepTheScreen() throws Exception {
        rule.server.addUser(PHONE, "oldpass1");
        // Builds the password screen directly from a phone and a fixed code, skipping the earlier
        // steps, so the server never issued this code.
        Intent in = new Intent().putExtra("phone", PHONE).putExtra("code", "000000");
        CreatePassActivity create = newPassword(in, "newpass1", "newpass2");
        // Mismatched entries are caught locally, without waiting on a request.
        assertEquals("两个密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.et_password)).setText("newpass1");
        create.findViewById(R.id.affirm_button).performClick();
        await(() -> "验证码已失效，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after a server refusal.
        assertFalse(create.isFinishing());
    }

    /**
     * first goes into R.id.password and second into R.id.et_password, and the click happens at
     * once. Any asynchronous result must be awaited by the caller.
     */
    private static CreatePassActivity newPassword(Intent in, String first, String second) {
        CreatePassActivity create = Robolectric.buildActivity(CreatePassActivity.class, in).setup().get();
        EditText pw = create.findViewById(R.id.password);
        pw.setText(first);
        ((EditText) create.findViewById(R.id.et_password)).setText(second);
        shadowOf(create).setCurrentFocus(pw);
        create.findViewById(R.id.affirm_button).performClick();
        return create;
    }
}
