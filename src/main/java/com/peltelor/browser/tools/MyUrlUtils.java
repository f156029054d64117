/*
 * Cuts a network URL down to the piece between its second and third slashes, found in one scan.
 */
package com.peltelor.browser.tools;

import android.webkit.URLUtil;

public class MyUrlUtils {

    //返回网址中第二个'/'到第三个'/'之间的部分（包含第二个'/'），例如https://host/path返回/host
    //若没有第三个'/'，则截取到最后一个'/'为止
    public static String extractHostUrl(String url){

        if (null == url || url.isEmpty())
            return url;
        // URLs that are not http or https are returned unchanged.
        if(!URLUtil.isNetworkUrl(url))
            return url;

        int slashCount = 0;
        int firstPart = 0, secondPart = 0;
        for(int i=0;i<url.length();i++){
            if(url.charAt(i) == '/'){
                slashCount++;
                if(slashCount == 2)
                    firstPart = i;
                if(slashCount == 3){
                    secondPart = i;
                    break;
                }
                secondPart = i;
            }
        }
        url = url.substring(firstPart, secondPart);
        return url;
    }

}
