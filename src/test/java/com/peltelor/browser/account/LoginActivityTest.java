/*
 * Checks two LoginActivity paths that need no server. The agreement links start AgreementActivity
 * with state "0" and "1", and the WeChat button is gated first by the agreement tick, then by
 * whether the messenger app is installed.
 */
package com.peltelor.browser.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.AgreementActivity;
import com.peltelor.browser.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login screen beyond the password login: its agreement links, and the WeChat button up to the messenger. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void agreementLinksOpenUserAgreementAndPrivacyPolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user).performClick();
        Intent user = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("0", user.getStringExtra("state"));
        login.findViewById(R.id.tv_privacy).performClick();
        assertEquals("1", shadowOf(login).getNextStartedActivity().getStringExtra("state"));
    }

    @Test
    public void weChatLoginNeedsTheTickThenTheMessengerInstalled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wx).performClick();
        // Without the tick, the click stops at a toast.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ll_select).performClick();
        login.findViewById(R.id.wx).performClick();
        // Robolectric's package manager lists no messenger app, so after the tick the check fails
        // and no activity is started.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
