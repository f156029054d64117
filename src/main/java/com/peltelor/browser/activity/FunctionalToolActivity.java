/*
 * Shows a two-pane tool catalogue: a vertical list of tool categories fetched over HTTP, and a
 * four-column grid of the tools in the selected category. onCreate sets up both RecyclerViews and
 * then calls initData. Its callback wraps each category in a ToolsItem, marks only the first one
 * selected, fills the list adapter and shows that first category's tools in the grid. Tapping a
 * category clears every selection flag, sets the tapped one and replaces the grid contents.
 * Tapping a tool opens its URL through ActivityCollector and reports its id for statistics. A
 * loading view stays up until the fetch returns, and an empty result shows the no-data view
 * instead.
 */
package com.peltelor.browser.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltelor.browser.ActivityCollector;
import com.peltelor.browser.R;
import com.peltelor.browser.bean.dto.ToolsListEntityService;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lombok.Data;

public class FunctionalToolActivity extends AppCompatActivity {
    private static final String TAG = FunctionalToolActivity.class.getSimpleName();
    /**
     * Static reference to the most recently created instance, assigned in onCreate and readable
     * from other classes.
     */
    public static FunctionalToolActivity functionalToolActivity;

    /**
     * Category list adapter; its selection state decides which tools toolItemAdapter shows.
     */
    private ListAdapter listAdapter;

    private ToolItemAdapter toolItemAdapter;

    private LinearLayout ll_loading;
    private ImageView iv_loading;

    private LinearLayout ll_no_data;
    private LinearLayout ll_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above the layout extends under a transparent status bar; setStatusBarColor
        // is not available below that level, hence the guard.
        if (Build.VERSION.SDK_INT>=21){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_functional_tool_layout);
        functionalToolActivity = this;

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        ll_loading = findViewById(R.id.ll_loading);
        iv_loading = findViewById(R.id.iv_loading);

        // Glide plays the loading drawable in the spinner, which stays visible until initData's
        // callback hides it.
        Glide.with(FunctionalToolActivity.this).load(R.drawable.loading).into(iv_loading);

        listAdapter = new ListAdapter();

        ll_no_data = findViewById(R.id.ll_no_data);
        ll_data = findViewById(R.id.ll_data);

