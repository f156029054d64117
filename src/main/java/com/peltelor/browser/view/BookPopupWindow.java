/*
 * Bottom sheet offering merge, local import and online options. Each option calls the callback
 * registered for it with an empty string. Cancel closes the sheet.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;

import java.util.function.Consumer;

//书架窗口
public class BookPopupWindow extends BottomPopupView {
    private Consumer<String> mergeConsumer, localityConsumer, onLineConsumer;
    private Context context;
    private LinearLayout ll_cancel, ll_merge, ll_locality, ll_on_line;

    public BookPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    //合并点击
    public void mergeConsumer(Consumer<String> mergeConsumer) {
        // Setters can be called before or after showing, since the click handlers read the fields
        // at click time.
        this.mergeConsumer = mergeConsumer;
    }

    //本地点击
    public void localityConsumer(Consumer<String> localityConsumer) {
        this.localityConsumer = localityConsumer;
    }

    //在线点击
    public void onLineConsumer(Consumer<String> onLineConsumer) {
        this.onLineConsumer = onLineConsumer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ll_merge = findViewById(R.id.ll_merge);
        ll_locality = findViewById(R.id.ll_locality);
        ll_on_line = findViewById(R.id.ll_on_line);
        ll_cancel = findViewById(R.id.ll_cancel);
        //添加合并事件
        ll_merge.setOnClickListener(v -> {
            if (mergeConsumer != null) {
                mergeConsumer.accept("");
            }
        });
        //本地导入书籍事件
        ll_locality.setOnClickListener(v -> {
            if (localityConsumer != null) {
                localityConsumer.accept("");
            }
        });
        ll_on_line.setOnClickListener(v -> {
            if (onLineConsumer != null) {
                onLineConsumer.accept("");
            }
        });
        ll_cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.update_book_popup_layout;
    }
}
