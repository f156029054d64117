/*
 * Renders a vertical list of sections, where each row shows a title, an optional jump link and a
 * nested three-column grid of icon links. setList copies entries into the adapter's own list and
 * redraws everything, and each bind builds a fresh inner grid adapter from that section's items. A
 * tap on a link with a non-empty URL stores it in WebActivity's static web_url and is_update
 * fields and then starts WebActivity, while an empty URL only shows a toast. ToolsItem and Item
 * are Lombok data holders for a named group of links.
 */
package com.peltelor.browser.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltelor.browser.R;
import com.peltelor.browser.activity.WebActivity;
import com.peltelor.browser.bean.dto.WebListEntityService;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class ChoicenessWebAdapter extends RecyclerView.Adapter<ChoicenessWebAdapter.NavigationToolViewHolder> {

    /**
     * Owned by the adapter, because setList copies into it, so later changes to the caller's list
     * do not show until setList runs again.
     */
    private List<WebListEntityService.WebEntity> toolsItems = new ArrayList<>();
    /**
     * Replaced on every bind, so it holds only the adapter of the row bound most recently.
     */
    private ChoicenessItemAdapter choicenessItemAdapter;
    private NavigationDatasource datasource;
    private Context context;
    private boolean nightSelected;
    private int state = 0;

    /**
     * Leaves context null, so a click that starts WebActivity or shows a toast would throw; links
     * need the two-argument constructor.
     */
    public ChoicenessWebAdapter() {

    }

    /**
     * The context is cast to Activity here and in refresh_Data, so a non-Activity Context throws
     * ClassCastException.
     */
    public ChoicenessWebAdapter(Context context, int state) {
        this.context = context;
        this.datasource = Injection.providerNavigationDatasource(context);
        this.nightSelected = Setting.loadNightMode((Activity) context);
        this.state = state;
    }

    /**
     * A whole-list notify, so every visible row rebinds and rebuilds its inner grid.
     */
    private void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChoicenessWebAdapter.NavigationToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choiceness_item, parent, false);
        return new ChoicenessWebAdapter.NavigationToolViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChoicenessWebAdapter.NavigationToolViewHolder holder, int position) {
        WebListEntityService.WebEntity webEntity = toolsItems.get(position);
        holder.getTv_title().setText(webEntity.getName());
        RecyclerView rv_item = holder.getRv_item();

        // A new inner adapter and layout manager on each bind ensure that a recycled holder never
        // keeps the items of the section it showed before.
        choicenessItemAdapter = new ChoicenessItemAdapter(webEntity.getItems());
        rv_item.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        rv_item.setAdapter(choicenessItemAdapter);
        // Only a null URL hides the jump link; an empty string keeps it visible, and tapping it
        // falls to the toast branch below.
        if (webEntity.getUrl() == null) {
            holder.getTv_jl().setVisibility(View.GONE);
        } else {
            holder.getTv_jl().setVisibility(View.VISIBLE);
            holder.getTv_jl().setOnClickListener(v -> {
                if (webEntity.getUrl() != null && webEntity.getUrl().length() >= 1) {
                    // This link passes the URL to WebActivity only through the static fields; no
                    // intent extra is set, unlike the grid items.
                    WebActivity.web_url = webEntity.getUrl();
                    WebActivity.is_update = true;
                    Intent intent = new Intent();
                    intent.setClass(context, WebActivity.class);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "url地址为空", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Replaces the content rather than appending; passing null makes addAll throw
     * NullPointerException after the list has already been cleared.
     */
    public void setList(List<WebListEntityService.WebEntity> webEntityList) {
        toolsItems.clear();
        toolsItems.addAll(webEntityList);
        refresh();
    }

    @SuppressLint("SetTextI18n")
    private void refresh_Data(List<WebListEntityService.WebEntity> webEntityList) {
        if (webEntityList.size() < 1) return;
        tool.updateUi((Activity) context, () -> {
            toolsItems.addAll(webEntityList);
            refresh();
        });
    }

    @Override
    public int getItemCount() {
        return toolsItems.size();
    }

    class NavigationToolViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_jl;
        private RecyclerView rv_item;

        /**
         * Looks up the three child views once, so bind does no repeated findViewById calls.
         */
        public NavigationToolViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_jl = itemView.findViewById(R.id.tv_jl);
            rv_item = itemView.findViewById(R.id.rv_item);
        }

        public TextView getTv_jl() {
            return tv_jl;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public RecyclerView getRv_item() {
            return rv_item;
        }
    }

    /**
     * An inner, non-static class, so its click handler uses the outer adapter's context to start
     * activities and show toasts.
     */
    class ChoicenessItemAdapter extends RecyclerView.Adapter<ChoicenessItemAdapter.NavigationToolItemAdapterViewHolder> {

        private List<WebListEntityService.WebItem> itemList = new ArrayList<>();


        /**
         * Keeps the caller's list by reference without copying it; a null list would make
         * getItemCount throw.
         */
        public ChoicenessItemAdapter(List<WebListEntityService.WebItem> webEntity) {
            itemList = webEntity;
        }

        @NonNull
        @Override
        public NavigationToolItemAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choiceness_item_log, parent, false);
            return new NavigationToolItemAdapterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NavigationToolItemAdapterViewHolder holder, int position) {
            WebListEntityService.WebItem webItem = itemList.get(position);
            holder.getTv_txt().setText(webItem.getName());
            // Shows the loading drawable until the icon arrives, or default_ if loading fails; the
            // image is fitted inside the view and then cropped to a circle.
            Glide.with(holder.getBaseView().getContext())
                    .load(webItem.getIcon())
                    .placeholder(R.drawable.loading)//图片加载出来前，显示的图片
                    .error(R.drawable.default_)//图片加载失败后，显示的图片
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.getIv_image());

            // Uses the same non-empty URL rule as the jump link, but also puts the URL into the
            // intent as the "key_searching_url" extra alongside the static fields.
            holder.getBaseView().setOnClickListener(v -> {
                if (webItem.getUrl() != null && webItem.getUrl().length() >= 1) {
                    WebActivity.web_url = webItem.getUrl();
                    WebActivity.is_update = true;
                    Intent intent = new Intent();
                    intent.putExtra("key_searching_url", webItem.getUrl());
                    intent.setClass(context, WebActivity.class);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "url地址为空", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        class NavigationToolItemAdapterViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_txt;
            private ImageView iv_image;
            private View baseView;

            public NavigationToolItemAdapterViewHolder(@NonNull View itemView) {
                super(itemView);
                baseView = itemView;
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_txt = itemView.findViewById(R.id.tv_txt);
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
        }
    }


    /**
     * Lombok generates getters, setters, equals, hashCode and toString; ToolsItem names a group of
     * Item links through id, name and itemList.
     */
    @Data// 由lombok添加 set/get 方法
    public static class ToolsItem {
        private int id;
        private String name;
        private List<Item> itemList;
    }

    /**
     * One link entry with the same id, name, url and icon fields, all generated as Lombok
     * accessors.
     */
    @Data
    public static class Item {
        private int id;
        private String name;
        private String url;
        private String icon;
    }


}