        {
            RecyclerView rv_list = findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(FunctionalToolActivity.this));
            rv_list.setAdapter(listAdapter);
        }
        {
            toolItemAdapter = new ToolItemAdapter();
            RecyclerView rv_item = findViewById(R.id.rv_item);
            // Four cells per row in the tool grid.
            rv_item.setLayoutManager(new GridLayoutManager(FunctionalToolActivity.this, 4, RecyclerView.VERTICAL, false));
            rv_item.setAdapter(toolItemAdapter);
        }

        // Both adapters must exist before this call, because its callback writes into both of
        // them.
        initData();

    }

    private void initData() {
        ll_loading.setVisibility(View.VISIBLE);
        // The request key is the device id, a literal separator and the current Unix time in whole
        // seconds; for example, 12345678 ms gives a suffix of 12345.
        Http.getTools(tool.getDeviceId(this) + "#Duoyu#" + System.currentTimeMillis() / 1000, new Consumer<List<ToolsListEntityService.ToolsEntity>>() {
            @Override
            public void accept(List<ToolsListEntityService.ToolsEntity> toolsEntities) {
                // Builds the wrapper list in the callback. Views are touched only inside
                // runOnUiThread below, so the update runs on the main thread whichever thread Http
                // calls back on.
                List<FunctionalToolActivity.ToolsItem> list = new ArrayList<>();
                for (int i = 0; i < toolsEntities.size(); i++) {
                    FunctionalToolActivity.ToolsItem item = new FunctionalToolActivity.ToolsItem();
                    item.setToolsEntity(toolsEntities.get(i));
                    // Only index 0 starts selected, which matches the grid being filled from
                    // toolsEntities.get(0) below; three categories give the flags true, false,
                    // false.
                    if (i == 0) {
                        item.setSelect(true);
                    }else{
                        item.setSelect(false);
                    }
                    list.add(item);
                }
                runOnUiThread(() -> {
                    ll_loading.setVisibility(View.GONE);
                    // With zero categories the no-data view is shown and both adapters are left
                    // untouched. This check also keeps the get(0) below from running on an empty
                    // list.
                    if (list.size() < 1) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_data.setVisibility(View.GONE);
                        return;
                    }
                    ll_data.setVisibility(View.VISIBLE);
                    listAdapter.setItemList(list);
                    // The grid starts with the first category's tools, in step with the selected
                    // row.
                    toolItemAdapter.setItemList(toolsEntities.get(0).getItems());
                });
            }
        });
    }


    /**
     * Adapter for the category column. A selected row shows its name in bold with the marker
     * visible; any other row uses normal weight with the marker hidden.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListAdapterViewHolder> {
        private List<FunctionalToolActivity.ToolsItem> itemList = new ArrayList<>();

        /**
         * Appends to the existing rows rather than replacing them, then redraws the whole list.
         */
        public void setItemList(List<FunctionalToolActivity.ToolsItem> itemList) {
            this.itemList.addAll(itemList);
            this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.functional_tool_list, parent, false);
            return new ListAdapterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ListAdapterViewHolder holder, int position) {
            FunctionalToolActivity.ToolsItem item = itemList.get(position);

            holder.getTv_txt().setText(item.getToolsEntity().getName());

            // Both branches set the typeface and the marker visibility, because a recycled holder
            // keeps whatever its previous row left.
            if(item.select){
                holder.getVi_select().setVisibility(View.VISIBLE);
                Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                holder.getTv_txt().setTypeface(typeface);
            }else{
                Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                holder.getTv_txt().setTypeface(typeface);
                holder.getVi_select().setVisibility(View.GONE);
            }

            // The listener captures this position's item. On a tap the grid is reloaded first,
            // then all flags are cleared and the tapped one is set, so exactly one row is selected
            // before the full redraw.
            holder.getBaseView().setOnClickListener(view -> {
                toolItemAdapter.setItemList(item.getToolsEntity().getItems());

                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setSelect(false);
                }

                item.setSelect(true);
                this.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }


        /**
         * Looks up the row's views once at creation and caches them for binding.
         */
        class ListAdapterViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_txt;
            private View vi_select;

            private View baseView;

            public ListAdapterViewHolder(@NonNull View itemView) {
                super(itemView);
                baseView = itemView;

                tv_txt = itemView.findViewById(R.id.tv_txt);
                vi_select = itemView.findViewById(R.id.vi_select);
            }

            public TextView getTv_txt() {
                return tv_txt;
            }

            public View getBaseView() {
                return baseView;
            }

            public View getVi_select() {
                return vi_select;
            }
        }
    }

    /**
     * Adapter for the tool grid; each cell shows a name and a circle-cropped icon.
     */
    class ToolItemAdapter extends RecyclerView.Adapter<ToolItemAdapter.ToolItemAdapterViewHolder> {
        private List<ToolsListEntityService.ToolItem> itemList = new ArrayList<>();

        /**
         * Replaces the whole list with clear and then addAll, so switching categories never mixes
         * old and new tools.
         */
        public void setItemList(List<ToolsListEntityService.ToolItem> itemList) {
            this.itemList.clear();
            this.itemList.addAll(itemList);
            this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ToolItemAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.functional_tool_item_log, parent, false);
            return new ToolItemAdapterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ToolItemAdapterViewHolder holder, int position) {
            ToolsListEntityService.ToolItem item = itemList.get(position);
            holder.getTv_txt().setText(item.getName());

            // The icon loads from the item's icon value. The loading drawable shows meanwhile and
            // default_ shows on failure; the result is centred and cropped to a circle.
            Glide.with(holder.baseView.getContext())
                    .load(item.getIcon())
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.default_)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.getIv_image());

            // A tap opens the tool's URL and then sends a statistics report with the id converted
            // to a string.
            holder.getBaseView().setOnClickListener(view -> {
                setIntent(item.getUrl());
                toolStatistics(""+item.getId());
            });
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        class ToolItemAdapterViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_image;
            private TextView tv_txt;

            private View baseView;

            public ToolItemAdapterViewHolder(@NonNull View itemView) {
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
     * Sends a usage report with the tool id, the app version code, the stored user token and a
     * device/time key built as in initData. Any exception is printed and swallowed, so a failed
     * report never interrupts the navigation that has already started.
     */
    private void toolStatistics(String id){
        try {
            String token = tool.spGetUserInfo(FunctionalToolActivity.this, "token");
            String random = tool.getDeviceId(FunctionalToolActivity.this) + "#Duoyu#" + System.currentTimeMillis() / 1000;

            Http.toolStatistics(""+id,""+tool.getVersionCode(getBaseContext()),token,random);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes the URL to ActivityCollector.urlSkip, with this activity as the context.
     */
    private void setIntent(String url){
        ActivityCollector.urlSkip(url, FunctionalToolActivity.this);
    }

    @Data
    public static class ToolsItem{
        private ToolsListEntityService.ToolsEntity ToolsEntity;
        private boolean select;
    }

    /**
     * Creates the SDK API object from the given context and app id, and returns whether its app is
     * installed on the device.
     */
    public static boolean isWeixinAvilible(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        return api.isWXAppInstalled();
    }

}
