/*
 * Stores a phone number, opens the authentication screen and drives its get-code and confirm views
 * against the test server. The server records each SMS code it sends, so the test can type the
 * code back. The controller is destroyed after every test.
 */
package com.peltelor.browser.lock;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.AuthenticationActivity;
import com.peltelor.browser.activity.LockResetPasswordActivity;
import com.peltelor.browser.tools.tool;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Forgotten PIN: an SMS code to the stored phone, checked on the server, opens the PIN reset. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    private static final String PHONE = "13812345678";
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Kept so close() can destroy the same instance that open() set up.
     */
    private ActivityController<AuthenticationActivity> controller;
    private AuthenticationActivity screen;

    @Before
    public void open() {
        // Saved before the screen is built; the masked number is checked right after setup.
        tool.spSaveUserInfo(ctx, "phone", PHONE);
        controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void close() {
        controller.destroy(); // ends the resend countdown's screen updates
    }

    @Test
    public void smsCodeToTheStoredPhoneOpensThePinReset() throws Exception {
        // The eleven digits are shown as the first three, five asterisks and the last three.
        assertEquals("138*****678", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        sendCode();
        ((EditText) screen.findViewById(R.id.code)).setText(rule.server.lastSmsCode(PHONE));
        screen.findViewById(R.id.ll_binding).performClick();
        // The server check answers asynchronously, and the screen finishing marks success.
        await(screen::isFinishing);
        assertEquals(LockResetPasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAndWrongCodesAreRefused() throws Exception {
        // Confirming with an empty field is refused at once, so the toast is read without waiting.
        screen.findViewById(R.id.ll_binding).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        sendCode();
        ((EditText) screen.findViewById(R.id.code)).setText("000000".equals(rule.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        // The code typed just above always differs from the one the server sent: 111111 if the
        // server sent 000000, otherwise 000000.
        screen.findViewById(R.id.ll_binding).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the screen open and starts nothing.
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Taps get-code, waits for the sent toast and checks that the server holds a code for PHONE,
     * so callers can read it back with lastSmsCode.
     */
    private void sendCode() throws Exception {
        screen.findViewById(R.id.ll_get_code).performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rule.server.lastSmsCode(PHONE) != null);
    }
}
