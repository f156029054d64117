/*
 * Shows a ranked list of hot-search items, each with a title, heat text and a rank number starting
 * at 1. setItemList replaces the whole list and redraws every row. onBindViewHolder colours the
 * rank by position and shows a footer hint only on the last row. A tap hands the item's URL to the
 * consumer registered through itemClickConsumer, and the constructor's context supplies the
 * colours.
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HotBotBaiduAdapter extends RecyclerView.Adapter<HotBotBaiduAdapter.HotBotViewHolder> {


    /**
     * Owned by the adapter: setItemList copies the caller's items in, so later changes to the
     * caller's list object are not seen here.
     */
    private  List<HotBotActivity.Item> itemList = new ArrayList<>();
    /**
     * May stay null, in which case taps do nothing.
     */
    private Consumer<String> consumer;
    private  Context context;

    public HotBotBaiduAdapter(Context context) {
        this.context = context;
    }

    public void itemClickConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    public void setItemList(List<HotBotActivity.Item> items) {

        // Clearing and re-adding keeps the same list object. notifyDataSetChanged then rebinds
        // every row, because no finer change is reported.
        this.itemList.clear();
        this.itemList.addAll(items);
        this.notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public HotBotViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_bot_baidu_item, parent, false);
        return new HotBotViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HotBotViewHolder holder, int position) {
        HotBotActivity.Item item = itemList.get(position);
        holder.getTv_title().setText(item.getTitle());
        holder.getHeat().setText(item.getHeat());

        // The consumer field is read at tap time, not at bind time, so a consumer registered after
        // binding still receives the click.
        holder.getBaseView().setOnClickListener(view -> {
           if (consumer != null){
               consumer.accept(item.getUrl());
           }

        });

        // The top three ranks get their own colours. Every branch sets a colour, so a recycled
        // holder never keeps the colour of its previous position.
        if (position == 0){
            holder.getTv_sort().setTextColor(context.getColor(R.color.red));
        }else if (position == 1){
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort02));
        }else if (position == 2){
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort03));
        }else {
            holder.getTv_sort().setTextColor(context.getColor(R.color.sort00));
        }

        // Example: with 10 items, only position 9 shows the hint and hides view1. Both branches
        // set visibility, for the same recycling reason.
        if (position == itemList.size() -1){
            holder.getTv_hint().setVisibility(View.VISIBLE);
            holder.getView1().setVisibility(View.GONE);
        }else {
            holder.getTv_hint().setVisibility(View.GONE);
            holder.getView1().setVisibility(View.VISIBLE);
        }


        // Concatenating with "" turns the int into text, because setText with a bare int would be
        // read as a string resource id. Position 0 shows "1".
        holder.getTv_sort().setText(""+(position+1));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Finds all of the row's views once when the row is inflated.
     */
    class HotBotViewHolder extends RecyclerView.ViewHolder{

        private final View baseView;
        private final TextView tv_title;
        private final TextView heat;
        private final TextView tv_sort;
        private final TextView tv_hint;
        private final ImageView iv_image;
        private final View view1;

        public HotBotViewHolder(@NonNull @NotNull View itemView) {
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
