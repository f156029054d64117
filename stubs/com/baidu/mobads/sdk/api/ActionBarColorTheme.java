// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): colour theme of the
// SDK's landing-page action bar.
package com.baidu.mobads.sdk.api;

public enum ActionBarColorTheme {
    ACTION_BAR_GREEN_THEME
}
