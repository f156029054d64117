// Stand-in for the Baidu mobile ads SDK (ad/content SDK, not served by any registry): font size of the content
// detail page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
