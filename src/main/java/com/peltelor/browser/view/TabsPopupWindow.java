/*
 * Shows a shadowed panel that lists tabs through a TabListAdapter passed in by the caller, along
 * with a button for adding a tab. Tapping the add button or any list item closes the panel. The
 * add button also passes an empty string to the consumer set by add, after dismissing.
 */
package com.peltelor.browser.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.adapter.TabListAdapter;

import java.util.function.Consumer;

public class TabsPopupWindow extends PartShadowPopupView {

    private static final String TAG = TabsPopupWindow.class.getSimpleName();
    private final TabListAdapter tabListAdapter;
    private Consumer<String> consumer;

    /**
     * 点击增加按钮的消费监听
     *
     * @param consumer 消费
     */
    public void add(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    public TabsPopupWindow(@NonNull Context context, TabListAdapter tabListAdapter) {
        super(context);
        this.tabListAdapter = tabListAdapter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_add_tab).setOnClickListener(view1 -> {
            // The panel is dismissed before the consumer runs, so any new-tab work starts with the
            // panel already closing.
            dismiss();
            if (consumer != null) {
                consumer.accept("");
            }
        });
        RecyclerView rvTabList = findViewById(R.id.rv_tab_list);
        rvTabList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTabList.setAdapter(tabListAdapter);
        // Whatever else the adapter does on an item tap, this listener also closes the panel.
        tabListAdapter.onItemClickCommonListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tab_bottom_dialog;
    }
}
