/*
 * Lists browsing history and lets the user open an entry or delete entries. onCreate loads all
 * history entities from the datasource on an IO thread, wraps each in a HistoryItem with selection
 * off, and hands the list to HistoryLogAdapter on the UI thread. The activity's isEdit and
 * isSelectAll flags are shared with the adapter. isEdit decides whether a row tap opens the URL or
 * toggles its checkbox, and the checkbox listeners keep isSelectAll and the select-all label in
 * step. Deletion goes through a confirmation popup and then either clears the whole datasource or
 * deletes only the selected entities.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.view.HintPopupWindow;
import com.ycbjie.webviewlib.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.Data;

public class HistoryLogActivity extends AppCompatActivity {
    private TextView tv_selected_all;

    private LinearLayout bottom_bottom;

    private LinearLayout ll_bar_edit_model;

    private LinearLayout ll_bar_ico;

    private HistoryLogAdapter historyLogAdapter;

    private boolean isEdit = false;

    private boolean isSelectAll = false;

    /**
     * A value of 1 makes a tapped entry open WebActivity directly. Any other value, 0 by default,
     * returns the URL to the caller as an activity result.
     */
    private int type = 0;

    private BrowserHistoryDatasource datasource;

    /**
     * Holds the load subscription so onDestroy can dispose it and the callback stops posting to a
     * destroyed activity.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_log);

        type = getIntent().getIntExtra("type", 0);
        datasource = Injection.provideBrowserHistoryDataSource(this.getApplicationContext());
        initView();

        // The query runs on Schedulers.io(), while adapter updates must happen on the main thread,
        // hence runOnUiThread below. Example: 3 stored entities become 3 unselected HistoryItems.
        Disposable subscribe = datasource.loadEntitiesOrderByEventTime().subscribeOn(Schedulers.io()).subscribe(x -> {
            System.out.println(x.size()+" -------history log-----");
            List<HistoryItem> list = new ArrayList<>();
            for (int i = 0; i < x.size(); i++) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.setItem(x.get(i));
                historyItem.setSelect(false);
                list.add(historyItem);
            }
            runOnUiThread(()-> this.historyLogAdapter.clearAndAddAll(list));
        });
        compositeDisposable.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    /**
     * Wires up the list and all toolbar and bottom-bar buttons. It must run after datasource is
     * set, because the adapter keeps that reference from its constructor.
     */
    private void initView() {
        RecyclerView urlList = (RecyclerView) findViewById(R.id.rv_history_log);
        urlList.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        historyLogAdapter = new HistoryLogAdapter(new ArrayList<>(), datasource);
        urlList.setAdapter(historyLogAdapter);

        ImageView btn_back = (ImageView) findViewById(R.id.iv_back);
        //编辑键
        ImageView btn_edit = (ImageView) findViewById(R.id.iv_edit);
        //历史记录删除键
        ImageView btn_delete = (ImageView) findViewById(R.id.iv_delete);


        bottom_bottom = findViewById(R.id.bottom_bottom);
        ll_bar_edit_model = findViewById(R.id.ll_bar_edit_model);
        ll_bar_ico = findViewById(R.id.ll_bar_ico);

        tv_selected_all = findViewById(R.id.tv_selected_all);
        // Toggles between selecting and unselecting every row. With an empty list it only shows a
        // toast and leaves isSelectAll unchanged.
        tv_selected_all.setOnClickListener(v ->{
            if(this.historyLogAdapter.getItemCount()<1){
                ToastUtils.showToast("没有可选数据");
                return;
            }
            if (isSelectAll){
                isSelectAll= false;
                tv_selected_all.setText("全选");
                historyLogAdapter.selectAll(false);
            }else{
                isSelectAll=true;
                historyLogAdapter.selectAll(true);
                tv_selected_all.setText("取消全选");
            }
        });



        // In edit mode, back leaves edit mode instead of closing the screen: it restores the
        // normal toolbar, hides the bottom bar and unselects every row.
        btn_back.setOnClickListener(v -> {
            if(isEdit){
                ll_bar_edit_model.setVisibility(View.GONE);
                ll_bar_ico.setVisibility(View.VISIBLE);
                bottom_bottom.setVisibility(View.GONE);
                isEdit= false;
                historyLogAdapter.selectAll(false);
                historyLogAdapter.notifyDataSetChanged();
            }else{
                finish();
            }
        });

        btn_edit.setOnClickListener(v -> {
            isEdit = true;
            ll_bar_edit_model.setVisibility(View.VISIBLE);
            ll_bar_ico.setVisibility(View.GONE);
            bottom_bottom.setVisibility(View.VISIBLE);
            // Rebinding every row makes the checkboxes appear, since onBindViewHolder sets their
            // visibility from isEdit.
            historyLogAdapter.notifyDataSetChanged();
        });

        // Clears all history, not just the selected rows. Once the user confirms, the datasource
        // is emptied and the adapter list cleared.
        btn_delete.setOnClickListener(v ->{
            HintPopupWindow hintPopupWindow = new HintPopupWindow(HistoryLogActivity.this,"删除历史记录", "确定要删除所有内容么", "确认");
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(true)
                    .hasStatusBarShadow(true)
                    .asCustom(hintPopupWindow)
                    .show();

            //清空历史记录
            hintPopupWindow.ConfirmConsumer(x ->{
                this.datasource.clearAll();
                this.historyLogAdapter.clearData();
            });
        });

        // Deletes only the selected rows. When nothing is selected, isDateSize shows a toast and
        // returns false, so no popup opens.
        bottom_bottom.setOnClickListener(v->{


            //判断选中数据数量是否大于等于1
            if(!this.historyLogAdapter.isDateSize()) return;

            HintPopupWindow hintPopupWindow = new HintPopupWindow(HistoryLogActivity.this,"清除历史记录", "确定要删除这些历史记录吗？", "确认");
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(true)
                    .hasStatusBarShadow(true)
                    .asCustom(hintPopupWindow)
                    .show();

            //删除选中的历史记录
            hintPopupWindow.ConfirmConsumer(x -> {
                historyLogAdapter.deleteAll();
            });
        });

    }

    /**
     * Holds the HistoryItem wrappers. The list passed in is kept and changed in place by
     * clearData, clearAndAddAll and deleteAll, each of which redraws all rows.
     */
    class HistoryLogAdapter extends RecyclerView.Adapter<HistoryLogAdapter.HistoryViewHolder> {


        private final List<HistoryItem> dataList;

        private final BrowserHistoryDatasource datasource;

        public HistoryLogAdapter(List<HistoryItem> data, BrowserHistoryDatasource datasource) {
            dataList = data;
            this.datasource = datasource;
        }

        @NonNull
        @Override
        public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_log_item, parent, false);
            return new HistoryViewHolder(view);
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
            final HistoryItem item = dataList.get(position);
            final BrowserHistoryEntity data = item.getItem();
            String title = data.getTitle();
            // Rows with a null or empty title show the URL in the title line as well.
            if (Objects.isNull(title) || title.isEmpty()) {
                title = data.getUrl();
            }
            holder.getTextView().setText(title);
            holder.getTextUrlView().setText(data.getUrl());
            // Outside edit mode, a tap passes the URL both through WebActivity's static fields and
            // as the key_searching_url extra, then closes this screen. In edit mode it flips the
            // row's selection and sets the checkbox to match, which also triggers the checkbox
            // listener.
            holder.getBaseView().setOnClickListener(b -> {
                // 判断是否处于编辑状态
                if(!isEdit){
                    WebActivity.web_url =data.getUrl();
                    WebActivity.is_update = true;
                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("key_searching_url",data.getUrl());
                        intent.setClass(getBaseContext(), WebActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("key_searching_url",data.getUrl());
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }else{
                    item.setSelect(!item.isSelect);
                    holder.getSelectView().setChecked(item.isSelect);
                }
            });

            // The value is read before the listener is attached. The listener is replaced before
            // setChecked below, so that call updates this row's item and not one bound earlier to
            // this recycled view.
            boolean isSelect = item.isSelect;
            // After each change the list is scanned. The first unselected item resets isSelectAll
            // and the label to 全选, and only when every item is selected does the label switch to
            // 取消全选. Example: with 2 of 3 selected, the label stays at 全选.
            holder.getSelectView().setOnCheckedChangeListener((buttonView, isChecked) -> {
                item.setSelect(isChecked);

                for (int i = 0; i < dataList.size(); i++) {
                    if(!dataList.get(i).isSelect){
                        isSelectAll = false;
                        tv_selected_all.setText("全选");
                        return;
                    }
                }

                isSelectAll = true;
                tv_selected_all.setText("取消全选");
            });

            if(isEdit){
                holder.getSelectView().setVisibility(View.VISIBLE);
            }else{
                holder.getSelectView().setVisibility(View.GONE);
            }
            // When this changes the checkbox state, the listener above fires, writes the same
            // value back and re-runs the select-all check.
            if(isSelect){
                holder.getSelectView().setChecked(true);
            }else{
                holder.getSelectView().setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public void clearData(){
            this.dataList.clear();
            this.notifyDataSetChanged();
        }

        public void clearAndAddAll(List<HistoryItem> data){
            this.dataList.clear();
            this.dataList.addAll(data);
            this.notifyDataSetChanged();
        }

        public void selectAll(boolean isSelect){
            this.dataList.forEach(x ->x.isSelect = isSelect);
            this.notifyDataSetChanged();
        }

        // 判断选中数据数量是否大于等于1
        public boolean isDateSize(){
            List<HistoryItem> selectList = this.dataList.stream().filter(x-> x.isSelect).collect(Collectors.toList());
            if(selectList ==null || selectList.size() < 1){
                ToastUtils.showToast("请先选择数据");
                return false;
            }
            return true;
        }

        /**
         * Splits the list by isSelect with groupingBy, which creates no group for a value that no
         * item has, hence the null checks. With no selection nothing happens, and selecting
         * everything leaves an empty list. Example: 5 items with 2 selected sends those 2 entities
         * to deleteBatch and redisplays the other 3.
         */
        public void deleteAll(){
            List<BrowserHistoryEntity> deleteList = new ArrayList<>();
            Map<Boolean, List<HistoryItem>> collect = this.dataList.stream().collect(Collectors.groupingBy(HistoryItem::isSelect));
            List<HistoryItem> noSelect = collect.get(false);
            List<HistoryItem> select = collect.get(true);
            if(select ==null) return;
            for (int i = 0; i < select.size(); i++) {
                deleteList.add(select.get(i).getItem());
            }
            datasource.deleteBatch(deleteList);
            // noSelect is a new list built by the collector, so clearing dataList first does not
            // empty it.
            this.clearAndAddAll(noSelect==null?new ArrayList<>():noSelect);
        }

        /**
         * Keeps the title, URL, checkbox and row views, which are looked up once per inflated
         * item.
         */
        class HistoryViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_item_title;

            private final TextView tv_item_url;

            private final ToggleButton tb_item_selected;

            private final View baseView;

            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                this.baseView = itemView;
                this.tv_item_title = itemView.findViewById(R.id.tv_item_title);
                this.tv_item_url = itemView.findViewById(R.id.tv_item_url);
                this.tb_item_selected = itemView.findViewById(R.id.tb_item_selected);
            }

            public TextView getTextView() {
                return tv_item_title;
            }

            public TextView getTextUrlView() {
                return tv_item_url;
            }

            public ToggleButton getSelectView(){
                return tb_item_selected;
            }

            public View getBaseView() {
                return baseView;
            }
        }
    }

    @Data
     class  HistoryItem {
        private BrowserHistoryEntity item;
        private  boolean isSelect;
    }
}
