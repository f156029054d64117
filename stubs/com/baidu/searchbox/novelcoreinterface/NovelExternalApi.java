// Stand-in for the Baidu novel reader interface (part of the ad/content SDK, not served by any registry):
// the reader's night mode; there is no reader, so nothing changes.
package com.baidu.searchbox.novelcoreinterface;

public final class NovelExternalApi {
    private NovelExternalApi() {
    }

    public static void setExternalMediaNightMode(boolean night) {
    }
}
