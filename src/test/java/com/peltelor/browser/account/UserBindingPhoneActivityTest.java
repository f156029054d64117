/*
 * Tests phone binding on UserBindingPhoneActivity for a user logged in with a token from the fake
 * server. The first test requests a code for a new number, types the code the server recorded and
 * binds. The second checks a number the screen rejects before any code is sent, then a code that
 * cannot match. Each test destroys the activity through the stored controller at its end.
 */
package com.peltelor.browser.account;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.UserBindingPhoneActivity;
import com.peltelor.browser.tools.tool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone: SMS code to the new number, then the bind request with the login token stores the phone. */
@RunWith(RobolectricTestRunner.class)
public class UserBindingPhoneActivityTest {
    private static final String NEW_PHONE = "15012345678";
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Kept past setup so each test can destroy the screen after its assertions.
     */
    private ActivityController<UserBindingPhoneActivity> controller;
    private UserBindingPhoneActivity screen;

    @Before
    public void open() throws Exception {
        tool.spSaveUserInfo(ctx, "token", rule.server.addUser("13512345678", "secret1"));
        tool.spSaveUserInfo(ctx, "isLogin", "true");
        controller = Robolectric.buildActivity(UserBindingPhoneActivity.class).setup();
        screen = controller.get();
    }

    @Test
    public void smsCodeThenBindStoresThePhone() throws Exception {
        ((EditText) screen.findViewById(R.id.phone)).setText(NEW_PHONE);
        screen.findViewById(R.id.ll_get_code).performClick();
        // Both conditions are awaited: the server must have issued the code and the screen must
        // have shown its sent toast.
        await(() -> rule.server.lastSmsCode(NEW_PHONE) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.code)).setText(rule.server.lastSmsCode(NEW_PHONE));
        screen.findViewById(R.id.ll_binding).performClick();
        // The stored phone changes only after the server accepts the bind, so it is polled.
        await(() -> NEW_PHONE.equals(tool.spGetUserInfo(ctx, "phone")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_binding_succeed).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_operation).getVisibility());
        controller.destroy(); // ends the resend countdown's screen updates
    }

    @Test
    public void badNumberAndWrongCodeAreRefused() throws Exception {
        ((EditText) screen.findViewById(R.id.phone)).setText("12012345678");
        screen.findViewById(R.id.ll_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No code was recorded for the rejected number, so the screen stopped before sending any
        // request.
        assertNull(rule.server.lastSmsCode("12012345678"));

        ((EditText) screen.findViewById(R.id.phone)).setText(NEW_PHONE);
        screen.findViewById(R.id.ll_get_code).performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.code)).setText("000000".equals(rule.server.lastSmsCode(NEW_PHONE)) ? "111111" : "000000");
        screen.findViewById(R.id.ll_binding).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The phone key was never saved and stays the empty string.
        assertEquals("", tool.spGetUserInfo(ctx, "phone"));
        // The code request started the resend countdown, so the screen is destroyed here as in the
        // first test.
        controller.destroy();
    }
}
