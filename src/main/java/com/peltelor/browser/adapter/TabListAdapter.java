/*
 * Keeps a list of browser tabs in a RecyclerView and shows the selected tab's fragment in
 * R.id.main_fl, hiding every other visible fragment. Each TabItem heads a chain of linked history
 * items; back, forward and home swap the list slot along that chain. The selected position lives
 * in an AtomicInteger shared with the caller, so both sides see every change. Each fragment switch
 * reports the bottom bar state and the per-tab index string to the MainViewModel once the
 * transaction commits.
 */
package com.peltelor.browser.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.fragment.IndexFragment;
import com.peltelor.browser.bean.BottomBarStatus;
import com.peltelor.browser.interf.TabItem;
import com.peltelor.browser.vm.MainViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class TabListAdapter extends RecyclerView.Adapter<TabListAdapter.ViewHolder> {

    private static final String TAG = "TabListAdapter";
    /**
     * Static, so it is shared by every adapter instance; it is keyed by the string form of the
     * selected TabItem, and getIndex/setIndex need a non-empty list.
     */
    private static Map<String, String> indexMap = new HashMap<>();
    private final AtomicInteger lastSelectedPosition;
    private final FragmentManager fragmentManager;
    private final List<TabItem> webTabList;

    private Consumer<Integer> dataSizeChangeListener;
    private View.OnClickListener commonClickListener;

    private TabItem tabItem;
    /**
     * Receives the result of a delete click: false once the last tab is gone, true otherwise.
     */
    private Consumer<Boolean> consumer;

    public void removeConsumer(Consumer<Boolean> consumer) {
        this.consumer = consumer;
    }


    private MainViewModel mainViewModel;


    public TabListAdapter(FragmentManager fragmentManager, List<TabItem> webTabList, AtomicInteger lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
        this.fragmentManager = fragmentManager;
        this.webTabList = webTabList;

        // An empty list skips this, since get(lastSelectedPosition) would throw.
        if (webTabList.size() > 0) {
            // 替换到指定标签页面
            replaceFragmentUsingWebTab(webTabList.get(lastSelectedPosition.get()));
        }
    }

    /**
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Log.d(TAG, "VIEW_HOLDER " + holder);
        // Rows are recycled, so a reused row that was activated has to be cleared here or two rows
        // would look selected.
        if (position == lastSelectedPosition.get()) {
            holder.bgView.setActivated(true);
        } else if (holder.bgView.isActivated()) {
            holder.bgView.setActivated(false);
        }
        TabItem item = webTabList.get(position);
        holder.tvTitle.setText(item.pageTitle());
        if (item.getFavicon() == null) {
            holder.ivIco.setImageResource(R.drawable.web_earth);
        } else {
            holder.ivIco.setImageBitmap(item.getFavicon());
        }

        holder.bgView.setOnClickListener((view) -> {

            // 其他页面消费
            if (commonClickListener != null) {
                // Runs before the selection check, so the shared listener also fires on taps on
                // the already selected row.
                commonClickListener.onClick(view);
            }

            //  如果当前页面正在展示,消费touch事件,不做任何处理
            if (view.isActivated()) {
                Log.d(TAG, "当前item已被选中,无需消费事件" + position);
                return;
            }
            Log.d(TAG, " tab list item click position " + position);
            holder.bgView.setActivated(true);
            // Rebinds the old row so it drops its highlight before the position moves to this row.
            notifyItemChanged(lastSelectedPosition.get());
            lastSelectedPosition.set(position);
            replaceFragmentUsingWebTab(item);

        });

        holder.vDeleted.setOnClickListener((view -> {
            Log.d(TAG, " remove  item " + position + "  data " + item);
            // The position was captured at bind time; removeItemData rebinds the rows after the
            // removed one so their captured positions match again.
            boolean b = removeItemData(position);
            if (consumer != null) {
                consumer.accept(b);
            }
        }));


    }


    @Override
    public int getItemCount() {
        return webTabList.size();
    }

    public String getIndex() {
        // Looks up the stored index string for the selected tab; it returns null if setIndex was
        // never called for that tab.
        String index = indexMap.get("" + webTabList.get(lastSelectedPosition.get()));
        return index;
    }


    public void setIndex(String s) {
        indexMap.put("" + webTabList.get(lastSelectedPosition.get()), s);
    }

    /**
     * 显示webtab对应的framgent
     *
     * @param webTab
     */
    private void replaceFragmentUsingWebTab(TabItem webTab) {
        // Remembered so getTabItem returns the tab that was shown last.
        this.tabItem = webTab;
        Fragment fragment = webTab.getCurrentFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();

        for (Fragment fragment1 : fragments) {
            if (fragment1.isVisible()) {
                transaction.hide(fragment1);
            }
        }
        // A fragment is added only the first time; later switches just show it again.
        if (!fragments.contains(fragment)) {
            transaction.add(R.id.main_fl, fragment);
        }
        fragment.onResume();
        try {
            // The view model is updated only after commit, so the bottom bar reflects the
            // committed tab; any exception from commit is printed and not rethrown.
            transaction.show(fragment).runOnCommit(() -> {
                if (mainViewModel != null) {
                    mainViewModel.notifyBottomBarStatus(new BottomBarStatus(webTab.canGoForward(), webTab.canGoBackward(), webTab.canRefresh()));
                    mainViewModel.setIndexRefreshData(getIndex());
                }
            }).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public TabItem getTabItem() {
        return tabItem;
    }

    /**
     * 移除item data
     *
     * @param position
     */
    public boolean removeItemData(int position) {
        TabItem data = webTabList.get(position);
        webTabList.remove(position);
        // The selected index moves down when a row at or before it goes. Selected 2, remove 1: 1,
        // the same tab. Remove 2: 1, the tab before. Remove 0 with 0 selected: -1, clamped to 0.
        // Remove 3: stays 2.
        if (position <= lastSelectedPosition.get()) {
            if (lastSelectedPosition.decrementAndGet() < 0) {
                lastSelectedPosition.set(0);
            }
        }

        //  刷新item
        notifyItemRemoved(position);
        // With 5 tabs, removing position 1 leaves 4, so rows 1 to 3 are rebound.
        notifyItemRangeChanged(position, getItemCount() - position);

        clearTabItemStack(data);
        // With no tab left, nothing is shown and the size listener is not called.
        if (getItemCount() == 0) {
            return false;
        }
        replaceFragmentUsingWebTab(webTabList.get(lastSelectedPosition.get()));
        //  刷新背景色
        notifyItemRangeChanged(lastSelectedPosition.get(), 2);
        if (dataSizeChangeListener != null) {
            dataSizeChangeListener.accept(getItemCount());
        }
        Log.d(TAG, " selected position - " + lastSelectedPosition + "  data size - " + getItemCount());
        return true;
    }

    /**
     * 清理web tab 栈
     *
     * @param data
     */
    private void clearTabItemStack(TabItem data) {
        // Removes this item's fragment, then walks both history directions.
        fragmentManager.beginTransaction().remove(data.getCurrentFragment()).commit();

        if (data.getForwardTab() != null) {
            TabItem rightData = data.getForwardTab();
            // The link back to data is cut before recursing, so the walk never comes back to data
            // and does not loop.
            rightData.setBackwardTab(null);
            clearTabItemStack(rightData);
        }
        if (data.getBackwardTab() != null) {
            TabItem leftData = data.getBackwardTab();
            leftData.setForwardTab(null);
            clearTabItemStack(leftData);
        }

    }


    public void addDataSizeChangeListener(Consumer<Integer> consumer) {
        this.dataSizeChangeListener = consumer;
    }

    public void onItemClickCommonListener(View.OnClickListener onClickListener) {
        this.commonClickListener = onClickListener;
    }

    /**
     * Pushes a new page onto the selected tab's history, as a browser does on navigation. Any
     * forward chain is unlinked and its fragments removed, the new item is linked after the
     * current one and takes its list slot.
     */
    public void addTabStack(TabItem tabItem) {
        int i = lastSelectedPosition.get();
        TabItem data = webTabList.get(i);
        TabItem rightData = data.getForwardTab();
        if (rightData != null) {
            //  forward item 清理
            data.setForwardTab(null);
            rightData.setBackwardTab(null);
            clearTabItemStack(rightData);
        }
        tabItem.setBackwardTab(data);
        data.setForwardTab(tabItem);
        // The list holds the newest item of the chain; older items stay reachable through
        // getBackwardTab.
        webTabList.set(i, tabItem);
        replaceFragmentUsingWebTab(tabItem);
        notifyItemChanged(i);
    }

    public void update() {
        notifyItemChanged(lastSelectedPosition.get());
    }


    /**
     * 添加页面,并且显示页面
     *
     * @param tabItem
     */
    public void addNewTab(TabItem tabItem) {
        // Checked before the list is touched, so a failure leaves the list unchanged.
        if (fragmentManager == null) {
            throw new IllegalArgumentException("应用状态异常,fragmentManager 为空");
        }

        webTabList.add(tabItem);
        replaceFragmentUsingWebTab(tabItem);

        int size = getItemCount() - 1;
        int i = lastSelectedPosition.get();
        // The new tab, at the end of the list, becomes selected.
        lastSelectedPosition.set(size);
        notifyItemInserted(size);
        if (i >= 0) {
            // The previously selected row is rebound so it loses its highlight.
            notifyItemChanged(i);
        }
        if (dataSizeChangeListener != null) {
            dataSizeChangeListener.accept(getItemCount());
        }

        // Runs after the selection moves, so the index "0" is stored under the new tab.
        setIndex("0");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivIco;
        private final TextView tvTitle;
        private final View vDeleted;
        private final View bgView;

        public ViewHolder(View view) {
            super(view);
            ivIco = view.findViewById(R.id.iv_ico);
            // The title is read from the view with id tv_download.
            tvTitle = view.findViewById(R.id.tv_download);
            vDeleted = view.findViewById(R.id.ll_deleted);
            bgView = view.findViewById(R.id.bg_view);
        }
    }

    /**
     * The tab's own backward() is tried first; when it returns false the slot is swapped to the
     * previous item in the chain, whose forward link stays so onForwardPress can return to it.
     */
    public boolean onBackPress() {
        TabItem tabItem = webTabList.get(lastSelectedPosition.get());
        if (tabItem.canGoBackward()) {
            if (tabItem.backward()) {
                return true;
            }
            TabItem backwards = tabItem.getBackwardTab();

            webTabList.set(lastSelectedPosition.get(), backwards);
            replaceFragmentUsingWebTab(backwards);
            return true;
        }
        return false;
    }

    /**
     * 是否能回退
     *
     * @return
     */
    public boolean isBackPress() {
        TabItem tabItem = webTabList.get(lastSelectedPosition.get());
        if (tabItem.canGoBackward()) {
            return true;
        }
        return false;
    }


    /**
     * Mirrors onBackPress: the tab's own forward() first, then a swap to the next item in the
     * chain.
     */
    public boolean onForwardPress() {
        TabItem tabItem = webTabList.get(lastSelectedPosition.get());
        if (tabItem.canGoForward()) {
            if (tabItem.forward()) {
                return true;
            }
            TabItem forwards = tabItem.getForwardTab();

            webTabList.set(lastSelectedPosition.get(), forwards);
            replaceFragmentUsingWebTab(forwards);
            return true;
        }
        return false;
    }


    public boolean onHomepagePress() {
        TabItem tabItem = webTabList.get(lastSelectedPosition.get());
        // When the selected tab's index is "1", nothing happens and false is returned.
        if (String.valueOf("1").equals(getIndex())) {
            return false;
        }
        return recursionBack(tabItem);
    }

    /**
     * Follows backward links to the oldest item and installs it in the selected slot. With A, B, C
     * and C selected, the calls recurse to A, show A and return true; it returns false only when
     * the item passed in has no way back.
     */
    public boolean recursionBack(TabItem tabItem) {
        if (tabItem.canGoBackward()) {
            recursionBack(tabItem.getBackwardTab());
            return true;
        }
        webTabList.set(lastSelectedPosition.get(), tabItem);
        replaceFragmentUsingWebTab(tabItem);
        return false;
    }

    public boolean onRefreshPress() {
        TabItem tabItem = webTabList.get(lastSelectedPosition.get());
        // On an IndexFragment with index "1", the fragment's second child (fragments.get(1)) is
        // refreshed as well, before the tab itself.
        if (String.valueOf("1").equals(getIndex()) && tabItem.getCurrentFragment() instanceof IndexFragment) {
            TabItem indexCurrentFragment = (TabItem) ((IndexFragment) tabItem.getCurrentFragment()).fragments.get(1);
            indexCurrentFragment.refresh();
        }
        return tabItem.refresh();
    }

    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }
}
