// Stand-in for the Baidu novel reader interface (part of the ad/content SDK, not served by any registry):
// receives reading statistics.
package com.baidu.searchbox.novelinterface;

import com.baidu.searchbox.novelinterface.info.NovelInfo;

public interface NovelTraceDelegate {
    void feedShow(long time);

    void feedQuit(long time);

    void feedDuration(float duration);

    void enterReader(NovelInfo info);

    void quitReader(NovelInfo info);
}
