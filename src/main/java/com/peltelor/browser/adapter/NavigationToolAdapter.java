/*
 * Shows tool categories as a vertical list, each category holding a four-column grid of tools, and
 * lets the user add a tool to the home navigation stored in NavigationDatasource or remove it from
 * there. setList takes a ready list or, when given an empty one, fetches the categories with
 * Http.getTools. Each bound category gets its own NavigationToolItemAdapter, whose rows link a
 * tool to a stored entry by the value "1_" plus the tool id. Datasource calls run on new threads,
 * their view changes go through tool.updateUi, and every add or remove sends an action.add
 * broadcast.
 */
package com.peltelor.browser.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltelor.browser.R;
import com.peltelor.browser.bean.dto.ToolsListEntityService;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import lombok.Data;

import org.jetbrains.annotations.NotNull;

/**
 * 工具分类列表adapter
 */
public class NavigationToolAdapter extends RecyclerView.Adapter<NavigationToolAdapter.NavigationToolViewHolder> {

    //每项item的数据

    private List<ToolsListEntityService.ToolsEntity> toolsItems = new ArrayList<>();


    private Context context;

    private NavigationToolAdapter.NavigationToolItemAdapter navigationToolItemAdapter;


    private NavigationDatasource datasource;
    private boolean nightSelected;

    /**
     * Leaves context, datasource and nightSelected unset; only the Context constructor sets them,
     * and both the network fetch in setList and the binding of tool rows use context and
     * datasource.
     */
    public NavigationToolAdapter() {
    }


    /**
     * The context is cast to Activity here and at every hand-off to tool.updateUi, so any other
     * kind of Context throws ClassCastException. The night-mode setting is read once, so rows
     * bound later keep the colour chosen at construction.
     */
    public NavigationToolAdapter(Context context) {
        this.context = context;
        this.datasource = Injection.providerNavigationDatasource(context);
        nightSelected = Setting.loadNightMode((Activity) context);


    }

