/*
 * Checks that AgreementActivity chooses its document from the state extra. open() builds a fresh
 * screen for a state and polls until the content no longer shows the layout's placeholder, because
 * the text comes from the test server. text() reads any TextView by id. The privacy case also
 * checks that markup in the fetched text is rendered rather than shown as raw tags.
 */
package com.peltelor.browser.account;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.AgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement screen shows the privacy policy for state "1" and the user agreement otherwise, from the server. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void privacyPolicyForStateOneUserAgreementOtherwise() throws Exception {
        AgreementActivity privacy = open("1");
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertEquals("隐私政策", text(privacy, R.id.bar_title));
        assertTrue(text(privacy, R.id.tv_content).startsWith("本浏览器仅在您使用相应功能时收集必要信息"));
        // A literal <p> would mean the fetched markup was shown as plain text.
        assertTrue(!text(privacy, R.id.tv_content).contains("<p>"));

        // A separate activity is built for each state, so nothing carries over from the privacy
        // screen.
        AgreementActivity user = open("0");
        assertEquals("用户协议", text(user, R.id.tv_title));
        assertTrue(text(user, R.id.tv_content).startsWith("欢迎使用本浏览器"));
    }

    private static AgreementActivity open(String state) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("state", state);
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class, in).setup().get();
        await(() -> !text(screen, R.id.tv_content).equals("协议内容")); // the layout's placeholder
        return screen;
    }

    private static String text(AgreementActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
