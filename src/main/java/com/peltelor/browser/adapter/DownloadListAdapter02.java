/*
 * Shows a fixed list of four file categories, each with its own icon, and on a tap opens the
 * system document picker filtered for that category. The constructor fills the list once through
 * initData, so getItemCount always returns four. onBindViewHolder uses each item's id to choose
 * both the icon and a MIME filter string. openFileManager turns that string into a picker Intent
 * and starts it from the context passed to the constructor.
 */
package com.peltelor.browser.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class DownloadListAdapter02 extends RecyclerView.Adapter<DownloadListAdapter02.ViewHolder> {

    /**
     * Filled only by initData during construction and not changed afterwards; list order is
     * display order.
     */
    private final List<Item> downloadItemList = new ArrayList<>();
    private Context mContext;

    public DownloadListAdapter02(Context context) {
        this.mContext = context;

        initData();

    }

    /**
     * Ids 1 to 4 are the keys that onBindViewHolder matches to pick both the icon and the MIME
     * filter, so a new category needs a branch in both places.
     */
    private void initData() {
        Item item = new Item();
        item.setId(1);
        item.setTitle("图片");

        Item item2 = new Item();
        item2.setId(2);
        item2.setTitle("文档");

        Item item3 = new Item();
        item3.setId(3);
        item3.setTitle("压缩文件");

        Item item4 = new Item();
        item4.setId(4);
        item4.setTitle("其他文件");

        // Position 0 holds id 1, position 1 holds id 2, and so on.
        downloadItemList.add(item);
        downloadItemList.add(item2);
        downloadItemList.add(item3);
        downloadItemList.add(item4);
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.download02_item_log, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        Item item = downloadItemList.get(position);
        holder.getTv_txt().setText(item.getTitle());
        // An id outside 1 to 4 sets no image, so the view keeps whatever the layout or an earlier
        // bind put there.
        if (item.getId() == 1) {
            holder.getIv_image().setImageResource(R.drawable.file01);
        }

        if (item.getId() == 2) {
            holder.getIv_image().setImageResource(R.drawable.file02);
        }

        if (item.getId() == 3) {
            holder.getIv_image().setImageResource(R.drawable.file03);
        }

        if (item.getId() == 4) {
            holder.getIv_image().setImageResource(R.drawable.file04);
        }


        // The lambda captures this position's item and replaces any earlier listener on the
        // holder, so a recycled row acts only for the item it now shows.
        holder.baseView.setOnClickListener(view -> {

            if (item.getId() == 1) {
                openFileManager("image/*");
            }

            if (item.getId() == 2) {
                // Semicolon-separated filters are split by openFileManager into several MIME
                // types.
                openFileManager("text/*;application/*");
            }

            if (item.getId() == 3) {
                openFileManager("application/zip;audio/x-pn-realaudio;7z/*");
            }

            if (item.getId() == 4) {
                // Matches any type, so this category shows every openable file.
                openFileManager("*/*");
            }

        });

    }

    private void openFileManager(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (type.contains(";")) {
            // A broad base type lets the extra list, not the single type, decide what the picker
            // offers.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, type.split(";"));
        } else {
            intent.setType(type);
        }
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return downloadItemList.size();
    }


    @Data
    class Item {
        private int id;
        private String title;
    }

    /**
     * Looks up the title and icon views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final View baseView;
        private final TextView tv_txt;
        private final ImageView iv_image;

        public View getBaseView() {
            return baseView;
        }

        public TextView getTv_txt() {
            return tv_txt;
        }

        public ImageView getIv_image() {
            return iv_image;
        }

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            baseView = itemView;
            tv_txt = itemView.findViewById(R.id.tv_txt);
            iv_image = itemView.findViewById(R.id.iv_image);

        }
    }

}
