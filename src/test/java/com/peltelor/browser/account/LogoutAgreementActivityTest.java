/*
 * Finds the clickable spans in LogoutAgreementActivity's content text and triggers them directly,
 * because a click on the TextView as a whole does not choose a span. The first link's covered text
 * is checked, then each span is expected to start AgreementActivity with the state for its
 * document.
 */
package com.peltelor.browser.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.AgreementActivity;
import com.peltelor.browser.activity.LogoutAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deletion agreement's two linked titles open the user agreement and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class LogoutAgreementActivityTest {
    @Test
    public void linkedTitlesOpenTheAgreements() {
        LogoutAgreementActivity screen = Robolectric.buildActivity(LogoutAgreementActivity.class).setup().get();
        TextView content = screen.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // getSpans over the full text length returns every ClickableSpan, and exactly two must
        // exist.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // onClick is called on the span with the content view, as a tap on the link would call it.
        links[0].onClick(content);
        Intent user = shadowOf(screen).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("0", user.getStringExtra("state"));
        links[1].onClick(content);
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("state"));
    }
}
