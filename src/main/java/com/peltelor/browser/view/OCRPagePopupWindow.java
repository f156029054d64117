/*
 * Shows OCR result text in a bottom popup. A progress bar is shown until setText fills the text
 * and swaps in the scroll view. Buttons copy the text to the clipboard, close the popup, or run a
 * caller's action and then close. Views are looked up in onCreate, so setText,
 * setStarPageClickListener and setActive need onCreate to have run.
 */
package com.peltelor.browser.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

import java.util.List;

public class OCRPagePopupWindow<tv_scroll> extends BottomPopupView {
    private LinearLayout iv;
    String text;
    View copy;
    TextView ocr_text;
    View starPage;
    Context context;
    private ScrollView scrollView;
    private ProgressBar progressBar;
    public OCRPagePopupWindow(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Each line is followed by a newline: ["a","b"] becomes "a\nb\n", and an empty list gives
     * empty text.
     */
    public void setText(List<String> s){
        progressBar.setVisibility(GONE);
        scrollView.setVisibility(VISIBLE);
        String str="";
        for(int i=0;i<s.size();i++) {
            str=str + s.get(i) + "\n";
        }
        ocr_text.setText(str);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
         iv = (LinearLayout) this.findViewById(R.id.ocr_close);
         copy=  this.findViewById(R.id.copy);
         starPage=  this.findViewById(R.id.ll_star);
         ocr_text =  (TextView) this.findViewById(R.id.ocr_text);
         progressBar = (ProgressBar)this.findViewById(R.id.progressBar4);
         scrollView=(ScrollView)this.findViewById(R.id.tv_scroll);
         ocr_text.setText(text);
        copy.setOnClickListener((view)->{
            // Copies whatever the text view shows at the moment of the tap.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText(ocr_text.getText());
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
        iv.setOnClickListener(view -> {
            super.dismiss();
        });
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ocr_popup_layout;
    }
    public void setStarPageClickListener(View.OnClickListener clickListener) {
        // The caller's listener runs first, then the popup dismisses.
        this.starPage.setOnClickListener(view -> {
            clickListener.onClick(view);
            this.dismiss();
        });
    }
    public void setActive(boolean active) {
        this.iv.setActivated(active);
        // Refreshing the drawable state makes a state-list background redraw for the new activated
        // flag.
        this.iv.refreshDrawableState();
    }
}
