/*
 * Shows a bookmark tree as a browsable list and lets each bookmark be pinned to, or removed from,
 * the home navigation bar. folderEntityList works as a stack of opened folders.
 * initRecyclerViewData seeds it with a root folder of id 0. A folder click pushes onto the stack
 * and a back-row click pops it, and each time getData reloads the rows for the folder now on top.
 * getData builds a new row list on an RxJava io thread, then swaps it into itemList on the UI
 * thread. onBindViewHolder lays out each row by type and starts a background lookup that shows
 * whether the bookmark is already pinned under the key "2_" plus its id.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.bookmark.BookMarkEntity;
import com.peltelor.browser.storage.folder.FolderDatasource;
import com.peltelor.browser.storage.folder.FolderEntity;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class NavigationBookAdapter extends RecyclerView.Adapter<NavigationBookAdapter.NavigationBookViewHolder> {

    /**
     * Must be an Activity, because it is cast to Activity for Setting and for every tool.updateUi
     * call.
     */
    private Context context;
    private NavigationDatasource datasource;
    private BookMarkDatasource bookMarkDatasource;
    private FolderDatasource folderDatasource;
    /**
     * Rows currently shown. getData's callback replaces its contents only on the UI thread, and
     * click handlers read it by adapter position.
     */
    private List<ItemInfo> itemList = new ArrayList<>();
    /**
     * Stack of opened folders: the first entry is the root and the last is the folder on screen.
     * More than one entry means a back row is shown.
     */
    private final LinkedList<FolderEntity> folderEntityList = new LinkedList<>();
    private boolean nightSelected;

    public NavigationBookAdapter(Context context) {
        this.context = context;
        this.datasource = Injection.providerNavigationDatasource(context);
        this.bookMarkDatasource = Injection.providerBookMarkDatasource(context);
        this.folderDatasource = Injection.providerFolderDatasource(context);
        // A context that is not an Activity makes this cast throw ClassCastException.
        nightSelected = Setting.loadNightMode((Activity) context);
        // The stack is empty at this point, so this always loads the root folder and pushes it.
        initRecyclerViewData();
    }

    /**
     * Row order is the back row (when below the root), then child folders, then bookmarks of
     * folder pid. The back-row check reads the stack synchronously at call time, before the query
     * is subscribed.
     */
    private void getData(int pid) {
        List<ItemInfo> newList = new ArrayList<>();
        // The back row carries the current folder's title. For example, the stack [root, A] gives
        // a back row titled A, while [root] alone gives none.
        if (folderEntityList.size() > 1) {
            FolderEntity folderEntity = folderEntityList.getLast();
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.setTitle(folderEntity.getName());
            itemInfo.setType(-1);
            newList.add(itemInfo);
        }
        // 查询收藏
        bookMarkDatasource.findBookMarkByFolderId(pid)
                .subscribeOn(Schedulers.io())
                .subscribe(markEntityList -> {
                    // getFolder runs synchronously on this io thread, so folder rows are appended
                    // before any bookmark row.
                    getFolder(pid, newList);
                    for (int i = 0; i < markEntityList.size(); i++) {
                        BookMarkEntity entity = markEntityList.get(i);
                        ItemInfo itemInfo = new ItemInfo();
                        itemInfo.setTitle(entity.getTitle());
                        itemInfo.setType(1);
                        // A bookmark's pid is its folder id, the same value stored as
                        // book_folder_id.
                        itemInfo.setBook_folder_id(entity.getFolder_id());
                        itemInfo.setBook_id(entity.getId());
                        itemInfo.setUrl(entity.getUrl());
                        itemInfo.setPid(entity.getFolder_id());
                        itemInfo.setOnline_id(entity.getOnline_id());
                        itemInfo.setIcoLocation(entity.getIcoLocation());
                        newList.add(itemInfo);
                    }
                    // The rows are collected off the main thread, and itemList is replaced and
                    // the adapter notified on the UI thread.
                    tool.updateUi((Activity) context, () -> {
                        // Clearing and refilling keeps the same list instance that getItemCount
                        // and the click handlers read.
                        itemList.clear();
                        itemList.addAll(newList);
                        // Triggers a full rebind from itemList.
                        clearAndAddData(itemList);
                    });
                });

    }

    /**
     * Appends one type 0 row per child folder of pid to target. The lookup is synchronous, so
     * callers run it off the main thread. The local list shadows the navigation-stack field of the
     * same name.
     */
    public void getFolder(int pid, List<ItemInfo> target) {
        // 查询文件夹
        List<FolderEntity> folderEntityList = folderDatasource.findPidAllFolder(pid);
        // Each child folder becomes a type 0 row carrying its own id and its pid. A folder with no
        // children adds nothing.
        for (int i = 0; i < folderEntityList.size(); i++) {
            FolderEntity entity = folderEntityList.get(i);
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.setFolder_id(entity.getId());
            itemInfo.setTitle(entity.getName());
            itemInfo.setType(0);
            itemInfo.setPid(entity.getPid());
            itemInfo.setOnline_id(entity.getOnline_id());
            target.add(itemInfo);
        }

    }

    /**
     * With an empty stack, builds the root entity with id 0, loads its contents, and pushes the
     * root unless an entry with id 0 is already present. With a non-empty stack, it reloads the
     * folder on top.
     */
    private void initRecyclerViewData() {
        if (folderEntityList.size() < 1) {
            //没有文件夹
            FolderEntity folderEntity = new FolderEntity(0L, "书签主页", 0, -1, new Date(), new Date(), 0);
            long id = folderEntity.getId();
            // getData is started before the push. Its back-row check sees a stack of size 0, so
            // the root view gets no back row.
            getData((int) id);
            // Guards against pushing a second root entry with id 0.
            for (int i = 0; i < folderEntityList.size(); i++) {
                if (folderEntityList.get(i).getId() == id) {
                    return;
                }
            }
            folderEntityList.add(folderEntity);
        } else {
            getData(folderEntityList.getLast().getId().intValue());
        }

    }

    @NonNull
    @Override
    public NavigationBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A single layout serves all three row types. onBindViewHolder shows or hides its parts by
        // type.
        View view = layoutInflater.inflate(R.layout.book_item_popup, parent, false);
        return new NavigationBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationBookViewHolder holder, int position) {
        // Holders are recycled across row types, so each branch resets the visibility of the views
        // it uses.
        ItemInfo itemInfo = itemList.get(position);
        holder.getTv_title().setText(itemInfo.getTitle());
        holder.getTv_name().setText(itemInfo.getTitle());
        holder.getTv_url().setText(itemInfo.getUrl());
        // Bookmark row: the icon loads from icoLocation with a circle crop, using the default
        // drawable as placeholder and on error. The pin control and the title/url block are shown,
        // and the single name line is hidden.
        if (itemInfo.getType() == 1) {
            holder.getImageView().setVisibility(View.VISIBLE);
            Glide.with(holder.getBaseView()).load(itemInfo.getIcoLocation()).placeholder(R.drawable.default_).error(R.drawable.default_).centerInside().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.getImageView());
            holder.getJt().setVisibility(View.GONE);
            holder.getLl_add().setVisibility(View.VISIBLE);
            holder.getLl_text().setVisibility(View.VISIBLE);
            holder.getTv_name().setVisibility(View.GONE);
        } else {
            // Folder and back rows show only the name line, with no pin control.
            holder.getLl_add().setVisibility(View.GONE);
            holder.getLl_text().setVisibility(View.GONE);
            holder.getTv_name().setVisibility(View.VISIBLE);
            if (itemInfo.getType() == -1) {
                holder.getIv_back().setVisibility(View.VISIBLE);
                holder.getImageView().setVisibility(View.GONE);
                holder.getJt().setVisibility(View.GONE);
            } else {// 不是网页类型
                holder.getJt().setVisibility(View.VISIBLE);
                holder.getIv_back().setVisibility(View.GONE);
                holder.getImageView().setVisibility(View.VISIBLE);

                Glide.with(holder.getBaseView()).load(R.drawable.tool_book_folder).centerInside().into(holder.getImageView());
            }

            // The position is read at click time, so the handler acts on the row currently bound
            // to the holder.
            holder.getBaseView().setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                ItemInfo curItem = itemList.get(pos);
                // A holder first bound as a folder keeps this listener after being rebound as a
                // bookmark, so bookmark clicks are ignored here.
                if (curItem.getType() == 1) return;
                if (curItem.getType() == -1) {
                    // Going back pops the current folder and loads the new top. For example,
                    // [root, A, B] becomes [root, A]: A's contents load, with a back row titled A
                    // because the stack size is 2.
                    folderEntityList.removeLast();
                    FolderEntity folderEntity = folderEntityList.getLast();
                    getData(folderEntity.getId().intValue());
                } else {
                    // Entering a folder pushes an entity built from the row's folder_id, title and
                    // pid. The stack grows before getData runs, so the back row appears. For
                    // example, [root] plus A gives a size of 2.
                    FolderEntity folderEntity = new FolderEntity(curItem.getFolder_id(), curItem.getTitle(), 0, curItem.getPid(), new Date(), new Date(), 0);
                    folderEntityList.add(folderEntity);
                    getData(folderEntity.getId().intValue());
                }
            });

        }


        // A visible iv_add means the bookmark is not pinned. A click on a folder row is ignored.
        holder.getLl_add().setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            ItemInfo curItem = itemList.get(pos);
            if (curItem.getType() == 0) return;
            // Already pinned: the row keyed "2_" plus book_id is deleted on a new thread. Then an
            // "action.add" broadcast with add=true is sent and the icons are swapped to the
            // unpinned state.
            if (holder.iv_add.getVisibility() != View.VISIBLE) {
                new Thread(() -> {
                    String s = "2_" + curItem.getBook_id();
                    datasource.valueDel(s);
                    tool.updateUi((Activity) context, () -> {
                        Intent intent = new Intent();
                        intent.setAction("action.add");
                        intent.putExtra("add", "true");
                        context.sendBroadcast(intent);
                        holder.iv_add.setVisibility(View.VISIBLE);
                        holder.iv_select.setVisibility(View.GONE);
                        Toast.makeText(context, "移除成功", Toast.LENGTH_SHORT).show();
                    });
                }).start();

            } else {
                new Thread(() -> {
                    // More than 19 entries counts as full. A count of 19 still allows an insert,
                    // reaching 20, while a count of 20 is rejected.
                    if (datasource.navigationCount() > 19) {
                        tool.updateUi((Activity) context, () -> {
                            Toast.makeText(context, "首页导航栏位置已满", Toast.LENGTH_LONG).show();
                        });
                    } else {
                        // The key "2_" plus book_id is the same key that valueDel and find_value
                        // use for this bookmark.
                        NavigationEntity navigationEntity = new NavigationEntity(curItem.getTitle(), curItem.getUrl(), curItem.getIcoLocation(), "2_" + curItem.getBook_id(), 0, new Date());
                        // The insert is awaited on this thread, so the broadcast reloads the
                        // navigation page with the row stored.
                        datasource.insert(navigationEntity).blockingAwait();

                        tool.updateUi((Activity) context, () -> {
                            Intent intent = new Intent();
                            intent.setAction("action.add");
                            intent.putExtra("add", "true");
                            context.sendBroadcast(intent);
                            holder.iv_add.setVisibility(View.GONE);
                            holder.iv_select.setVisibility(View.VISIBLE);
                            Toast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                        });
                    }
                }).start();

            }
        });

        // Sets the pin icons from storage on every bind, for every row type. Folder and back rows
        // keep book_id at 0, so they look up "2_0".
        new Thread(() -> {
            String s = "2_" + itemInfo.getBook_id();
            NavigationEntity entity = datasource.find_value(s);
            if (entity != null) {
                tool.updateUi((Activity) context, () -> {
                    holder.iv_add.setVisibility(View.GONE);
                    holder.iv_select.setVisibility(View.VISIBLE);
                });
            } else {
                tool.updateUi((Activity) context, () -> {
                    holder.iv_add.setVisibility(View.VISIBLE);
                    holder.iv_select.setVisibility(View.GONE);
                });
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        // Reflects itemList, which is only replaced on the UI thread.
        return itemList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearAndAddData(List<ItemInfo> listData) {
        // Redraws everything from itemList, which getData fills before calling this.
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does no repeated
     * findViewById.
     */
    class NavigationBookViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title, tv_url, tv_name;
        private final ImageView iv_image, iv_select, iv_add, jt, iv_back;
        private final LinearLayout ll_add, ll_text;
        private final View baseView;

        public NavigationBookViewHolder(@NonNull View itemView) {
            super(itemView);
            baseView = itemView;
            iv_image = itemView.findViewById(R.id.iv_image);
            ll_add = itemView.findViewById(R.id.ll_add);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_url = itemView.findViewById(R.id.tv_url);
            iv_add = itemView.findViewById(R.id.iv_add);
            iv_select = itemView.findViewById(R.id.iv_select);
            jt = itemView.findViewById(R.id.jt);
            ll_text = itemView.findViewById(R.id.ll_text);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_back = itemView.findViewById(R.id.iv_back);
        }

        public ImageView getImageView() {
            return iv_image;
        }

        public LinearLayout getLl_add() {
            return ll_add;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public TextView getTv_url() {
            return tv_url;
        }

        public View getBaseView() {
            return baseView;
        }

        public ImageView getIv_add() {
            return iv_add;
        }

        public ImageView getIv_select() {
            return iv_select;
        }

        public ImageView getJt() {
            return jt;
        }

        public TextView getTv_name() {
            return tv_name;
        }

        public LinearLayout getLl_text() {
            return ll_text;
        }

        public ImageView getIv_back() {
            return iv_back;
        }
    }

    /**
     * One list row. folder_id is a long so it can build the stack entry for a folder directly,
     * while bookmark rows use book_id for pin keys.
     */
    class ItemInfo {
        // type: -1 back to parent folder, 0 folder, 1 bookmark
        private int book_folder_id, type, book_id, pid, online_id;
        private long folder_id;
        private String title, url, icoLocation;

        public ItemInfo() {
        }

        public long getFolder_id() {
            return folder_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getBook_id() {
            return book_id;
        }

        public int getPid() {
            return pid;
        }

        public int getBook_folder_id() {
            return book_folder_id;
        }

        public int getType() {
            return type;
        }

        public int getOnline_id() {
            return online_id;
        }

        public void setBook_folder_id(int book_folder_id) {
            this.book_folder_id = book_folder_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setFolder_id(long folder_id) {
            this.folder_id = folder_id;
        }

        public void setOnline_id(int online_id) {
            this.online_id = online_id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIcoLocation() {
            return icoLocation;
        }

        public void setIcoLocation(String icoLocation) {
            this.icoLocation = icoLocation;
        }
    }
}
