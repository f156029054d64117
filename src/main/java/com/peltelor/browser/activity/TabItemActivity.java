/*
 * Lets the user reorder and pick content channels in a four-column grid. loadChannelData loads the
 * channels off the main thread into TabItemAdapter, which keeps the working list and a copy of the
 * loaded order. ItemDragTouchHelperCallback drives the adapter's onItemSelect, onItemMove and
 * onItemClear during a drag. Selecting an item shows the save button, which writes 1-based sort
 * values back through ChannelDatasource and returns result 101. Tapping a channel marks it as the
 * only selected one and broadcasts its index instead. Both the back button and the Back key return
 * 101 once a save has happened.
 */
package com.peltelor.browser.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novelcoreinterface.NovelExternalApi;
import com.peltelor.browser.R;
import com.peltelor.browser.interf.ItemDragTouchHelper;
import com.peltelor.browser.interf.ItemDragTouchHelperCallback;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.channel.ChannelDatasource;
import com.peltelor.browser.storage.channel.ChannelEntity;
import com.peltelor.browser.tools.Setting;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabItemActivity extends AppCompatActivity {

    private static final String TAG = "TabItemActivity";

    private RecyclerView recyclerView;
    private TabItemAdapter dragAdapter;

    private ChannelDatasource channelDatasource;
    private LinearLayout tv_save;
    private boolean is_edit = false;
    private boolean is_save = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        channelDatasource = Injection.providerChannelDatasource(this);

        // The status-bar styling applies only on API 23 and up. Night mode clears every UI flag,
        // giving light icons on black. Day mode sets LIGHT_STATUS_BAR for dark icons on white.
        if (Setting.loadNightMode(this)) {
            NovelExternalApi.setExternalMediaNightMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } else {
            NovelExternalApi.setExternalMediaNightMode(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));//状态栏颜色改成白色
                //设置状态栏字体颜色，改为深色
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        setContentView(R.layout.activity_tab_item);

        View iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            // Result 101 tells the caller the order changed; without a save the default result is
            // left alone.
            if (is_save) {
                setResult(101, new Intent());
            }
            onBackPressed();
        });

        tv_save = (LinearLayout) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(view -> {
            is_save = true;
            tv_save.setVisibility(View.GONE);
            // This is the adapter's own list, not a copy, so the sort values are set on the same
            // entities the grid shows.
            final List<ChannelEntity> data = dragAdapter.getData();
            //重新保存排序
            for (int i = 0; i < data.size(); i++) {
                // Sort values follow the current position, starting at 1. Example: after dragging,
                // [C, A, B] gets C=1, A=2, B=3.
                data.get(i).setSort(i + 1);
                System.out.println("------------------sssww----" + data.get(i).getName());
            }

            // The database write happens off the main thread; the result and finish are issued
            // from that thread after updateBatch returns.
            new Thread(() -> {
                channelDatasource.updateBatch(data);
                setResult(101, new Intent());
                finish();
            }).start();
        });


        recyclerView = (RecyclerView) findViewById(R.id.rv_drag);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        dragAdapter = new TabItemAdapter(this);
        recyclerView.setAdapter(dragAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every cell a 10-pixel margin on each side.
                outRect.set(10, 10, 10, 10);
            }
        });

        //创建ItemTouchHelper
        ItemDragTouchHelperCallback callback = new ItemDragTouchHelperCallback(dragAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // The callback forwards drag events to dragAdapter, which implements ItemDragTouchHelper.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        loadChannelData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the Back key so the saved-state result can be set before finishing; other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (is_save) {
                setResult(101, new Intent());
            }

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void loadChannelData() {
        // Loads on the io scheduler and hands the list to the adapter on the main thread, where
        // notifyDataSetChanged must run.
        channelDatasource.loadEntitiesOrderByEventTime()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        data -> {
                            dragAdapter.setData(data);
                        });
    }

    class TabItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDragTouchHelper {
        private List<ChannelEntity> data = new ArrayList<>();
        /**
         * Snapshot of the loaded order; drags reorder only data, so tap handling can still report
         * an item's place in this list.
         */
        private List<ChannelEntity> savedOrder = new ArrayList<>();
        private Context context;

        public TabItemAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<ChannelEntity> data) {
            // The list is kept by reference, so getData and the save handler work on the same list
            // the drags change.
            this.data = data;
            this.savedOrder = new ArrayList<>(data);
            notifyDataSetChanged();
        }

        public List<ChannelEntity> getData() {
            return this.data;
        }

        @Override
        public void onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
            // Adjacent swaps move one item and shift the items between by one place, keeping their
            // relative order. Example: moving 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A].
            int fromPosition = srcViewHolder.getAdapterPosition();
            int toPosition = targetViewHolder.getAdapterPosition();
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(data, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(data, i, i - 1);
                }
            }
            System.out.println("--------------fromPosition--" + fromPosition);
            System.out.println("--------------toPosition--" + toPosition);
            notifyItemMoved(fromPosition, toPosition);
            // Restores the dragged cell's scale after each move step.
            onItemClear(srcViewHolder);
        }

        @Override
        public void onItemSelect(RecyclerView.ViewHolder itemViewHolder) {
            itemViewHolder.itemView.setScaleX(1.2f);
            itemViewHolder.itemView.setScaleY(1.2f);
            // Any drag start reveals the save button; the save handler hides it again.
            tv_save.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemClear(RecyclerView.ViewHolder itemViewHolder) {
            itemViewHolder.itemView.setScaleX(1.0f);
            itemViewHolder.itemView.setScaleY(1.0f);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.tab_item_view, null);
            RecyclerView.ViewHolder holder = new CardViewHold(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final ChannelEntity channel = data.get(position);
            CardViewHold holder = (CardViewHold) viewHolder;
            holder.getTvContent().setText(channel.getName());
            // Ignored while is_edit is set. Otherwise it clears every selection, marks this
            // channel and persists it on a worker thread. It then broadcasts "action.index" with
            // the channel's place in the loaded list, which a drag does not change: the home
            // page's (saved) order. Then it closes.
            viewHolder.itemView.setOnClickListener(v -> {
                if (is_edit) {
                    return;
                }

                new Thread(() -> {

                    channelDatasource.updateIsSelect();

                    channel.setIs_select(1);
                    channelDatasource.update(channel);

                    runOnUiThread(() -> {
                        Intent intent = new Intent();
                        intent.setAction("action.index");
                        intent.putExtra("index", savedOrder.indexOf(channel));
                        sendBroadcast(intent);
                        finish();
                    });
                }).start();
            });
            // The colour is set on every bind because recycled views keep the previous item's
            // colour.
            if (channel.getIs_select() == 1) {
                holder.getTvContent().setTextColor(getColor(R.color.get_code));
            } else {
                holder.getTvContent().setTextColor(getColor(R.color.darkest));
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class CardViewHold extends RecyclerView.ViewHolder {
            TextView tvContent;

            public CardViewHold(View itemView) {
                super(itemView);
                tvContent = itemView.findViewById(R.id.tv_content);
            }

            public TextView getTvContent() {
                return tvContent;
            }
        }
    }
}
