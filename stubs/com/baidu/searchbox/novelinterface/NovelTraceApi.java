// Stand-in for the Baidu novel reader interface (part of the ad/content SDK, not served by any registry):
// registers the reading-statistics delegate; with no reader it is never called.
package com.baidu.searchbox.novelinterface;

public final class NovelTraceApi {
    private NovelTraceApi() {
    }

    public static void setTraceDelegate(NovelTraceDelegate traceDelegate) {
    }
}
