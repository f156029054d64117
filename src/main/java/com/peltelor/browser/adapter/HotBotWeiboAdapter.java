/*
 * Shows a ranked list of HotBotActivity.Item rows in a RecyclerView, each with its title, heat
 * text and a 1-based rank number whose colour marks the top three. setItemList replaces the
 * adapter's own list and redraws every row. A click on a row hands that item's URL to the consumer
 * set through itemClickConsumer. The last row shows the tv_hint view in place of view1.
 */
package com.peltelor.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.HotBotActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HotBotWeiboAdapter extends RecyclerView.Adapter<HotBotWeiboAdapter.HotBotViewHolder> {
    private Context context;
    private java.util.function.Consumer<String> consumer;
    /**
     * The adapter's own list: setItemList copies the references into it, so later changes to the
     * caller's list are not seen until setItemList is called again.
     */
    private List<HotBotActivity.Item> itemList = new ArrayList<>();

    public HotBotWeiboAdapter(Context context) {
        this.context = context;

    }

    /**
     * Until a consumer is set, row clicks do nothing. The click listeners read this field when the
     * click happens, so setting it after binding still works.
     */
    public void itemClickConsumer(java.util.function.Consumer<String> consumer) {
        this.consumer = consumer;
    }

    public void setItemList(List<HotBotActivity.Item> itemList) {
        // The argument must not be null, because the list is already cleared by the time addAll
        // runs.
        this.itemList.clear();
        this.itemList.addAll(itemList);
        this.notifyDataSetChanged();
    }

    @Override
    public HotBotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_bot_toutiao_item, parent, false);
        return new HotBotViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HotBotViewHolder holder, int position) {
        HotBotActivity.Item data = itemList.get(position);
        holder.getTv_title().setText(data.getTitle());
        holder.getHeat().setText(data.getHeat());

        // A new listener is bound on each bind, so it always captures the item now shown in this
        // recycled holder.
        holder.getBaseView().setOnClickListener(view -> {
            if (consumer != null) {
                consumer.accept(data.getUrl());
            }
        });

        // Every branch sets a colour because holders are recycled: position 0 gets red, 1 gets
        // sort02, 2 gets sort03, and every later row gets sort00.
        if (position == 0) {
            holder.getTv_sort().setTextColor(context.getColor(R.color.red));
        } else if (position == 1) {
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort02));
        } else if (position == 2) {
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort03));
        } else {
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort00));
        }

        // Both views are set on every bind for the same recycling reason. With 5 items, only
        // position 4 shows tv_hint and hides view1.
        if (position == itemList.size() - 1) {
            holder.getTv_hint().setVisibility(View.VISIBLE);
            holder.getView1().setVisibility(View.GONE);
        } else {
            holder.getTv_hint().setVisibility(View.GONE);
            holder.getView1().setVisibility(View.VISIBLE);
        }
        // The rank shown is position plus one, so position 0 displays "1".
        holder.getTv_sort().setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class HotBotViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;
        private final TextView tv_title;
        private final View baseView;
        private final TextView heat;
        private final TextView tv_sort;
        private final TextView tv_hint;
        private final View view1;

        public HotBotViewHolder(View itemView) {
            super(itemView);
            this.baseView = itemView;
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            this.heat = itemView.findViewById(R.id.heat);
            this.tv_sort = itemView.findViewById(R.id.tv_sort);
            this.tv_hint = itemView.findViewById(R.id.tv_hint);
            this.view1 = itemView.findViewById(R.id.view1);
        }

        public ImageView getImageView() {
            return iv_image;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public View getBaseView() {
            return baseView;
        }

        public TextView getHeat() {
            return heat;
        }

        public TextView getTv_sort() {
            return tv_sort;
        }

        public TextView getTv_hint() {
            return tv_hint;
        }

        public View getView1() {
            return view1;
        }
    }
}
