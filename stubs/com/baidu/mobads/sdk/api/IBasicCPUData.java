// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): one item of the content feed
// (news, video or ad) as the feed's list shows it.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    /** "news", "image", "video" or "ad". */
    String getType();

    String getTitle();

    String getAuthor();

    /** Time of the last update, as text. */
    String getUpdateTime();

    /** Large images; may be empty. */
    List<String> getImageUrls();

    String getThumbUrl();

    /** The item was shown in view. */
    void onImpression(View view);

    /** The item in view was tapped. */
    void handleClick(View view);
}
