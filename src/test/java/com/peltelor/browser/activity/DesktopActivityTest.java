/*
 * Checks that DesktopActivity's two rows write the desktop flag that Setting.loadDesktop reads,
 * and that a freshly built screen marks the stored choice.
 */
package com.peltelor.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peltelor.browser.R;
import com.peltelor.browser.tools.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Desktop mode: the chosen page mode is stored (desktop_mode) and shown again on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class DesktopActivityTest {

    @Test
    public void choiceIsStoredAndTappingItAgainKeepsIt() {
        DesktopActivity a = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        // The test starts from the default: no desktop flag is stored and the phone-mode mark,
        // select01, is shown.
        assertFalse(Setting.loadDesktop(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.select01).getVisibility());

        a.findViewById(R.id.ll_computer).performClick();
        a.findViewById(R.id.ll_computer).performClick(); // a second tap does not toggle back
        assertTrue(Setting.loadDesktop(a));

        // A second screen built separately proves the choice is kept outside the first screen, and
        // its marks swap to select02.
        DesktopActivity again = Robolectric.buildActivity(DesktopActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.select01).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.select02).getVisibility());
        again.findViewById(R.id.ll_phone).performClick();
        assertFalse(Setting.loadDesktop(again));
    }
}
