/*
 * Stores a PIN before every test, drives activities through lifecycle steps and reads the intents
 * they start from their shadows. Each getNextStartedActivity call removes the intent it returns.
 * The checks after a transition therefore see only what that transition started.
 */
package com.peltelor.browser.lock;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.CustomSplashActivity;
import com.peltelor.browser.activity.ScreenLockingActivity;
import com.peltelor.browser.activity.UserLogoutActivity;
import com.peltelor.browser.main.MainActivity;
import com.peltelor.browser.tools.Setting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** With a PIN set, the app shows its lock screen when it comes back to the foreground, and the splash goes through it. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void pinSet() throws Exception {
        // Stored before any activity is built, so every screen in these tests sees a PIN.
        new AppLockService().persistencePassword(ctx, "1357");
    }

    @Test
    public void comingBackToTheForegroundShowsTheLockScreen() {
        ActivityController<UserLogoutActivity> c = Robolectric.buildActivity(UserLogoutActivity.class).setup();
        // The first screen starts the lock screen by itself, with no jump extra.
        Intent lock = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(ScreenLockingActivity.class.getName(), lock.getComponent().getClassName());
        assertFalse(lock.hasExtra(ScreenLockingActivity.EXTRA_JUMP_KEY));

        c.pause().resume(); // still in the foreground: no lock
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        // stop and restart model leaving the app and coming back; only this path starts the lock
        // screen again.
        c.pause().stop().restart().start().resume(); // back from the background
        assertEquals(ScreenLockingActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashGoesThroughTheLockScreenToTheMainScreen() throws Exception {
        // Marked as not the first boot so that, as asserted below, the splash's next screen is the
        // lock screen forwarding to MainActivity.
        Setting.makeAppNotFirstBoot(ctx);
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class, launch).setup().get();
        // The splash starts its next screen later, so the test polls with peek, which leaves the
        // intent queued for the read that follows.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScreenLockingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getStringExtra(ScreenLockingActivity.EXTRA_JUMP_KEY));
    }
}
