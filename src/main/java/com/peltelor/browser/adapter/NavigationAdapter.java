/*
 * Binds saved navigation shortcuts (NavigationEntity) into a RecyclerView and drives a long-press
 * edit mode with per-row delete buttons. clearAndAddData builds the rows from the real entries,
 * adds an extra entry with id -1 when the input has more than 11, and always ends with a
 * placeholder entry. Rows whose URL is null open a NavigationPopupWindow. A normal row click sends
 * the URL to itemClick and may report usage through Http.toolStatistics. The id -1 row calls
 * moreConsumer, and a delete button calls delConsumer. The single isEdit flag is shared by every
 * row: a long press turns it on, and setIsEdit or a near-empty list turns it off.
 */
package com.peltelor.browser.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.tools.Http;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.view.NavigationPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {
    private Context context;
    private NavigationDatasource navigationDatasource;
    private List<NavigationEntity> itemList = new ArrayList<>();
    private Consumer<String> Consumer;
    /**
     * Shared by all rows. While it is true, row clicks are ignored and delete buttons show on
     * ordinary entries.
     */
    private boolean isEdit = false;
    private Consumer<String> itemClick;
    private Consumer<String> moreConsumer;
    private Consumer<NavigationEntity> delConsumer;

    public void moreConsumer(Consumer<String> moreConsumer) {
        this.moreConsumer = moreConsumer;
    }

    public void delConsumer(Consumer<NavigationEntity> moreConsumer) {
        this.delConsumer = moreConsumer;
    }

    public NavigationAdapter(Context context, NavigationDatasource navigationDatasource) {
        this.context = context;
        this.navigationDatasource = navigationDatasource;
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_navigation_log_item, parent, false);
        return new NavigationViewHolder(itemView);
    }

    /**
     * The popup shown last, kept so that repeated taps while it is open do not stack a second one.
     */
    private BasePopupView xPopup;

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        // With fewer than 2 rows, only the trailing placeholder that clearAndAddData appends is
        // left, so edit mode is dropped.
        if (getItemCount() < 2) {
            isEdit = false;
        }
        final NavigationEntity navigationEntity = itemList.get(position);
        holder.getTv_txt().setText(navigationEntity.getTitle());

        holder.getTv_txt().setTextColor(context.getColor(R.color.darkest));

        // Rows with a URL load their own icon and the others load add_navigation. The id -1 row is
        // then loaded again with navigation_mare, and this later Glide request into the same
        // ImageView replaces the earlier one.
        if (navigationEntity.getUrl() != null) {
            holder.getIv_del().setVisibility(View.GONE);
            ((RequestBuilder) ((RequestBuilder) Glide.with(holder.getBaseView())
                    .load(navigationEntity.getIcon())
                    .error(R.drawable.default_))
                    .centerInside())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_image);
        } else {
            ((RequestBuilder) ((RequestBuilder) Glide.with(holder.getBaseView())
                    .load(Integer.valueOf(R.drawable.add_navigation))
                    .error(R.drawable.default_))
                    .centerInside())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_image);
        }
        if (navigationEntity.getId() == -1L) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(holder.getBaseView())
                    .load(Integer.valueOf(R.drawable.navigation_mare))
                    .error(R.drawable.default_))
                    .centerInside())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.iv_image);
        }


        holder.getBaseView().setOnClickListener(view -> {
            // Click order: edit mode swallows the click, the id -1 row goes to moreConsumer, and a
            // null-URL row stops here because its popup listener is set further down.
            if (isEdit) {
                return;
            }

            if (navigationEntity.getId() == -1L) {
                if (moreConsumer != null) {
                    moreConsumer.accept("");
                }
                return;
            }
            if (navigationEntity.getUrl() == null || navigationEntity.getId() == -1L) {
                return;
            }

            if (itemClick != null) {
                itemClick.accept(navigationEntity.getUrl());
                // After the URL is handed on, value "4" skips reporting. Any other value must
                // contain an underscore or substring throws. For "1_x_17", the type is "1" (before
                // the first underscore) and path is "17" (after the last).
                if ("4".equals(navigationEntity.getValue())) {
                    return;
                }

                String value = navigationEntity.getValue().substring(0, navigationEntity.getValue().indexOf("_"));
                String path = navigationEntity.getValue().substring(navigationEntity.getValue().lastIndexOf("_") + 1);
                System.out.println("value+path" + value + "-----" + path);
                // Only type "1" reports a statistic. sourceVer joins the device id, a fixed marker
                // and the Unix time in seconds. Any exception is printed and swallowed, so the
                // click itself is unaffected.
                if ("1".equals(value)) {
                    try {
                        String token = tool.spGetUserInfo((Activity) context, "token");
                        long timestamp = (System.currentTimeMillis() / 1000);
                        String sourceVer = tool.getDeviceId(context) + "#Duoyu#" + timestamp;
                        Http.toolStatistics(path + "", tool.getVersionCode(context) + "", token, sourceVer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        holder.getIv_del().setOnClickListener(v -> {
            if (delConsumer != null) {
                delConsumer.accept(navigationEntity);
            }
        });

        if (navigationEntity.getUrl() == null) {
            holder.getIv_del().setVisibility(View.GONE);
        }
        // Visibility is reset on every bind because holders are recycled. In edit mode, ordinary
        // rows show delete and null-URL rows hide their image; otherwise every image shows.
        if (isEdit) {
            if (navigationEntity.getUrl() != null && navigationEntity.getId() != -1L) {
                holder.getIv_del().setVisibility(View.VISIBLE);
            }
            if (navigationEntity.getUrl() == null)
                holder.getImageView().setVisibility(View.GONE);
            else holder.getImageView().setVisibility(View.VISIBLE);
        } else {
            holder.getImageView().setVisibility(View.VISIBLE);
        }
        if (navigationEntity.getUrl() == null) {
            // In edit mode, a null-URL row keeps the click listener set above, which returns
            // early. This return also skips the long-press registration below for that row.
            if (isEdit) {
                return;
            }
            holder.baseView.setOnClickListener(view -> {
                NavigationPopupWindow navigationPopupWindow = new NavigationPopupWindow(context);
                if (xPopup != null) {
                    if (xPopup.isShow()) {
                        return;
                    }
                }
                xPopup = new XPopup
                        .Builder(context)
                        .hasShadowBg(true)
                        .moveUpToKeyboard(true)
                        .hasStatusBarShadow(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .maxHeight(1200)
                        .asCustom(navigationPopupWindow)
                        .show();

                // The popup's close callback dismisses it, so a later tap can open a new one.
                navigationPopupWindow.closeConsumer(aBoolean -> {
                    xPopup.dismiss();
                });
            });
        }

        // A long press on any row that reaches here turns on edit mode and rebinds every row so
        // the delete buttons appear. Returning true consumes the press.
        holder.getBaseView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                System.out.println("-------------长按");
                isEdit = true;
                notifyDataSetChanged();
                return true;
            }
        });
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * Can only leave edit mode. When not editing, the call does nothing, so setIsEdit(true) never
     * turns edit mode on.
     */
    public void setIsEdit(boolean isEdit) {
        if (!this.isEdit) return;
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setItemClick(Consumer<String> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Appends at the end, which after clearAndAddData is past the trailing placeholder.
     */
    public void addItem(NavigationEntity itemNavigation) {
        itemList.add(itemNavigation);
        this.notifyDataSetChanged();
    }

    public void clearAndAddData(List<NavigationEntity> list) {
        // With 11 entries, all are kept plus the placeholder, giving 12 rows. With 15, only the
        // first 10 are kept, plus the id -1 entry and the placeholder, again 12 rows.
        if (list.size() > 11) {
            List<NavigationEntity> lite = list.subList(0, 10);
            NavigationEntity mare = new NavigationEntity(-1L, "更多", "", null, null, 0, 0, null);
            NavigationEntity nul = new NavigationEntity(null, null, null, null, 0, null);

            itemList.clear();

            itemList.addAll(lite);
            itemList.add(mare);
            itemList.add(nul);
        } else {
            NavigationEntity nul = new NavigationEntity(null, null, null, null, 0, null);

            itemList.clear();
            itemList.addAll(list);
            itemList.add(nul);
        }

        this.notifyDataSetChanged();
    }

    /**
     * Row count minus the id -1 row if one is present. The trailing placeholder is still counted,
     * so 15 input entries give 12 rows and a size of 11.
     */
    public int getSize() {
        int size = itemList.size();
        boolean mar = false;

        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getId() == -1L) {
                mar = true;
            }
        }
        if (mar) {
            size--;
        }
        return size;
    }


    class NavigationViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_image;

        private final LinearLayout iv_del;
        private final TextView tv_txt;

        private final View baseView;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            baseView = itemView;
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
