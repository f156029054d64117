/*
 * Shows a one-item list for a number passed in the arguments, with an optional pull-to-refresh
 * whose spinner only runs for two seconds. newInstance stores the number and the refresh flag in
 * the arguments bundle. onCreateView inflates the layout, wires the views, then sets the adapter,
 * and tapping an item shows a snackbar with its position.
 */
package com.peltelor.browser.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.peltelor.browser.R;
import com.peltelor.browser.main.adapter.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestFragment extends Fragment implements RecyclerViewAdapter.OnItemClickListener {
    private static final String KEY = "key";
    private static final String REFRESH_SUPPORT = "refresh_support";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Create the fragment through this factory: initView and initData call getArguments without a
     * null check, so a fragment built any other way fails in onCreateView.
     */
    public static TestFragment newInstance(int desc, boolean refreshSupport) {
        Bundle args = new Bundle();
        args.putInt(KEY, desc);
        args.putBoolean(REFRESH_SUPPORT, refreshSupport);
        TestFragment fragment = new TestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defaults to refresh enabled.
     */
    public static TestFragment newInstance(int desc) {
        return newInstance(desc, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_test,
                container, false);
        // initView has to run first, because initData sets the adapter on mRecyclerView.
        initView(view);
        initData();
        return view;
    }

    private void initView(ViewGroup view) {
        mRecyclerView = view.findViewById(R.id.test_recycler);
        mSwipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setEnabled(getArguments().getBoolean(REFRESH_SUPPORT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No data is reloaded. The spinner is just stopped after 2000 ms, posted to the
                // looper of the thread that runs onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    public void setRefreshEnable(boolean enable) {
        // Before onCreateView the refresh layout is still null, so the call does nothing and the
        // REFRESH_SUPPORT argument applies instead.
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setEnabled(enable);
        }
    }

    private void initData() {
        int value = getArguments().getInt(KEY);
        List<String> data = new ArrayList<>();
        // For example, desc 3 gives the single row 3:Fragment item, and the same value is also
        // passed to the adapter.
        data.add(value + ":Fragment item");
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(data, getContext(), value)
                .setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // For example, tapping the row at position 0 shows 0:click.
        Snackbar.make(mRecyclerView, position + ":click", Snackbar.LENGTH_SHORT).show();
    }
}
