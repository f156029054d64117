/*
 * Opens the lock settings screen under four stored states: nothing, logged in, logged in with a
 * phone, and a stored PIN. It checks which view group is shown and which screen each tap starts.
 * setPasswordThroughPopup() covers the refused paths, where a popup names the missing step and its
 * button starts the screen that supplies it.
 */
package com.peltelor.browser.lock;

import static com.peltelor.browser.account.Popups.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.LoginActivity;
import com.peltelor.browser.activity.ScreenLockActivity;
import com.peltelor.browser.activity.ScreenLockSetActivity;
import com.peltelor.browser.activity.ScreenLockingActivity;
import com.peltelor.browser.activity.SecurityCheckActivity;
import com.peltelor.browser.tools.tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-lock screen: setting a PIN needs a login and a bound phone; with a PIN, lock now or remove it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void settingAPinNeedsLoginThenABoundPhone() {
        ScreenLockActivity screen = open();
        // With no PIN stored, the no-lock group is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_has_no_lock).getVisibility());
        // With no login stored, the popup's button leads to the login screen.
        assertEquals(LoginActivity.class.getName(), setPasswordThroughPopup(screen, "您还没有登录！请先登录成功后才能进行此操作！"));

        // Login is stored as the string "true" in the user-info store.
        tool.spSaveUserInfo(ctx, "isLogin", "true");
        // Logged in but with no phone stored, the popup leads to the phone check instead.
        assertEquals(SecurityCheckActivity.class.getName(), setPasswordThroughPopup(open(), "您还没有进行手机号绑定！请先绑定手机号成功后才能进行此操作！"));

        tool.spSaveUserInfo(ctx, "phone", "13812345678");
        // With both login and phone stored, tapping set starts the setting screen directly and
        // closes this one, with no popup.
        ScreenLockActivity ready = open();
        ready.findViewById(R.id.tv_set_password).performClick();
        Intent set = shadowOf(ready).getNextStartedActivity();
        assertEquals(ScreenLockSetActivity.class.getName(), set.getComponent().getClassName());
        // The mode extra is a short, so the default passed to getShortExtra must be a short too.
        assertEquals(ScreenLockSetActivity.MODE_INSERT, set.getShortExtra(ScreenLockSetActivity.MODE_KEY, (short) 0));
        assertTrue(ready.isFinishing());
    }

    @Test
    public void withAPinLockNowOrRemoveIt() throws Exception {
        new AppLockService().persistencePassword(ctx, "1357");
        ScreenLockActivity screen = open();
        shadowOf(screen).getNextStartedActivity(); // the app's own lock for a first screen (see AppLockTest)
        // A stored PIN shows the lock group instead.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_has_lock).getVisibility());
        screen.findViewById(R.id.cl_lock_screen).performClick();
        // Lock now starts the lock screen immediately.
        assertEquals(ScreenLockingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        ScreenLockActivity again = open();
        // Remove opens the setting screen in remove mode and closes this one.
        again.findViewById(R.id.tv_remove_password).performClick();
        Intent remove = shadowOf(again).getNextStartedActivity();
        assertEquals(ScreenLockSetActivity.MODE_REMOVE, remove.getShortExtra(ScreenLockSetActivity.MODE_KEY, (short) 0));
        assertTrue(again.isFinishing());
    }

    /**
     * Builds and sets up a new instance on each call, so every call reads the stored state afresh.
     */
    private static ScreenLockActivity open() {
        return Robolectric.buildActivity(ScreenLockActivity.class).setup().get();
    }

    /** Taps "set password", checks the popup's message and taps its button; returns the screen started. */
    private static String setPasswordThroughPopup(ScreenLockActivity screen, String message) {
        screen.findViewById(R.id.tv_set_password).performClick();
        assertEquals(message, ((TextView) shown(screen, R.id.tv_content_assist)).getText().toString());
        shown(screen, R.id.ll_submit).performClick();
        // Each call consumes the intent it returns.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
