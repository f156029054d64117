/*
 * Tests renaming against the fake server. Before each test a user is registered, logged in through
 * stored values and given a stored name, then UpdateUserActivity is built and its name field
 * looked up. One test checks that a padded name is trimmed, sent and stored once the server
 * accepts it. The other checks that a blank name is rejected locally and an over-long one by the
 * server, and that both leave the stored name unchanged.
 */
package com.peltelor.browser.account;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.EditText;

import com.peltelor.browser.R;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.UpdateUserActivity;
import com.peltelor.browser.tools.tool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Renaming: the nickname goes to the server and, once accepted, to the stored name. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Context ctx = RuntimeEnvironment.getApplication();
    private UpdateUserActivity screen;
    private EditText name;

    @Before
    public void open() throws Exception {
        tool.spSaveUserInfo(ctx, "token", rule.server.addUser("13512345678", "secret1"));
        tool.spSaveUserInfo(ctx, "isLogin", "true");
        tool.spSaveUserInfo(ctx, "name", "用户5678");
        screen = Robolectric.buildActivity(UpdateUserActivity.class).setup().get();
        name = screen.findViewById(R.id.ed_name);
    }

    @Test
    public void nicknameAcceptedByServerIsStored() throws Exception {
        // The field starts with the stored name.
        assertEquals("用户5678", name.getText().toString());
        // The stored result below has no surrounding spaces, so the input is trimmed before it is
        // sent.
        name.setText(" 小红 ");
        screen.findViewById(R.id.ll_finish).performClick();
        await(screen::isFinishing);
        assertEquals("小红", tool.spGetUserInfo(ctx, "name"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankNameAndServerRefusalKeepTheOldName() throws Exception {
        // Only spaces, which counts as blank and is refused before any request.
        name.setText("   ");
        screen.findViewById(R.id.ll_finish).performClick();
        assertEquals("请输入有效昵称", ShadowToast.getTextOfLatestToast());

        // 21 characters, one over the limit stated in the server's message, so the refusal arrives
        // asynchronously and is polled.
        name.setText("一二三四五六七八九十一二三四五六七八九十一");
        screen.findViewById(R.id.ll_finish).performClick();
        await(() -> "昵称需为1到20个字符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("用户5678", tool.spGetUserInfo(ctx, "name"));
    }
}
