/*
 * Opens the PIN setting screen in insert or remove mode and types whole PINs into its split field;
 * setting the text alone drives the screen, with no tap. The tests check the screen's messages,
 * its toast and the PIN stored through AppLockService to see what each entry did.
 */
package com.peltelor.browser.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.ScreenLockSetActivity;
import com.peltelor.browser.activity.ScreenLockingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Setting the 4-digit PIN (entered twice) and removing it (verified, at most 3 errors). */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockSetActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the same stored PIN the screen uses, so assertions see what the screen
     * persisted.
     */
    private final AppLockService lock = new AppLockService();

    @Test
    public void pinEnteredTwiceIsSetAndTheAppLocks() {
        ScreenLockSetActivity screen = open(ScreenLockSetActivity.MODE_INSERT);
        enter(screen, "1357");
        // A second entry that differs is refused, and nothing is stored.
        enter(screen, "2468");
        assertEquals("两次密码不一致，请重新输入", text(screen, R.id.tv_error_message));
        assertFalse(lock.hasLock(ctx));

        // After a mismatch this entry counts as a first entry again, so the screen asks for it
        // once more.
        enter(screen, "1357");
        assertEquals("请再次输入密码", text(screen, R.id.tv_show_message));
        enter(screen, "1357");
        // The matching second entry stores 1357 and nothing else.
        assertTrue(lock.checkPassword(ctx, "1357") && !lock.checkPassword(ctx, "2468"));
        // Saving starts the lock screen and closes the setting screen.
        assertEquals(ScreenLockingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void verifiedPinIsRemoved() throws Exception {
        lock.persistencePassword(ctx, "1357");
        ScreenLockSetActivity screen = open(ScreenLockSetActivity.MODE_REMOVE);
        // Remove mode starts by asking for the old PIN.
        assertEquals("请输入原密码进行验证", text(screen, R.id.tv_show_message));
        enter(screen, "1357");
        enter(screen, "1357");
        // Two correct entries remove the lock, show a toast and close the screen.
        assertFalse(lock.hasLock(ctx));
        assertEquals("密码移除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void threeErrorsCloseTheRemovalAndKeepThePin() throws Exception {
        lock.persistencePassword(ctx, "1357");
        ScreenLockSetActivity screen = open(ScreenLockSetActivity.MODE_REMOVE);
        enter(screen, "0000");
        enter(screen, "0000");
        // After two wrong entries the error text is set and shown.
        assertEquals("输入密码不匹配", text(screen, R.id.tv_error_message));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_error_message).getVisibility());
        enter(screen, "0000");
        enter(screen, "0000");
        // The screen is still open after four wrong entries.
        assertFalse(screen.isFinishing());
        enter(screen, "1111");
        enter(screen, "2222");
        // The sixth entry closes the screen, so the limit is reached on the third pair, and the
        // stored PIN survives.
        assertTrue(screen.isFinishing());
        assertEquals("输入错误次数过多", ShadowToast.getTextOfLatestToast());
        assertTrue(lock.checkPassword(ctx, "1357") && lock.hasLock(ctx));
    }

    /**
     * The mode travels as a short extra. The lock screen the app opens during setup is consumed
     * before the screen is returned.
     */
    private static ScreenLockSetActivity open(short mode) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ScreenLockSetActivity.class)
                .putExtra(ScreenLockSetActivity.MODE_KEY, mode);
        ScreenLockSetActivity screen = Robolectric.buildActivity(ScreenLockSetActivity.class, in).setup().get();
        shadowOf(screen).getNextStartedActivity(); // the app's own lock screen when a PIN is set (see AppLockTest)
        return screen;
    }

    /**
     * Four characters at once, as a full PIN typed into the split field.
     */
    private static void enter(ScreenLockSetActivity screen, String pin) {
        ((EditText) screen.findViewById(R.id.split_edit)).setText(pin);
    }

    private static String text(ScreenLockSetActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
