/*
 * Bottom sheet built with XPopup that shows the version text passed in. Both of its buttons only
 * close it.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

import java.util.function.Consumer;

//关于界面窗口
public class AboutPopupWindow extends BottomPopupView {
    private Consumer<String> consumer;
    private Context context;
    private View cancelV,confirmV;
    private String versions;

    public AboutPopupWindow(Context context, String versions) {
        super(context);
        this.context = context;
        this.versions = versions;
    }

    //取消或者确定事件的回调方法
    public void ConfirmConsumer(Consumer<String> consumer) {
        // The callback is only stored; the click handlers set up in onCreate do not invoke it.
        this.consumer = consumer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views exist only once XPopup inflates getImplLayoutId(), which is why they are
        // looked up here rather than in the constructor.
        TextView tvVersions = findViewById(R.id.tv_versions);
        tvVersions.setText(versions);
        confirmV = findViewById(R.id.tv_confirm);
        cancelV = findViewById(R.id.tv_cancel);
        cancelV.setOnClickListener(v -> dismiss());
        confirmV.setOnClickListener(v->dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.about_popup_layout;
    }
}
