/*
 * Shows navigation entries in a list, each with a title, a round icon and a delete button, and
 * switches the whole list between a normal mode and an edit mode. Callers fill the list through
 * clearAndAddData or addItem and register itemClick and delConsumer, and onBindViewHolder wires
 * each row's taps to those callbacks. A long press on any row sets the shared isEdit flag and
 * rebinds every row, which shows the delete buttons and stops rows from opening URLs until
 * setIsEdit(false) is called. Rows with a null URL or id -1 never open and never show a delete
 * button.
 */
package com.peltelor.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BasePopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.navigation.NavigationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * 导航页面底部adapter
 */
public class NavigationMoreAdapter extends RecyclerView.Adapter<NavigationMoreAdapter.NavigationViewHolder> {

    //每项item的数据
    private List<NavigationEntity> itemList = new ArrayList<>();
    //item项的点击事件
    private Consumer<String> itemClick;

    /**
     * Receives the entity whose delete button was tapped; the adapter does not remove it from
     * itemList itself, so the callback has to update the data, for example through
     * clearAndAddData.
     */
    private Consumer<NavigationEntity> delConsumer;
    private Context context;
    private BasePopupView xPopup;

    /**
     * Shared by all rows: when true, row taps are ignored and delete buttons are shown; it is set
     * by a long press or by setIsEdit, and each change is followed by a full rebind.
     */
    private boolean isEdit = false;

    public NavigationMoreAdapter(Context context) {
        this.context = context;
    }

    public void delConsumer(Consumer<NavigationEntity> delConsumer) {
        this.delConsumer = delConsumer;
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载Item的布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_navigation_log_item, parent, false);
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationViewHolder holder, int position) {
        //通过position 拿对应的数据对象
        NavigationEntity entity = itemList.get(position);
        // The icon is loaded only for entries with a URL. Entries with a null URL get an empty icon.
        //恢复编辑图标
        holder.getIv_del().setVisibility(View.GONE);
        holder.getTv_txt().setText(entity.getTitle());
        if (entity.getUrl() != null) {
            Glide.with(holder.getBaseView())
                    .load(entity.getIcon())
                    .error(R.drawable.default_)
                    .centerInside()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_image);
        } else {
            // Clearing cancels any icon request still pending on this reused holder, so an icon
            // meant for an earlier entry cannot arrive after the image has been emptied.
            Glide.with(holder.getBaseView()).clear(holder.iv_image);
            holder.iv_image.setImageDrawable(null);
        }
        // item项的点击事件
        holder.getBaseView().setOnClickListener((v) -> {
            // In edit mode a row tap does nothing; only the delete button reacts.
            if (isEdit) {
                return;
            }
            if (entity.getUrl() != null && entity.getId() != -1) {
                if (itemClick != null)
                    itemClick.accept(entity.getUrl());
            }
        });


        //删除item的点击事件
        holder.getIv_del().setOnClickListener((v) -> {
            if (delConsumer != null) delConsumer.accept(entity);
        });

        //长按事件
        holder.getBaseView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                System.out.println("-------------长按");
                // A long press on any row switches the whole list into edit mode; returning true
                // consumes the press, so no click follows it.
                isEdit = true;
                notifyDataSetChanged();
                return true;
            }
        });


        // Holders are reused, so the delete button was hidden at the start of this bind and is
        // shown again only for openable entries while editing.
        if (isEdit && entity.getUrl() != null && entity.getId() != -1) {
            holder.getIv_del().setVisibility(View.VISIBLE);
        }
    }


    /**
     * 是否为编辑模式
     */
    public boolean getIsEdit() {
        return this.isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * 添加item点击事件
     */
    public void setItemClick(Consumer<String> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    /**
     * 添加item
     *
     * @param item 要添加的数据
     */
    public void addItem(NavigationEntity item) {
        itemList.add(item);
        notifyDataSetChanged();
    }

    /**
     * 清空并添加新数据
     *
     * @param list 存储的填入对象
     */
    public void clearAndAddData(List<NavigationEntity> list) {
        // Only entries from index 10 onward are kept: a 14-item list leaves indices 10 to 13 (4
        // items), and a list of 10 or fewer items leaves the adapter empty.
        itemList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i > 9) {
                itemList.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 得到当前的数目
     */
    public int getSize() {
        // Subtracts one when at least one entry has id -1, however many such entries there are: 5
        // entries with one such id give 4, and 5 entries with two such ids still give 4.
        int size = itemList.size();
        // id为-1的项不计入数目
        boolean flag = false;
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getId() == -1) {
                flag = true;
            }
        }
        if (flag) {
            size--;
        }
        return size;
    }

    /**
     * 自定义ViewHolder
     */
    class NavigationViewHolder extends RecyclerView.ViewHolder {


        // item项的布局文件
        private final View baseView;
        // item项的Iamgeview控件
        private final ImageView iv_image;
        private final LinearLayout iv_del;
        private final TextView tv_txt;

        /**
         * @param itemView item项的布局文件
         */
        public NavigationViewHolder(View itemView) {
            super(itemView);
            this.baseView = itemView;
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_del = itemView.findViewById(R.id.iv_del);
            tv_txt = itemView.findViewById(R.id.tv_txt);
        }

        public ImageView getImageView() {
            return iv_image;
        }

        public LinearLayout getIv_del() {
            return iv_del;
        }

        public TextView getTv_txt() {
            return tv_txt;
        }

        public View getBaseView() {
            return baseView;
        }
    }
}