    /**
     * Rebinds every category, which builds new inner adapters and so reruns the stored-state
     * lookup for every tool row.
     */
    private void refresh() {
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public NavigationToolAdapter.NavigationToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载Item的布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_item, parent, false);
        return new NavigationToolViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull NavigationToolAdapter.NavigationToolViewHolder holder, int position) {
        //通过position 拿对应的数据对象
        ToolsListEntityService.ToolsEntity toolsItem = toolsItems.get(position);

        holder.getTv_title().setText(toolsItem.getName());
        RecyclerView rv_item = holder.getRv_item();
        // A new inner adapter is made on every bind; the field only keeps the one made for the
        // most recently bound category.
        navigationToolItemAdapter = new NavigationToolAdapter.NavigationToolItemAdapter(toolsItem.getItems());
        rv_item.setLayoutManager(new GridLayoutManager(context, 4,
                RecyclerView.VERTICAL, false));
        rv_item.setAdapter(navigationToolItemAdapter);


    }


    /**
     * The current list is cleared first in both branches. With an empty argument, the adapter
     * stays empty until the callback delivers tools; the request key joins the device id, a fixed
     * separator and the current Unix time in whole seconds.
     */
    public void setList(List<ToolsListEntityService.ToolsEntity> toolsItems) {
        this.toolsItems.clear();
        if (toolsItems.size() < 1) {
            // 传入列表为空时从网络获取
            Consumer<List<ToolsListEntityService.ToolsEntity>> consumer = new Consumer<List<ToolsListEntityService.ToolsEntity>>() {
                @Override
                public void accept(List<ToolsListEntityService.ToolsEntity> toolsEntities) {
                    refresh_Data(toolsEntities);
                }
            };
            Http.getTools(tool.getDeviceId(context) + "#Duoyu#" + System.currentTimeMillis() / 1000, consumer);
        } else {
            this.toolsItems.addAll(toolsItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Called from the Http.getTools callback; appending the list and notifying the adapter are
     * both passed to tool.updateUi together with the Activity.
     */
    private void refresh_Data(List<ToolsListEntityService.ToolsEntity> toolsEntities) {
        tool.updateUi((Activity) context, () -> {
            this.toolsItems.addAll(toolsEntities);
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        return this.toolsItems.size();
    }


    /**
     * 自定义ViewHolder
     */
    class NavigationToolViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private RecyclerView rv_item;

        public NavigationToolViewHolder(View itemView) {
            super(itemView);
            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.rv_item = itemView.findViewById(R.id.rv_item);
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public RecyclerView getRv_item() {
            return rv_item;
        }
    }


    class NavigationToolItemAdapter extends RecyclerView.Adapter<
            NavigationToolItemAdapter.NavigationToolItemAdapterViewHolder> {

        //每项item的数据
        private List<ToolsListEntityService.ToolItem> itemList = new ArrayList<>();

        /**
         * Keeps the caller's list itself, not a copy, so the category and this adapter share one
         * list.
         */
        public NavigationToolItemAdapter(@NotNull List<ToolsListEntityService.ToolItem> toolItems) {
            this.itemList = toolItems;
        }


        @NonNull
        @Override
        public NavigationToolItemAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            //加载Item的布局文件
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_item_log, parent, false);
            return new NavigationToolItemAdapterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NavigationToolItemAdapterViewHolder holder, int position) {
            //通过position 拿对应的数据对象
            ToolsListEntityService.ToolItem entity = itemList.get(position);
            holder.getTv_txt().setText(entity.getName());
            Glide.with(holder.baseView.getContext())
                    .load(entity.getIcon())
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.loading)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.getIv_image());

            //点击添加到导航事件
            holder.ll_add.setOnClickListener(v -> {
                // A hidden iv_add marks the tool as already on the home navigation, so this branch
                // removes it; the icon state, not the datasource, decides which branch runs.
                if (holder.iv_add.getVisibility() != View.VISIBLE) {


                    // The datasource call runs on a new thread; only the broadcast, the icon swap
                    // and the toast go through tool.updateUi.
                    new Thread(() -> {
                        // Entries added from this screen are stored under "1_" plus the tool id,
                        // the same value that insert and find_value use below, so removal deletes
                        // by that value.
                        datasource.valueDel("1_" + entity.getId());
                        tool.updateUi((Activity) context, () -> {

                            Intent intent = new Intent();
                            // This sends the same action and extra as an add does, so a receiver
                            // cannot tell a removal from an addition by the intent alone.
                            intent.setAction("action.add");
                            intent.putExtra("add", "true");
                            context.sendBroadcast(intent);
                            holder.iv_add.setVisibility(View.VISIBLE);
                            holder.iv_select.setVisibility(View.GONE);
                            Toast.makeText(context, "移除成功", Toast.LENGTH_SHORT).show();
                            refresh();
                        });
                    }).start();
                } else {


                    new Thread(() -> {
                        // Allows at most 20 stored entries: a count of 19 still inserts, while a
                        // count of 20 shows the full toast and stores nothing.
                        if (datasource.navigationCount() > 19) {
                            tool.updateUi((Activity) context, () -> Toast.makeText(context, "首页导航栏位置已满", Toast.LENGTH_LONG).show());
                        } else {
                            // Builds the entry from the tool's name, URL and icon and keys it by
                            // "1_" plus the tool id, so later lookups and removals find it.
                            NavigationEntity navigation = new NavigationEntity(entity.getName(),
                                    entity.getUrl(), entity.getIcon(), "1_" + entity.getId(), 0, new Date());
                            // The insert is awaited on this thread, so the broadcast below reloads
                            // the navigation page with the row stored.
                            datasource.insert(navigation).blockingAwait();
                            tool.updateUi((Activity) context, () -> {
                                Intent intent = new Intent();
                                intent.setAction("action.add");
                                intent.putExtra("add", "true");
                                context.sendBroadcast(intent);
                                holder.iv_add.setVisibility(View.GONE);
                                holder.iv_select.setVisibility(View.VISIBLE);
                                Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                                refresh();
                            });
                        }
                    }).start();
                }
            });

            // Each bind queries the datasource on its own thread and switches the row to the added
            // look only when a stored entry is found; nothing here changes the icons when none is
            // found.
            new Thread(() -> {
                if (datasource.find_value("1_" + entity.getId()) != null) {
                    tool.updateUi((Activity) context, () -> {
                        holder.iv_add.setVisibility(View.GONE);
                        holder.iv_select.setVisibility(View.VISIBLE);
                    });
                }
            }).start();

            // The text colour follows the night-mode flag read in the constructor: white in night
            // mode, black otherwise.
            if (nightSelected) {
                holder.getTv_txt().setTextColor(context.getColor(com.peltelor.browser.R.color.white));
            } else {
                holder.getTv_txt().setTextColor(context.getColor(com.peltelor.browser.R.color.black));
            }
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        /**
         * 自定义ViewHolder
         */
        class NavigationToolItemAdapterViewHolder extends RecyclerView.ViewHolder {

            private View baseView;
            private ImageView iv_image;
            private TextView tv_txt;
            /**
             * ll_add is the tap target; iv_add and iv_select are toggled as a pair to show the
             * not-added and added states.
             */
            private LinearLayout ll_add;
            private ImageView iv_add;
            private ImageView iv_select;

            public NavigationToolItemAdapterViewHolder(@NonNull View itemView) {
                super(itemView);
                this.baseView = itemView;
                this.iv_image = itemView.findViewById(R.id.iv_image);
                this.tv_txt = itemView.findViewById(R.id.tv_txt);
                this.ll_add = itemView.findViewById(R.id.ll_add);
                this.iv_add = itemView.findViewById(R.id.iv_add);
                this.iv_select = itemView.findViewById(R.id.iv_select);

            }

            public ImageView getIv_image() {
                return iv_image;
            }

            public TextView getTv_txt() {
                return tv_txt;
            }

            public View getBaseView() {
                return baseView;
            }

            public LinearLayout getLl_add() {
                return ll_add;
            }

            public ImageView getIv_add() {
                return iv_add;
            }

            public ImageView getIv_select() {
                return iv_select;
            }
        }
    }


    @Data
    public static class ToolsItem {
        private int id;
        private String name;
        private List<Item> itemList;
    }

    @Data
    public static class Item {
        private int id;
        private String name;
        private String url;
        private String icon;
    }

}
