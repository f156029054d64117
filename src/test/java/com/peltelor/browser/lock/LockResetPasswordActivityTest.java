/*
 * Stores an old PIN, opens the reset screen and submits pairs of entries, checking the toast after
 * each. Only the last pair, which matches and has four characters, finishes the screen and changes
 * the stored PIN.
 */
package com.peltelor.browser.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.LockResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Resetting the PIN after the SMS check: four characters, entered twice. */
@RunWith(RobolectricTestRunner.class)
public class LockResetPasswordActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void newPinEnteredTwiceReplacesTheOld() throws Exception {
        AppLockService lock = new AppLockService();
        lock.persistencePassword(ctx, "1357");
        LockResetPasswordActivity screen = Robolectric.buildActivity(LockResetPasswordActivity.class).setup().get();
        shadowOf(screen).getNextStartedActivity(); // the app's own lock screen (see AppLockTest)
        // Three characters fail the length rule, whatever the confirmation holds.
        submit(screen, "246", "246");
        assertEquals("请输入四位数密码", ShadowToast.getTextOfLatestToast());
        // The right length with different entries is refused, and the screen stays open.
        submit(screen, "2468", "2469");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        submit(screen, "2468", "2468");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The new PIN checks true and the old one false, so the old PIN was replaced, not kept
        // alongside the new one.
        assertTrue(lock.checkPassword(ctx, "2468") && !lock.checkPassword(ctx, "1357"));
    }

    /**
     * Fills both fields and taps confirm without waiting; callers read the toast and the finishing
     * state right after.
     */
    private static void submit(LockResetPasswordActivity screen, String pin, String again) {
        ((EditText) screen.findViewById(R.id.password)).setText(pin);
        ((EditText) screen.findViewById(R.id.affirm_password)).setText(again);
        screen.findViewById(R.id.ll_binding).performClick();
    }
}
