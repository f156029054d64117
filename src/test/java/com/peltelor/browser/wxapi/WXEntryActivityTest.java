/*
 * Builds the intent WeChat sends back after a SendAuth request and starts WXEntryActivity with it.
 * On ERR_OK the code is sent to the ServerRule's local server, and the resulting login is written
 * to the user prefs. On ERR_USER_CANCEL the entry screen only finishes. Config.api is filled in
 * before each test, so the entry activity finds an API object in that static field.
 */
package com.peltelor.browser.wxapi;

import static com.peltelor.browser.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.peltelor.browser.Config;
import com.peltelor.browser.ServerRule;
import com.peltelor.browser.activity.LoginActivity;
import com.peltelor.browser.tools.tool;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answer to the login request: the auth code logs in on the server, and the login screen closes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void registerApi() {
        Config.api = WXAPIFactory.createWXAPI(ctx, "YOUR_WX_APP_ID", true); // as the main screen does
    }

    @Test
    public void authCodeLogsInAndTheLoginScreenCloses() throws Exception {
        // The login screen is started first so that a successful login has an open LoginActivity
        // to close. await covers the server round trip, which finishes off the main thread.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK, "auth-7")).setup().get();
        await(login::isFinishing);
        // The entry activity finishes in both outcomes.
        assertTrue(entry.isFinishing());
        assertEquals("true", tool.spGetUserInfo(ctx, "isLogin"));
        // The name must start with the 微信用户 prefix, and a non-empty token shows that the server
        // issued one.
        assertTrue(tool.spGetUserInfo(ctx, "name").startsWith("微信用户"));
        assertFalse(tool.spGetUserInfo(ctx, "token").isEmpty());
    }

    @Test
    public void cancelledAuthorisationOnlyCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        assertTrue(entry.isFinishing());
        // After a cancel nothing is saved, so the token still reads as empty.
        assertEquals("", tool.spGetUserInfo(ctx, "token"));
    }

    /** The intent WeChat sends back for a SendAuth request (the SDK checks its token and checksum). */
    private Intent fromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The content string, the SDK version and the package name given in the extras below also
        // feed the checksum extra, so changing one of them without the others makes the checksum
        // disagree.
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdk = 0x27000d00;
        return new Intent(ctx, WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
    }
}
