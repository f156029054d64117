/*
 * Lists HotBotActivity.Item entries as ranked title rows in a RecyclerView. setItemList copies a
 * new list into the adapter and rebinds everything, and onCreateViewHolder inflates
 * hot_bot_rg_item with a holder that caches its views. onBindViewHolder sets the title, colours
 * the rank number by position, and on the final row shows the hint view while hiding view1, doing
 * the reverse on all other rows. A tap passes the entry's url to the consumer registered through
 * itemClickConsumer.
 */
package com.peltelor.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.HotBotActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HotBotRGAdapter extends RecyclerView.Adapter<HotBotRGAdapter.HotBotViewHolder> {
    /**
     * Holds copies of the entry references made by setItemList; the caller's list is not kept.
     */
    private List<HotBotActivity.Item> itemList = new ArrayList<>();
    private Context context;
    /**
     * Null until itemClickConsumer is called; the click handler checks for null, so taps before
     * then are ignored.
     */
    private Consumer<String> consumer;

    public HotBotRGAdapter(Context context) {
        this.context = context;
    }

    public void itemClickConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    /**
     * Clears, copies, then requests a full rebind; passing an empty list leaves the view with no
     * rows.
     */
    public void setItemList(List<HotBotActivity.Item> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotBotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_bot_rg_item, parent, false);
        return new HotBotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotBotViewHolder holder, int position) {
        HotBotActivity.Item item = itemList.get(position);
        holder.getTv_title().setText(item.getTitle());
        // Captures the item for this position at bind time, while the consumer is looked up only
        // when the row is tapped.
        holder.getBaseView().setOnClickListener(v -> {
            if (consumer != null) {
                consumer.accept(item.getUrl());
            }
        });
        // Rank colours: red for the first row, sort02 for the second, sort03 for the third, sort00
        // for all others. Every branch sets a colour because a recycled holder would otherwise
        // keep the colour of its previous position.
        if (position == 0) {
            holder.getTv_sort().setTextColor(context.getColor(R.color.red));
        } else if (position == 1) {
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort02));
        } else if (position == 2) {
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort03));
        } else {
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort00));
        }

        // On the final row the hint shows and view1 hides; every other row gets the opposite. Both
        // views are set in each branch so reused holders stay consistent: with 3 items, only
        // position 2 shows the hint.
        if (position == itemList.size() - 1) {
            holder.getTv_hint().setVisibility(View.VISIBLE);
            holder.getView1().setVisibility(View.GONE);
        } else {
            holder.getTv_hint().setVisibility(View.GONE);
            holder.getView1().setVisibility(View.VISIBLE);
        }
        // Parenthesised addition yields the 1-based rank, so position 0 shows "1".
        holder.getTv_sort().setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Finds each child view once when the holder is built, so binding does no view lookups.
     */
    class HotBotViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;
        private final TextView tv_title;
        private final View baseView;
        private final TextView heat;
        private final TextView tv_sort;
        private final TextView tv_hint;
        private final View view1;

        public HotBotViewHolder(@NonNull View itemView) {
            super(itemView);
            baseView = itemView;
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            heat = itemView.findViewById(R.id.heat);
            tv_sort = itemView.findViewById(R.id.tv_sort);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            view1 = itemView.findViewById(R.id.view1);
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
