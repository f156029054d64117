/*
 * Turns a list of film entries into ranked rows of a RecyclerView. setItemList replaces the
 * adapter's own list and rebinds every row. onCreateViewHolder inflates hot_bot_film_item, and the
 * holder looks up each child view once. onBindViewHolder fills in the texts, loads the icon
 * through Glide as a rounded bitmap, sets the rank number and badge, and shows the hint view only
 * on the final row. Tapping a row passes that entry's url to the consumer registered with
 * itemClickConsumer.
 */
package com.peltelor.browser.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.peltelor.browser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lombok.Data;

public class HotBotFilmAdapter extends RecyclerView.Adapter<HotBotFilmAdapter.HotBotViewHolder> {
    /**
     * Owned by the adapter: setItemList copies the entries in, so later changes to the caller's
     * list do not reach the rows until setItemList is called again.
     */
    private List<Item> itemList = new ArrayList<>();
    private Context context;
    /**
     * Stays null until itemClickConsumer is called, and taps are ignored until then.
     */
    private Consumer<String> consumer;

    public HotBotFilmAdapter(Context context) {
        this.context = context;
    }

    public void itemClickConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    /**
     * Clears first, then copies, then has RecyclerView rebind every row, because this notification
     * carries no finer change detail; an empty list leaves zero rows.
     */
    public void setItemList(List<Item> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HotBotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the inflater from attaching the row to the parent, because
        // RecyclerView attaches it itself; the parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_bot_film_item, parent, false);
        return new HotBotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotBotViewHolder holder, int position) {
        Item item = itemList.get(position);
        holder.getTv_title().setText(item.getTitle());
        holder.getHeat().setText(item.getHeat());
        // The icon is requested as a Bitmap so the target below can wrap it in a drawable;
        // DiskCacheStrategy.ALL caches both the source data and the decoded data on disk.
        Glide.with(holder.getBaseView())
                .asBitmap()
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.getImageView()) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(20);
                        holder.getImageView().setImageDrawable(circularBitmapDrawable);
                    }
                });
        holder.getTv_actor().setText(item.getActor());
        holder.getTv_area().setText(item.getArea());
        holder.getTv_type().setText(item.getType());
        // The lambda captures this bind's item, so the url sent is the one for the row's current
        // content. The consumer is read at tap time, so a consumer set after binding still
        // receives taps.
        holder.getBaseView().setOnClickListener(v -> {
            if (consumer != null) {
                consumer.accept(item.getUrl());
            }
        });
        // Java evaluates this left to right: for position 0, 0 + 1 = 1 comes first and only then
        // the text "1", so ranks start at 1.
        holder.tv_top_sort.setText(position + 1 + "");
        // First row gets top_sort, second top_sort02, and every later row top_sort01. Every branch
        // sets a drawable, because a recycled holder would otherwise keep its previous badge.
        if (position == 0) {
            holder.getIv_top_sort().setImageDrawable(context.getDrawable(R.drawable.top_sort));
        } else if (position == 1) {
            holder.getIv_top_sort().setImageDrawable(context.getDrawable(R.drawable.top_sort02));
        } else {
            holder.getIv_top_sort().setImageDrawable(context.getDrawable(R.drawable.top_sort01));
        }
        // Both branches set visibility so that a holder reused from the final row does not keep
        // its hint; with 5 items, only position 4 shows it.
        if (position == itemList.size() - 1) {
            holder.getTv_hint().setVisibility(View.VISIBLE);
        } else {
            holder.getTv_hint().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Data
    public static class Item {
        private int id;
        private String url;
        private String icon;
        private String area;
        private String type;
        private String actor;
        private String title;
        private String heat;
    }

    /**
     * Resolves every child view once when the holder is created, so binding never searches the row
     * layout again.
     */
    class HotBotViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_image;
        private final TextView tv_title;
        private final View baseView;
        private final TextView heat;
        private final TextView tv_actor;
        private final TextView tv_type;
        private final TextView tv_area;
        private final ImageView iv_top_sort;
        private final TextView tv_top_sort;
        private final TextView tv_hint;

        public HotBotViewHolder(@NonNull View itemView) {
            super(itemView);
            baseView = itemView;
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            heat = itemView.findViewById(R.id.heat);
            tv_area = itemView.findViewById(R.id.tv_area);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_actor = itemView.findViewById(R.id.tv_actor);
            iv_top_sort = itemView.findViewById(R.id.iv_top_sort);
            tv_top_sort = itemView.findViewById(R.id.tv_top_sort);
            tv_hint = itemView.findViewById(R.id.tv_hint);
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

        public TextView getTv_actor() {
            return tv_actor;
        }

        public TextView getTv_type() {
            return tv_type;
        }

        public TextView getTv_area() {
            return tv_area;
        }

        public ImageView getIv_top_sort() {
            return iv_top_sort;
        }

        public TextView getTv_hint() {
            return tv_hint;
        }
    }
}
