/*
 * Stores a PIN, opens the lock screen with or without a class to continue to, and types PINs into
 * its split field. Setting the text alone triggers the check.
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

import com.peltelor.browser.R;
import com.peltelor.browser.activity.AuthenticationActivity;
import com.peltelor.browser.activity.ScreenLockingActivity;
import com.peltelor.browser.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock screen: the right PIN opens the screen it was asked to continue to; back does nothing; forgot PIN. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockingActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void pinSet() throws Exception {
        new AppLockService().persistencePassword(ctx, "1357");
    }

    @Test
    public void rightPinOpensTheNextScreenAfterAWrongOne() {
        // The extra names the class to start once the PIN matches.
        Intent in = new Intent(ctx, ScreenLockingActivity.class)
                .putExtra(ScreenLockingActivity.EXTRA_JUMP_KEY, MainActivity.class.getName()); // as the splash asks
        ScreenLockingActivity screen = Robolectric.buildActivity(ScreenLockingActivity.class, in).setup().get();
        EditText pin = screen.findViewById(R.id.split_edit);
        pin.setText("0000");
        // A wrong PIN shows the error and clears the field for another try, keeping the screen
        // open.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_error_message).getVisibility());
        assertEquals("", pin.getText().toString());
        assertFalse(screen.isFinishing());

        pin.setText("1357");
        // The right PIN closes the lock screen and starts the named class.
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backIsBlockedAndForgotPinOpensAuthentication() {
        // No jump extra here; only back and the forgot-PIN link are exercised.
        ScreenLockingActivity screen = Robolectric.buildActivity(ScreenLockingActivity.class).setup().get();
        // Back leaves the lock screen open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.tv_retrieve_password).performClick();
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The lock screen stays open under authentication, so it is still on the back stack when
        // authentication closes.
        assertFalse(screen.isFinishing());
    }
}
