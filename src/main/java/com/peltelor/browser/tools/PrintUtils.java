/*
 * Sends the page in the WebView returned by SoundCode.getWebView() to Android's print service as
 * an A4 portrait job. On systems older than KitKat it shows a toast instead.
 */
package com.peltelor.browser.tools;

import android.content.Context;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.widget.Toast;

public class PrintUtils {

    //使用WebView打印当前网页，jobname为打印任务名
    public static void webViewPrint(Context context, String jobname){
        // 安卓4.4以上的系统才允许使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 创建PrintManager对象
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            // 获取webView的PrintDocumentAdapter对象
            PrintDocumentAdapter printAdapter;
            // "text" is only the document name handed to the print framework; the job name the
            // user sees is jobname.
            printAdapter = (PrintDocumentAdapter) SoundCode.getWebView().createPrintDocumentAdapter("text");
            // 创建打印任务
            printManager.print(jobname, printAdapter,new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4.asPortrait()).build());

        } else {
            Toast.makeText(context,"当前系统不支持该功能",Toast.LENGTH_SHORT).show();
        }
    }

}
