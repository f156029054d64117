/*
 * Shows browser-history entries in a RecyclerView, each row with a title and a round icon. As a
 * ListAdapter it keeps no list field: it reads rows from the last list submitted to it, and
 * HistoryEntityDiffCallback decides which rows change between lists. Each bind falls back to the
 * URL when the title is empty. Glide then loads the icon from the entity's stored location, with a
 * default image shown while loading and on failure.
 */
package com.peltelor.browser.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;

import org.jetbrains.annotations.NotNull;

import java.util.function.Consumer;

public class HistoryLogAdapter extends ListAdapter<BrowserHistoryEntity, HistoryLogAdapter.HistoryViewHolder> {

    private static final String TAG = "HistoryLogAdapter";
    private Consumer<String> itemClick;

    public HistoryLogAdapter() {
        super(new HistoryEntityDiffCallback());
    }

    @NonNull
    @NotNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_history_log_item, parent, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HistoryViewHolder holder, int position) {

        // getItem reads from the list most recently submitted to the ListAdapter.
        BrowserHistoryEntity entity = getItem(position);
        String title = entity.getTitle();

        // Example: a null or empty title makes the row show the entity's URL instead.
        if (title == null || title.isEmpty()) title = entity.getUrl();

        holder.getTextView().setText(title);
        Log.d(TAG, "title -- "+title+" ---  ico "+entity.getIcoLocation());
        System.out.println("entity.getIcoLocation()-----------"+entity.getIcoLocation());

        // Using the same default drawable as placeholder and error makes rows with no icon, or a
        // failed load, look alike. CircleCrop then crops the loaded image to a circle.
        Glide.with(holder.baseView.getContext())
                .load(entity.getIcoLocation())
                .placeholder(R.drawable.default_)
                .error(R.drawable.default_)
                .centerInside()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.getImageView());

        // The colour is set on every bind, so a recycled row always shows the standard text
        // colour.
        holder.getTextView().setTextColor(holder.baseView.getContext().getColor(R.color.txt_color));


        holder.getBaseView().setOnClickListener(view -> {
        });

    }


    public void setItemClick(Consumer<String> itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Holds the row's title and icon views, found once when the row is inflated.
     */
    static  class HistoryViewHolder extends RecyclerView.ViewHolder{

        private final View baseView;
        private final TextView tx;
        private final ImageView iv;

        public HistoryViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            baseView = itemView;
            tx = itemView.findViewById(R.id.tv_txt);
            iv = itemView.findViewById(R.id.iv_item);
        }

        public TextView getTextView() {
            return tx;
        }

        public ImageView getImageView() {
            return iv;
        }

        public View getBaseView() {
            return baseView;
        }
    }
}
