/*
 * Tests account deletion across its screens against the ServerRule fake server. Before each test a
 * user is registered there, its token and login state are saved with tool.spSaveUserInfo, and
 * UserInfoActivity and UserLogoutActivity are built so the tests can check which screens the
 * deletion finishes. The main test goes from AffirmLogoutActivity to LogoutCauseActivity, checks
 * the submitted reasons on the server, then tries a login with the old password. The other two
 * tests cover the done button and the refusal while an app lock is set.
 */
package com.peltelor.browser.account;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.account.Popups.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.AffirmLogoutActivity;
import com.peltelor.browser.activity.LoginActivity;
import com.peltelor.browser.activity.LogoutCauseActivity;
import com.peltelor.browser.activity.ScreenLockSetActivity;
import com.peltelor.browser.activity.UserInfoActivity;
import com.peltelor.browser.activity.UserLogoutActivity;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.tools.tool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Account deletion: confirm on the server, the stored login cleared, then done or a reason for leaving. */
@RunWith(RobolectricTestRunner.class)
public class AffirmLogoutActivityTest {
    private static final String PHONE = "13312345678";
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private String token;
    private UserInfoActivity info;
    private UserLogoutActivity logout;

    @Before
    public void openAccountScreens() throws Exception {
        // addUser returns the token the server accepts for this user, and it is stored as though a
        // login had happened.
        token = rule.server.addUser(PHONE, "secret1");
        tool.spSaveUserInfo(ctx, "token", token);
        tool.spSaveUserInfo(ctx, "isLogin", "true");
        tool.spSaveUserInfo(ctx, "phone", PHONE);
        // Both screens stay open so each test can check whether the deletion flow finishes them.
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        logout = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
    }

    @Test
    public void deletedAccountCannotLogInAndItsReasonsReachTheServer() throws Exception {
        AffirmLogoutActivity affirm = Robolectric.buildActivity(AffirmLogoutActivity.class).setup().get();
        affirm.findViewById(R.id.ll_submit).performClick();
        // tv_cause appears in the result popup only after the server replies, so it is polled.
        // shown() returns the last-added visible view with that id.
        await(() -> shown(affirm, R.id.tv_cause) != null);
        // A successful deletion clears the login locally: the flag becomes the string "false" and
        // the token an empty string.
        assertEquals("false", tool.spGetUserInfo(ctx, "isLogin"));
        assertEquals("", tool.spGetUserInfo(ctx, "token"));

        shown(affirm, R.id.tv_cause).performClick();
        Intent toCause = shadowOf(affirm).getNextStartedActivity();
        assertEquals(LogoutCauseActivity.class.getName(), toCause.getComponent().getClassName());
        // The token has just been cleared from storage but still travels in the intent, so the
        // cause screen gets it from there.
        assertEquals(token, toCause.getStringExtra("token"));
        // Choosing the cause closes the deletion screen and both account screens opened in setup.
        assertTrue(affirm.isFinishing() && info.isFinishing() && logout.isFinishing());

        LogoutCauseActivity cause = Robolectric.buildActivity(LogoutCauseActivity.class, toCause).setup().get();
        // Submitting with no option ticked is rejected locally with a toast, so no await is
        // needed.
        cause.findViewById(R.id.ll_submit).performClick(); // nothing chosen
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        // Ticks the first and fourth options, which the server record below lists as the
        // zero-based indexes 0 and 3.
        cause.findViewById(R.id.ll_select1).performClick();
        cause.findViewById(R.id.ll_select4).performClick();
        ((EditText) cause.findViewById(R.id.et_content)).setText("太慢");
        cause.findViewById(R.id.ll_submit).performClick();
        await(cause::isFinishing);
        List<JSONObject> reasons = rule.server.records("cancel_reasons");
        // The stored reason is one comma-joined string ending with the typed text, and option
        // holds the ticked positions [0,3] as a JSON array.
        assertEquals("不再使用本应用,太慢", reasons.get(0).getString("reason"));
        assertEquals("[0,3]", reasons.get(0).getJSONArray("option").toJSONString());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        EditText pw = login.findViewById(R.id.et_password);
        pw.setText("secret1");
        shadowOf(login).setCurrentFocus(pw);
        // The agreement box is ticked so the login request is sent.
        login.findViewById(R.id.ll_select).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // The correct password of the deleted account is still refused, and the deleted-account
        // toast comes back from the server.
        await(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void doneClosesTheAccountScreens() throws Exception {
        AffirmLogoutActivity affirm = Robolectric.buildActivity(AffirmLogoutActivity.class).setup().get();
        affirm.findViewById(R.id.ll_submit).performClick();
        await(() -> shown(affirm, R.id.tv_cause) != null);
        // The done button in the same result popup closes all three screens, like choosing a cause
        // does.
        shown(affirm, R.id.ll_submit).performClick();
        assertTrue(affirm.isFinishing() && info.isFinishing() && logout.isFinishing());
        assertEquals("账号已注销,已退出登陆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedWhileAnAppLockIsSetAndCancelLeaves() throws Exception {
        AffirmLogoutActivity affirm = Robolectric.buildActivity(AffirmLogoutActivity.class).setup().get();
        // The app-lock password is saved before the click, so the deletion is refused and the
        // popup offers to remove the lock instead.
        new AppLockService().persistencePassword(ctx, "1234");
        affirm.findViewById(R.id.ll_submit).performClick();
        shown(affirm, R.id.tv_confirm).performClick();
        Intent remove = shadowOf(affirm).getNextStartedActivity();
        assertEquals(ScreenLockSetActivity.class.getName(), remove.getComponent().getClassName());
        // The mode travels as a short extra under MODE_KEY.
        assertEquals(ScreenLockSetActivity.MODE_REMOVE, remove.getShortExtra(ScreenLockSetActivity.MODE_KEY, (short) 0));
        // The refusal leaves the stored login untouched.
        assertEquals("true", tool.spGetUserInfo(ctx, "isLogin"));

        affirm.findViewById(R.id.ll_cancel).performClick();
        assertTrue(affirm.isFinishing() && logout.isFinishing());
        // Cancel closes only the two deletion screens, so UserInfoActivity stays open, unlike
        // after a completed deletion.
        assertFalse(info.isFinishing());
    }
}
