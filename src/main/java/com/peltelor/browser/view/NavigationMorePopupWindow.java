/*
 * Plain PopupWindow that lists navigation entries in a five-column grid. The constructor inflates
 * the layout, attaches a NavigationMoreAdapter to the RecyclerView and starts loadNavigationData.
 * That method reads entities from NavigationDatasource on an IO thread and hands each emitted list
 * to the adapter on the main thread. Results arrive asynchronously, so the grid can fill in after
 * the popup is already showing.
 */
package com.peltelor.browser.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltelor.browser.R;
import com.peltelor.browser.adapter.NavigationMoreAdapter;
import com.peltelor.browser.bean.dto.AddressNavigation;
import com.peltelor.browser.storage.navigation.NavigationDatasource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.function.Consumer;

public class NavigationMorePopupWindow extends PopupWindow {

    private Consumer<String> infoConsumer;
    private NavigationMoreAdapter navigationMoreAdapter;
    private Context context; //上下文对象
    private NavigationDatasource navigationDatasource;


    public NavigationMorePopupWindow(Context context, NavigationDatasource navigationDatasource) {
        super(context);
        this.context = context;
        this.navigationMoreAdapter = new NavigationMoreAdapter(context);
        this.navigationDatasource = navigationDatasource;


        View view = LayoutInflater.from(context).inflate(R.layout.navigation_more_layout, null, false);

        RecyclerView recyclerView = view.findViewById(R.id.rv_history_log);
        // Five columns, scrolling vertically. For example, twelve entries fill two complete rows
        // plus two cells of a third.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager); //设置布局管理器
        recyclerView.setAdapter(navigationMoreAdapter); //设置适配器

        // Started before setContentView. The adapter is already attached, so results can land at
        // any point after this.
        this.loadNavigationData();

        //设置视图
        this.setContentView(view);
    }

    public void infoConfirmConsumer(Consumer<String> confirmConsumer) {
        this.infoConsumer = confirmConsumer;
    }


    //加载导航数据
    public void loadNavigationData(){

        Flowable.fromCallable(AddressNavigation::getNavigationEntities)
                .onErrorResumeWith(Flowable.fromIterable(new ArrayList<>())).repeat();


        // Each emission replaces the adapter's contents through clearAndAddData rather than adding
        // to them. Reads run on Schedulers.io, and the adapter is updated on the Android main
        // thread, where RecyclerView changes must happen.
        navigationDatasource.loadEntitiesOrderByEventTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(navigationMoreAdapter::clearAndAddData);
    }



}
