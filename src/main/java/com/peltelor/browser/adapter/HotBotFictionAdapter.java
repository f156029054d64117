/*
 * Shows a ranked list of novels, each with a cover, title, heat, status, author and type, plus a
 * rank badge. setItemList replaces the list and redraws every row. onBindViewHolder fills the
 * texts, loads the cover with Glide and rounds its corners, picks a badge image by position, and
 * shows the end-of-list hint only on the last row. A tap passes the item's url to the consumer set
 * through itemClickConsumer, and the constructor's context supplies resources and drawables.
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lombok.Data;

public class HotBotFictionAdapter extends RecyclerView.Adapter<HotBotFictionAdapter.HotBotViewHolder> {
    /**
     * Owned by the adapter: setItemList copies the caller's items into this list.
     */
    private  List<Item> itemList = new ArrayList<>();
    /**
     * May stay null, in which case taps do nothing.
     */
    private Consumer<String> consumer;
    private  Context context;

    public HotBotFictionAdapter(Context context) {
        this.context = context;
    }

    public void itemClickConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }

    public void setItemList(List<Item> items) {

        // The list is cleared and refilled in place, then notifyDataSetChanged rebinds every row.
        this.itemList.clear();
        this.itemList.addAll(items);
       this.notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public HotBotViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_bot_fiction_item, parent, false);
        return new HotBotViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HotBotViewHolder holder, int position) {
        Item item = itemList.get(position);
        holder.getTv_title().setText(item.getTitle());
        holder.getHeat().setText(item.getHeat());

        // Each field gets a fixed label prefix; string concatenation prints a null field as
        // "null".
        holder.getTv_state().setText("状态："+item.getState());
        holder.getTv_author().setText("作者："+item.getAuthor());
        holder.getTv_type().setText("类型："+item.getType());


        // asBitmap makes Glide deliver a Bitmap so it can be wrapped in a RoundedBitmapDrawable.
        // DiskCacheStrategy.ALL caches both the source data and the decoded result.
        Glide.with(holder.getBaseView())
                .asBitmap()
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(holder.getImageView()){
                    @Override
                    protected void setResource(Bitmap resource) {
                        // super shows the plain bitmap first. The next lines replace it with the
                        // rounded version, so the rounded image is what stays on screen.
                        super.setResource(resource);
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(),resource);
                        // The radius is in pixels, so the rounding looks smaller on denser
                        // screens.
                        roundedBitmapDrawable.setCornerRadius(15);
                        holder.getImageView().setImageDrawable(roundedBitmapDrawable);
                    }
                });

        // The consumer field is read at tap time, so a consumer registered after binding still
        // receives the click.
        holder.getBaseView().setOnClickListener(view -> {
           if (consumer != null){
               consumer.accept(item.getUrl());
           }

        });

        // Rank text is position + 1; concatenating with "" keeps setText from treating the int as
        // a resource id.
        holder.tv_top_sort.setText(""+(position+1));

        // Positions 0 and 1 get their own badges, and every position from 2 on shares top_sort01.
        // Every branch sets a drawable, so a recycled row never keeps an old badge.
        if (position == 0){
            holder.getIv_top_sort().setImageDrawable(context.getDrawable(R.drawable.top_sort));
        }else if (position == 1){
            holder.getIv_top_sort().setImageDrawable(context.getDrawable(R.drawable.top_sort02));
        }else {
            holder.getIv_top_sort().setImageDrawable(context.getDrawable(R.drawable.top_sort01));
        }

        //底部提示是否已经加载完成
        if (position == itemList.size()-1){
            // Example: with 5 items, only position 4 shows the hint. The else branch hides it
            // again on recycled rows.
            holder.getTv_hint().setVisibility(View.VISIBLE);
        }else {
            holder.getTv_hint().setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Finds all of the row's views once when the row is inflated; onBindViewHolder reads
     * tv_top_sort directly, because it has no getter.
     */
    class HotBotViewHolder extends RecyclerView.ViewHolder{

        private final View baseView;
        private final TextView tv_title;
        private final TextView heat;
        private final TextView tv_author;
        private final TextView tv_type;
        private final TextView tv_state;
        private final ImageView iv_top_sort;
        private final TextView tv_top_sort;
        private final TextView tv_hint;

        private final ImageView iv_image;

        public HotBotViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            baseView = itemView;
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            heat = itemView.findViewById(R.id.heat);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_state = itemView.findViewById(R.id.tv_state);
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

        public TextView getTv_type() {
            return tv_type;
        }

        public TextView getTv_state() {
            return tv_state;
        }

        public TextView getTv_author() {
            return tv_author;
        }

        public ImageView getIv_top_sort() {
            return iv_top_sort;
        }

        public TextView getTv_hint() {
            return tv_hint;
        }
    }

    @Data
    public static class Item{
        private int id;

        private String url;
        private String icon;
        private String type;
        private String author;
        private String title;
        private String heat;
        private String state;
    }
}
