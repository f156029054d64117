// Stand-in for the Baidu novel reader interface (part of the ad/content SDK, not served by any registry):
// the novel being read.
package com.baidu.searchbox.novelinterface.info;

public class NovelInfo {
    public String novelName;
    /** Time spent reading, in milliseconds. */
    public long readerDuration;
}
