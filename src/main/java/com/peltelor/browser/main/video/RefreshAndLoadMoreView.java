/*
 * Builds its ListView and footer in code and runs two kinds of load that never overlap.
 * Pull-to-refresh uses SwipeRefreshLayout's refreshing state. Load-more uses mLoadingMore and
 * shows the footer. Both call the LoadAndRefreshListener, and the owner must call onLoadFinish
 * when the data comes back, on success or failure, or neither can start again.
 */
package com.peltelor.browser.main.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A ListView with pull-to-refresh and load-more at its end. The first refresh starts by itself once
 * a listener is set; onLoadFinish() ends either state.
 */
public class RefreshAndLoadMoreView extends SwipeRefreshLayout {

    public interface LoadAndRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final ListView mListView;
    private final TextView mFooter;
    private LoadAndRefreshListener mListener;
    private boolean mLoadingMore = false;
    private boolean mStarted = false;

    public RefreshAndLoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooter.setPadding(pad, pad, pad, pad);
        mFooter.setText("正在加载…");
        mFooter.setVisibility(View.GONE);
        // Added as not selectable, so it takes no item clicks. It still counts as a row in the
        // list, which the scroll check below allows for.
        mListView.addFooterView(mFooter, null, false);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnRefreshListener(() -> {
            if (mListener != null) {
                mListener.onRefresh();
            } else {
                // Without a listener the spinner is hidden again at once instead of being left
                // running.
                setRefreshing(false);
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops with the last row (the footer) in view and at least
                // one real item present. With 10 items plus the footer the count is 11, so loading
                // starts once position 10 is visible. An empty list never loads more.
                int items = view.getCount() - mListView.getFooterViewsCount();
                if (scrollState == SCROLL_STATE_IDLE && items > 0
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setLoadAndRefreshListener(LoadAndRefreshListener listener) {
        mListener = listener;
        // Only the first listener set starts a refresh. Later calls only replace the listener, and
        // the posted refresh calls whichever one is set when it runs.
        if (!mStarted) {
            mStarted = true;
            // Posted, so the caller can finish its setup before the first load; runs once attached.
            post(() -> {
                setRefreshing(true);
                mListener.onRefresh();
            });
        }
    }

    public ListView getListView() {
        return mListView;
    }

    /** Called when the list reaches its end; does nothing while a load is under way. */
    public void loadMore() {
        // A refresh in progress also blocks load-more, so no page is appended to a list that is
        // about to be replaced.
        if (mListener == null || mLoadingMore || isRefreshing()) {
            return;
        }
        mLoadingMore = true;
        mFooter.setVisibility(View.VISIBLE);
        mListener.onLoadMore();
    }

    public void onLoadFinish() {
        setRefreshing(false);
        mLoadingMore = false;
        mFooter.setVisibility(View.GONE);
    }
}
