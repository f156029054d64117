/*
 * Runs the first account-deletion screen through one sequence under Robolectric. A submit without
 * the tick must only show the refusal toast and start nothing. Ticking and then submitting must
 * start AffirmLogoutActivity. The agreement link must start LogoutAgreementActivity.
 */
package com.peltelor.browser.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.AffirmLogoutActivity;
import com.peltelor.browser.activity.LogoutAgreementActivity;
import com.peltelor.browser.activity.UserLogoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** First step of account deletion: the agreement tick is required to go on; the agreement opens. */
@RunWith(RobolectricTestRunner.class)
public class UserLogoutActivityTest {
    @Test
    public void tickRequiredToContinueAndAgreementOpens() {
        UserLogoutActivity screen = Robolectric.buildActivity(UserLogoutActivity.class).setup().get();
        screen.findViewById(R.id.ll_submit).performClick();
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the queued intent off the queue, so null here proves the
        // refused submit started nothing, and each later check sees only the intent its own click
        // produced.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The tick must come before the submit, because the order of these two clicks is what
        // turns the refusal into a start.
        screen.findViewById(R.id.ll_select).performClick();
        screen.findViewById(R.id.ll_submit).performClick();
        assertEquals(AffirmLogoutActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.tv_logout_xy).performClick();
        assertEquals(LogoutAgreementActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
