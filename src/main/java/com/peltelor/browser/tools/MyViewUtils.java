/*
 * Sets a TextView's text and background colors in one call, both as packed ARGB ints.
 */
package com.peltelor.browser.tools;

import android.widget.TextView;

public class MyViewUtils {
    //改变一个TextView的背景色和字体颜色（使用int表示的十六进制颜色表示更合适）
    public static void changeTextViewColor(TextView tv, int colorBackground, int colorText){
        tv.setTextColor(colorText);
        tv.setBackgroundColor(colorBackground);
    }

}
