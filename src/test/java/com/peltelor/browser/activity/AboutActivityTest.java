/*
 * Checks the About screen under Robolectric: first the version text, then three clicks whose
 * started intents are read back one at a time from the shadow activity's queue.
 */
package com.peltelor.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About: the version, the official site in the browser, the two agreements. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * The rule supplies rule.server, whose baseUrl plus a trailing slash is the address the
     * official-site row is expected to open.
     */
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void showsVersionAndOpensSiteAndAgreements() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.tv_app_vision)).getText().toString().endsWith("1.9.8"));

        a.findViewById(R.id.ll_official).performClick();
        Intent site = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), site.getComponent().getClassName());
        // The site click must put the URL both in the intent's key_searching_url extra and in
        // WebActivity's static web_url, and also set the static is_update flag.
        assertEquals(rule.server.baseUrl() + "/", site.getStringExtra("key_searching_url"));
        assertEquals(rule.server.baseUrl() + "/", WebActivity.web_url);
        assertTrue(WebActivity.is_update);

        a.findViewById(R.id.ll_privacy).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row passes state "1" and the user-agreement row passes "0" to the same
        // AgreementActivity, so this extra is all that tells the two apart.
        assertEquals("1", privacy.getStringExtra("state"));
        a.findViewById(R.id.ll_user_agreement).performClick();
        assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra("state"));
    }
}
