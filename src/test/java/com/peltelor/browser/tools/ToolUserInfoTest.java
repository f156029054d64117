/*
 * Round-trips login state through spSaveUserInfo and spGetUserInfo in the order the screens use
 * them. A key that was never saved reads back as an empty string, and a save replaces the earlier
 * value. Keys are independent, so logging out by setting isLogin to false and blanking the token
 * leaves the stored name untouched.
 */
package com.peltelor.browser.tools;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolUserInfoTest {

    @Test
    public void loginKeysAreWrittenAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // nothing saved yet: the screens see "" (not logged in, no token)
        assertEquals("", tool.spGetUserInfo(context, "isLogin"));
        assertEquals("", tool.spGetUserInfo(context, "token"));

        // as LoginActivity saves a login
        tool.spSaveUserInfo(context, "isLogin", "true");
        tool.spSaveUserInfo(context, "name", "小明");
        tool.spSaveUserInfo(context, "phone", "13800000000");
        tool.spSaveUserInfo(context, "token", "t0k3n");
        assertEquals("true", tool.spGetUserInfo(context, "isLogin"));
        assertEquals("小明", tool.spGetUserInfo(context, "name"));
        assertEquals("13800000000", tool.spGetUserInfo(context, "phone"));
        assertEquals("t0k3n", tool.spGetUserInfo(context, "token"));

        // as UserInfoActivity logs out
        tool.spSaveUserInfo(context, "isLogin", "false");
        // A blank token reads back the same as a key that was never set, so callers cannot tell
        // the two apart.
        tool.spSaveUserInfo(context, "token", "");
        assertEquals("false", tool.spGetUserInfo(context, "isLogin"));
        assertEquals("", tool.spGetUserInfo(context, "token"));
        assertEquals("小明", tool.spGetUserInfo(context, "name"));
    }
}
