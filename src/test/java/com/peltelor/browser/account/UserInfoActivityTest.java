/*
 * Tests UserInfoActivity with no server rule; before each test a login is set up by storing the
 * flag, a token and a name. The first test follows the phone row through SecurityCheckActivity,
 * which starts the binding screen on its own and finishes. The second checks that a stored phone
 * is shown and cannot be bound again, and that sign-out clears it along with the token and flag.
 * The third checks that an app-lock password blocks sign-out and sends the user to remove the
 * lock.
 */
package com.peltelor.browser.account;

import static com.peltelor.browser.ServerRule.await;
import static com.peltelor.browser.account.Popups.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.ScreenLockSetActivity;
import com.peltelor.browser.activity.SecurityCheckActivity;
import com.peltelor.browser.activity.UpdateUserActivity;
import com.peltelor.browser.activity.UserBindingPhoneActivity;
import com.peltelor.browser.activity.UserInfoActivity;
import com.peltelor.browser.lock.AppLockService;
import com.peltelor.browser.tools.tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account screen: name and phone, the links to renaming and phone binding, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        tool.spSaveUserInfo(ctx, "isLogin", "true");
        tool.spSaveUserInfo(ctx, "token", "t0");
        tool.spSaveUserInfo(ctx, "name", "小明");
    }

    @Test
    public void showsNameAndOpensRenameAndPhoneBindingThroughTheSecurityCheck() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("小明", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // No phone is saved, so the phone row shows the unbound label.
        assertEquals("未绑定", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());

        info.findViewById(R.id.ll_name).performClick();
        assertEquals(UpdateUserActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        info.findViewById(R.id.ll_phone).performClick();
        // Without a bound phone, the phone row leads to the security check rather than straight to
        // binding.
        Intent check = shadowOf(info).getNextStartedActivity();
        assertEquals(SecurityCheckActivity.class.getName(), check.getComponent().getClassName());

        SecurityCheckActivity security = Robolectric.buildActivity(SecurityCheckActivity.class, check).setup().get();
        // The check finishes by itself after setup, so its result is awaited by polling for the
        // activity it starts.
        await(() -> shadowOf(security).peekNextStartedActivity() != null);
        assertEquals("检测成功", ((TextView) security.findViewById(R.id.iv_title)).getText().toString());
        assertEquals(UserBindingPhoneActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        // After passing, the check screen finishes itself as well as opening the binding screen.
        assertTrue(security.isFinishing());
    }

    @Test
    public void boundPhoneIsShownAndSignOutClearsTheLogin() {
        tool.spSaveUserInfo(ctx, "phone", "13612345678");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("13612345678", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        info.findViewById(R.id.ll_phone).performClick(); // a bound phone is not bound again
        // No activity starts when a phone is already stored.
        assertNull(shadowOf(info).getNextStartedActivity());

        info.findViewById(R.id.ll_out).performClick();
        // tv_confirm belongs to the confirmation popup the sign-out row opens, and shown() finds
        // it as the last shown view with that id.
        shown(info, R.id.tv_confirm).performClick();
        assertTrue(info.isFinishing());
        assertEquals("false", tool.spGetUserInfo(ctx, "isLogin"));
        assertEquals("", tool.spGetUserInfo(ctx, "token"));
        // Sign-out sets the flag to the string "false" and both the token and the phone to empty
        // strings.
        assertEquals("", tool.spGetUserInfo(ctx, "phone"));
    }

    @Test
    public void signOutIsRefusedWhileAnAppLockIsSet() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The lock password is saved after the screen is built, so the check happens on the click
        // and not at creation.
        new AppLockService().persistencePassword(ctx, "1234");
        info.findViewById(R.id.ll_out).performClick();
        // The popup now carries the lock message in tv_content_assist.
        assertEquals("您设置有锁屏密码，请先移除锁屏密码", ((TextView) shown(info, R.id.tv_content_assist)).getText().toString());
        shown(info, R.id.tv_confirm).performClick();
        Intent remove = shadowOf(info).getNextStartedActivity();
        assertEquals(ScreenLockSetActivity.class.getName(), remove.getComponent().getClassName());
        // Confirm opens the lock screen in removal mode instead of signing out, so the account
        // screen stays open.
        assertEquals(ScreenLockSetActivity.MODE_REMOVE, remove.getShortExtra(ScreenLockSetActivity.MODE_KEY, (short) 0));
        assertFalse(info.isFinishing());
        // The refusal leaves the stored login unchanged.
        assertEquals("true", tool.spGetUserInfo(ctx, "isLogin"));
    }
}
