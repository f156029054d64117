/*
 * Clicks each row of the settings list and checks which screen it starts, then follows one help
 * topic into HelpInfoActivity with its "state" extra. The switch test clicks the recommendation
 * switch once, finishes the screen, then builds a new one. This checks that the setting outlives
 * the views that showed it.
 */
package com.peltelor.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.peltelor.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingListActivityTest {

    /**
     * Takes the next intent from the activity's started queue. If the click started nothing it is
     * null, and the caller's getComponent call fails.
     */
    private static Intent clickAndGetStarted(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingListActivity activity = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        // rows and screens are parallel arrays: the row at each index must start the screen at the
        // same index.
        int[] rows = {R.id.ll_about, R.id.ll_cache, R.id.ll_desktop, R.id.ll_help, R.id.tv_rule, R.id.ll_feedback};
        Class<?>[] screens = {AboutActivity.class, ClearCacheActivity.class, DesktopActivity.class,
                HelpActivity.class, IndividuationActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), clickAndGetStarted(activity, rows[i]).getComponent().getClassName());
        }

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The third help row carries "3" as the state, the topic number that HelpInfoActivity
        // reads.
        Intent topic = clickAndGetStarted(help, R.id.ll_select3);
        assertEquals(HelpInfoActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("3", topic.getStringExtra("state"));
    }

    @Test
    public void recommendationSwitchKeepsItsSetting() {
        SettingListActivity activity = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        View sw = activity.findViewById(R.id.iv_switch);
        // One click from the initial state must leave the switch unselected on a newly built
        // screen, so the change was saved and not just kept in this view.
        sw.performClick();
        activity.finish();

        SettingListActivity again = Robolectric.buildActivity(SettingListActivity.class).setup().get();
        assertFalse(again.findViewById(R.id.iv_switch).isSelected());
    }
}
