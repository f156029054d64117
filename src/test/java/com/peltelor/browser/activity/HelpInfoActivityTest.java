/*
 * Builds HelpInfoActivity for the topic chosen by the "state" extra, then reads its title and
 * content views. The account topic's content holds exactly one clickable span. Clicking it starts
 * sign-in while no login is saved, and the account screen once "isLogin" is stored as "true" in
 * the user preferences.
 */
package com.peltelor.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.tools.tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help topics; the account topic's "点击这里" goes to sign-in or to the account by the login state. */
@RunWith(RobolectricTestRunner.class)
public class HelpInfoActivityTest {

    /**
     * Each call builds a fresh activity through create, start and resume, so topics share no
     * screen state.
     */
    private static HelpInfoActivity topic(String state) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HelpInfoActivity.class).putExtra("state", state);
        return Robolectric.buildActivity(HelpInfoActivity.class, i).setup().get();
    }

    private static String text(HelpInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent clickHere(HelpInfoActivity a) {
        TextView content = a.findViewById(R.id.tv_content);
        // Collects every ClickableSpan over the whole text. The assertion fails if the link is
        // missing or if a second one appears.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        // Calls the span directly, as a tap on that text would, then takes the intent it started.
        spans[0].onClick(content);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void topicsShowTheirText() {
        assertEquals("定位授权在哪里设置?", text(topic("1"), R.id.tv_title));
        assertTrue(text(topic("2"), R.id.tv_content).contains("服务热线"));
        assertTrue(text(topic("3"), R.id.tv_content).contains("书签或者历史"));
    }

    @Test
    public void clickHereOpensLoginOrAccountByLoginState() {
        Context ctx = RuntimeEnvironment.getApplication();
        HelpInfoActivity account = topic("4");
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_images).getVisibility());
        assertEquals(LoginActivity.class.getName(), clickHere(account).getComponent().getClassName());

        // The same activity is clicked again, so the login state must be read when the link is
        // clicked and not when the screen was built.
        tool.spSaveUserInfo(ctx, "isLogin", "true");
        assertEquals(UserInfoActivity.class.getName(), clickHere(account).getComponent().getClassName());
    }
}
