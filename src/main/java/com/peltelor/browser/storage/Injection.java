/*
 * Builds the storage layer's datasources for callers that hold an Android Context. Each provider
 * asks MyDatabases.getInstance for the shared Room database, takes the DAO for one table group and
 * wraps it in a Local datasource, so all of them read and write the same database file. Most
 * providers build a fresh wrapper on each call. The search-engine provider instead hands its
 * wrapper to DefaultSearchEngineDatasource.getInstance and returns what that gives back.
 */
package com.peltelor.browser.storage;

import android.content.Context;

import com.peltelor.browser.storage.bh.BrowserHistoryDatasource;
import com.peltelor.browser.storage.bh.LocalBrowserHistoryDatasource;
import com.peltelor.browser.storage.bookmark.BookMarkDatasource;
import com.peltelor.browser.storage.bookmark.LocalBookMarkDatasource;
import com.peltelor.browser.storage.channel.LocalChannelDatasource;
import com.peltelor.browser.storage.download.DownloadFileDatasource;
import com.peltelor.browser.storage.download.LocalDownloadFileDatasource;
import com.peltelor.browser.storage.folder.FolderDatasource;
import com.peltelor.browser.storage.folder.LocalFolderDatasource;
import com.peltelor.browser.storage.navigation.LocalNavigationDatasource;
import com.peltelor.browser.storage.navigation.NavigationDatasource;
import com.peltelor.browser.storage.search.LocalSearchHistoryDatasource;
import com.peltelor.browser.storage.search.SearchHistoryDatasource;
import com.peltelor.browser.storage.searchengine.DefaultSearchEngineDatasource;
import com.peltelor.browser.storage.searchengine.LocalSearchEngineDatasource;
import com.peltelor.browser.storage.searchengine.SearchEngineDatasource;

public class Injection {

    /**
     * 获取历史数据库
     *
     * @param context 上下文对象
     * @return BrowserHistoryDatasource 历史数据仓库依赖
     */
    public static BrowserHistoryDatasource provideBrowserHistoryDataSource(Context context) {
        // The database comes from the double-checked singleton, so repeated calls reuse one
        // instance. The wrapper returned is new on every call, so two results are never the same
        // object.
        MyDatabases database = MyDatabases.getInstance(context);
        return new LocalBrowserHistoryDatasource(database.browserHistoryDao());
    }

    /**
     * 获取搜索引擎数据库
     *
     * @param context 上下文对象
     * @return SearchEngineDatasource 搜索引擎数据仓库依赖
     */
    public static SearchEngineDatasource providerSearchingEngineDataSource(Context context) {
        MyDatabases database = MyDatabases.getInstance(context);
        // The local wrapper is not returned directly. It is passed to
        // DefaultSearchEngineDatasource.getInstance, so the caller receives that method's result
        // and not the LocalSearchEngineDatasource itself.
        return DefaultSearchEngineDatasource.getInstance(new LocalSearchEngineDatasource(database.searchingEngineDao()));
    }

    public static BookMarkDatasource providerBookMarkDatasource(Context context) {
        MyDatabases database = MyDatabases.getInstance(context);
        return new LocalBookMarkDatasource(database.bookMarkDao());
    }

    public static FolderDatasource providerFolderDatasource(Context context) {
        MyDatabases database = MyDatabases.getInstance(context);
        return new LocalFolderDatasource(database.folderDao());
    }

    public static DownloadFileDatasource providerDownloadDatasource(Context context) {
        MyDatabases database = MyDatabases.getInstance(context);
        return new LocalDownloadFileDatasource(database.downloadFileDao());
    }

    public static NavigationDatasource providerNavigationDatasource(Context context) {
        MyDatabases database = MyDatabases.getInstance(context);
        return new LocalNavigationDatasource(database.navigationDao());
    }

    public static SearchHistoryDatasource providerSearchHistoryDatasource(Context context) {
        MyDatabases database = MyDatabases.getInstance(context);
        return new LocalSearchHistoryDatasource(database.searchHistoryDao());
    }

    /**
     * Returns the concrete LocalChannelDatasource class instead of an interface, so callers depend
     * on that class directly.
     */
    public static LocalChannelDatasource providerChannelDatasource(Context context) {
        MyDatabases database = MyDatabases.getInstance(context);
        return new LocalChannelDatasource(database.channelDao());
    }
}
