/*
 * Lists browser history entries with a title, URL and icon, grouped under a date header at each
 * change of day. Each entry can be pinned to the home navigation bar under the key "3_" plus its
 * history id. getCount, getItem and getView all read mList, which setDataList sets, rather than
 * the list given to the super constructor. getView reuses a ViewHolder kept in the row's tag and
 * shows a header when isSectionStart finds a new day. It then starts a background pin lookup whose
 * result is dropped if the view has been rebound meanwhile.
 */
package com.peltelor.browser.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.peltelor.browser.R;
import com.peltelor.browser.storage.Injection;
import com.peltelor.browser.storage.bh.BrowserHistoryEntity;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationEntity;
import com.peltelor.browser.tools.DateUtils;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.vm.NavigationViewModel;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NavigationHistoryAdapter extends ArrayAdapter {
    private List listTag = null;
    private Context mContext;
    /**
     * Backs every count and item lookup, so setDataList must be called before the adapter is
     * queried.
     */
    private List<BrowserHistoryEntity> mList;
    private NavigationDatasource datasource;
    /**
     * Requires the context to be a ViewModelStoreOwner, as the constructor casts it to one.
     */
    private NavigationViewModel navigationViewModel;
    private OnClickedListener mListener;
    private boolean nightSelected;

    public void setmListener(OnClickedListener listener){
        this.mListener = listener;
    }

    public interface OnClickedListener{
        void onCliked(int position);
    }

    /**
     * This constructor leaves mContext, datasource and mList unset. Only the list constructor
     * prepares the adapter for getView.
     */
    public NavigationHistoryAdapter(Context context, int resource) {
        super(context, resource);
    }

    public NavigationHistoryAdapter(Context context, List<BrowserHistoryEntity> list){
        super(context,0,list);
        this.mContext=context;
        datasource=Injection.providerNavigationDatasource(context);
        navigationViewModel=new ViewModelProvider((ViewModelStoreOwner) context).get(NavigationViewModel.class);
        nightSelected = Setting.loadNightMode((Activity) context);
    }

    public void setDataList(List<BrowserHistoryEntity> list){
        this.mList=list;
    }

    // An item starts a new date section when its day differs from the previous item's
    private boolean isSectionStart(int position) {
        if(position==0){
            return true;
        }
        // Both neighbours pass through the same dataStr and DateUtils.stringToDateStr conversion,
        // so equal strings mean the same header.
        BrowserHistoryEntity bean = getItem(position-1);
        String calendar = dataStr(bean.getEventTime());
        String date = DateUtils.stringToDateStr(calendar);

        BrowserHistoryEntity currentBean = getItem(position);
        String currentCalendar = dataStr(currentBean.getEventTime());
        String currentDate = DateUtils.stringToDateStr(currentCalendar);
        if (date.equals(currentDate)) {
            // Rows after the first of a day get no header.
            return false;
        } else {
            // Falls back to ArrayAdapter's isEnabled, which is true unless overridden, so a new
            // day shows a header.
            return super.isEnabled(position);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public BrowserHistoryEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when mList changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrowserHistoryEntity vo2Info = mList.get(position);

        ViewHolder holder=null;


        // A new view is inflated only when there is no recycled one. Otherwise the holder is read
        // back from the tag set below.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.history_list_popup, null);
            holder = initView(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        boolean needSeparator = isSectionStart(position);

        // The same string shown in the header is the one isSectionStart compares.
        String date = DateUtils.stringToDateStr(dataStr(vo2Info.getEventTime()));
        Log.i("test","-----"+date);

        if (needSeparator) {
            holder.tv_buyDate.setText(date);
            holder.tv_buyDate.setVisibility(View.VISIBLE);
        } else {
            holder.tv_buyDate.setVisibility(View.GONE);
        }

        holder.tv_title.setText(vo2Info.getTitle());
        String title = vo2Info.getTitle();
        int length = title.length();
        holder.tv_url.setText(vo2Info.getUrl());
        // The circle-cropped icon falls back to the default drawable when loading fails.
        Glide.with(convertView).load(vo2Info.getIcoLocation()).error(R.drawable.default_).centerInside().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_image);

        // Saves the holder so a recycled view skips the findViewById calls.
        convertView.setTag(holder);

        // An effectively-final copy is needed for use inside the lambdas.
        ViewHolder finalHolder = holder;
        holder.ll_add.setOnClickListener(v -> {
                // A hidden iv_add means the entry is pinned, so the click unpins it. Otherwise the
                // click pins it after the 20-entry limit check.
                if (finalHolder.iv_add.getVisibility() != View.VISIBLE) {
                    new Thread(() -> {
                        String s = "3_" + vo2Info.getId();
                        datasource.valueDel(s);
                        tool.updateUi((Activity) mContext, () -> {
                            Intent intent = new Intent();
                            intent.setAction("action.add");
                            intent.putExtra("add", "true");
                            mContext.sendBroadcast(intent);
                            finalHolder.iv_add.setVisibility(View.VISIBLE);
                            finalHolder.iv_select.setVisibility(View.GONE);
                            Toast.makeText(mContext, "移除成功", Toast.LENGTH_SHORT).show();
                        });
                    }).start();
                } else {
                    new Thread(() -> {
                        // The same limit as every pin: a count of 19 still allows the 20th entry.
                        if (datasource.navigationCount() > 19) {
                            tool.updateUi((Activity) mContext, () -> {
                                Toast.makeText(mContext, "首页导航栏位置已满", Toast.LENGTH_LONG).show();
                            });
                        } else {
                            String title1 = vo2Info.getTitle();
                            long currentTimeMillis = new Date().getTime();
                            String time_now = "" + currentTimeMillis;
                            // An empty title falls back to the URL, so the navigation entry still
                            // has a label.
                            if ("".equals(title1)) {
                                title1 = vo2Info.getUrl();
                            }
                            // The key "3_" plus the history id is the same key that valueDel and
                            // find_value use.
                            NavigationEntity navigationEntity = new NavigationEntity(title1, vo2Info.getUrl(), vo2Info.getIcoLocation(), "3_" + vo2Info.getId(), 0, new Date());
                            // The insert is awaited on this thread, so the broadcast reloads the
                            // navigation page with the row stored.
                            datasource.insert(navigationEntity).blockingAwait();

                            tool.updateUi((Activity) mContext, () -> {
                                Intent intent = new Intent();
                                intent.setAction("action.add");
                                intent.putExtra("add", "true");
                                mContext.sendBroadcast(intent);
                                finalHolder.iv_add.setVisibility(View.GONE);
                                finalHolder.iv_select.setVisibility(View.VISIBLE);
                                Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                            });
                        }
                    }).start();

                }
        });

        // A fresh token per bind, compared by identity. A lookup started for an earlier row on
        // this recycled view returns without touching the icons. For example, a view bound to row
        // 3 and then row 10 ignores row 3's late result.
        Object lookupToken = new Object();
        finalHolder.ll_add.setTag(lookupToken);
        new Thread(() -> {
            String s = "3_" + vo2Info.getId();
            NavigationEntity entity = datasource.find_value(s);
            if (entity != null) {
                tool.updateUi((Activity) mContext, () -> {
                    if (finalHolder.ll_add.getTag() != lookupToken) return;
                    finalHolder.iv_add.setVisibility(View.GONE);
                    finalHolder.iv_select.setVisibility(View.VISIBLE);
                });
            } else {
                tool.updateUi((Activity) mContext, () -> {
                    if (finalHolder.ll_add.getTag() != lookupToken) return;
                    finalHolder.iv_add.setVisibility(View.VISIBLE);
                    finalHolder.iv_select.setVisibility(View.GONE);
                });
            }

        }).start();

        return convertView;
    }



    /**
     * Looks up every child view once, when a row layout is first inflated.
     */
    private ViewHolder initView(View v) {
        ViewHolder holder=new ViewHolder();
        holder.tv_buyDate=v.findViewById(R.id.tv_buyDate);
        holder.tv_title=v.findViewById(R.id.tv_title);
        holder.tv_url=v.findViewById(R.id.tv_url);
        holder.iv_image=v.findViewById(R.id.iv_image);
        holder.ll_add=v.findViewById(R.id.ll_add);
        holder.iv_add=v.findViewById(R.id.iv_add);
        holder.iv_select=v.findViewById(R.id.iv_select);
        return holder;
    }

    class ViewHolder{
        TextView tv_buyDate,tv_title,tv_url;
        ImageView iv_image,iv_add,iv_select;
        LinearLayout ll_add;
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone, from
     * isSectionStart and getView.
     */
    private String dataStr(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String dateStr = sdf.format(date);
        return dateStr;
    }
}
