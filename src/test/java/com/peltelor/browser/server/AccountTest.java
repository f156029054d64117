/*
 * Robolectric tests of registration and login against the LocalServer that ServerRule provides.
 * Registration asks for an SMS code, reads it back through lastSmsCode and submits it. Login then
 * stores user info that tool.spGetUserInfo reads, and the menu of a WebActivity pointed at the
 * server shows the user's name. The refusal test seeds the user with addUser and expects an error
 * toast with no token saved.
 */
package com.peltelor.browser.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.peltelor.browser.ServerRule.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.LoginActivity;
import com.peltelor.browser.activity.RegisterActivity;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.tools.tool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

/** Register with an SMS code, log in, and the wrong-password refusal, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13812345678";
    @Rule
    public final ServerRule rule = new ServerRule();
    private LocalServer server;

    @Before
    public void setUp() {
        server = rule.server;
    }

    @Test
    public void registerWithSmsCodeThenLoginShowsNameInMenu() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText phone = register.findViewById(R.id.phone);
        phone.setText(PHONE);
        // The submit path works with the focused view, as logIn notes for the login screen.
        shadowOf(register).setCurrentFocus(phone);
        // Both flows click ll_select before their submit button.
        register.findViewById(R.id.ll_select).performClick();
        register.findViewById(R.id.tx_get_code).performClick();
        // The code is sent asynchronously, so the test polls until the server has recorded one for
        // this phone.
        await(() -> server.lastSmsCode(PHONE) != null);
        ((EditText) register.findViewById(R.id.et_password)).setText("secret1");
        ((EditText) register.findViewById(R.id.auth_code)).setText(server.lastSmsCode(PHONE));
        register.findViewById(R.id.register).performClick();
        await(register::isFinishing);

        LoginActivity login = logIn("secret1");
        await(login::isFinishing);
        // The login flag is stored as the string "true".
        assertEquals("true", tool.spGetUserInfo(login, "isLogin"));

        // WebActivity is pointed at the local server's root, so its page load stays on that
        // server.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(login, WebActivity.class)
                .putExtra(WebActivity.KEY_SEARCHING_URL, server.baseUrl() + "/")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        web.findViewById(R.id.ll_tab_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected name is 用户 followed by the last four digits of PHONE, 5678.
        assertEquals("用户5678", ((TextView) web.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        server.addUser(PHONE, "secret1");
        LoginActivity login = logIn("secret2");
        // String.valueOf turns a missing toast into "null", which never matches, so polling
        // continues until the error toast appears.
        await(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        // A refused login leaves no token saved, which reads back as an empty string.
        assertEquals("", tool.spGetUserInfo(login, "token"));
    }

    /**
     * Returns as soon as login is clicked, without waiting; callers await the outcome themselves.
     */
    private LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        EditText pw = login.findViewById(R.id.et_password);
        pw.setText(password);
        shadowOf(login).setCurrentFocus(pw); // login() hides the keyboard of the focused view first
        login.findViewById(R.id.ll_select).performClick();
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }
}
