/*
 * Builds the personalised-recommendation notice screen and checks its content text. The text must
 * begin with the notice's opening words and mention turning the recommendation switch off.
 */
package com.peltelor.browser.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.peltelor.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personalised-recommendation notice is shown. */
@RunWith(RobolectricTestRunner.class)
public class IndividuationActivityTest {

    @Test
    public void showsTheNotice() {
        // setup runs create, start and resume, so the notice text is in place when the view is
        // read.
        IndividuationActivity a = Robolectric.buildActivity(IndividuationActivity.class).setup().get();
        String text = ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text.startsWith("当您在浏览器中浏览资讯详情"));
        assertTrue(text.contains("关闭个性化推荐开关"));
    }
}
