/*
 * Wraps another SearchEngineDatasource as a process-wide singleton and adds six built-in engines.
 * On construction it loads the stored engines, keeps the built-ins whose name is not yet stored,
 * and inserts those on the io scheduler in the background. As a result, a built-in deleted from
 * the table is inserted again the next time the singleton is created. Reads fall back to the
 * built-ins when the table is empty or the selected-engine query fails. Every other call passes
 * straight to the wrapped datasource.
 */
package com.peltelor.browser.storage.searchengine;

import android.util.Log;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DefaultSearchEngineDatasource implements SearchEngineDatasource {

    /**
     * Declared volatile for the double-checked locking in getInstance, so other threads see a
     * fully constructed instance.
     */
    private static volatile DefaultSearchEngineDatasource INSTANCE;

    private static final String TAG = "DefaultSearchEngineData";
    /**
     * The built-in list is filled once in the static block, and loadAllSearchEngine can hand this
     * same list to callers. The entries have fixed ids 10 to 60, with REPLACE_KEYWORD marking the
     * search term's place in both URLs. Only the first entry is marked selected.
     */
    private final static List<SearchEngineEntity> DEFAULT_SEARCH_ENGINE_ENTITY = new ArrayList<>();

    static {
        //内置默认搜索引擎
        //百度
        DEFAULT_SEARCH_ENGINE_ENTITY.add(new SearchEngineEntity(10,
                "百度",
                "https://www.baidu.com/s?wd=" + SearchEngineEntity.REPLACE_KEYWORD,
                "https://m.baidu.com/s?word=" + SearchEngineEntity.REPLACE_KEYWORD,
                "m.baidu.com",
                0, true));

        //搜狗
        DEFAULT_SEARCH_ENGINE_ENTITY.add(new SearchEngineEntity(20,
                "搜狗",
                "https://www.sogou.com/web?query=" + SearchEngineEntity.REPLACE_KEYWORD,
                "https://m.sogou.com/web/searchList.jsp?keyword=" + SearchEngineEntity.REPLACE_KEYWORD,
                "m.sogou.com",
                1, false));

        //头条
        DEFAULT_SEARCH_ENGINE_ENTITY.add(new SearchEngineEntity(30,
                "头条",
                "https://so.toutiao.com/search?dvpf=pc&source=input&keyword=" + SearchEngineEntity.REPLACE_KEYWORD,
                "https://m.toutiao.com/search?keyword=" + SearchEngineEntity.REPLACE_KEYWORD,
                "m.toutiao.com",
                2, false));

        //必应
        DEFAULT_SEARCH_ENGINE_ENTITY.add(new SearchEngineEntity(40,
                "必应",
                "https://cn.bing.com/search?q=" + SearchEngineEntity.REPLACE_KEYWORD,
                "https://cn.bing.com/search?q=" + SearchEngineEntity.REPLACE_KEYWORD,
                "cn.bing.com",
                3, false));

        //360
        DEFAULT_SEARCH_ENGINE_ENTITY.add(new SearchEngineEntity(50,
                "360",
                "https://www.so.com/s?ie=utf-8&q=" + SearchEngineEntity.REPLACE_KEYWORD,
                "https://m.so.com/s?q=" + SearchEngineEntity.REPLACE_KEYWORD,
                "m.so.com",
                5, false));

        //pdf
        DEFAULT_SEARCH_ENGINE_ENTITY.add(new SearchEngineEntity(60,
                "PDF",
                "https://www.baidu.com/s?q1=" + SearchEngineEntity.REPLACE_KEYWORD + "&gpc=stf&ft=pdf&tn=baiduadv",
                "https://m.baidu.com/s?word=filetype%3Apdf+" + SearchEngineEntity.REPLACE_KEYWORD,
                "m.baidu.pdf.com",
                7, false));

    }

    /**
     * All reads and writes are forwarded to this wrapped datasource.
     */
    private final SearchEngineDatasource localDatabase;

    private DefaultSearchEngineDatasource(SearchEngineDatasource searchEngineDatasource) {
        this.localDatabase = searchEngineDatasource;
        // Starts the merge of built-ins at construction, so it begins on the first getInstance
        // call and finishes in the background.
        initDatabase();
    }

    /**
     * Only the datasource passed on the first call is used; arguments to later calls are ignored.
     */
    public static DefaultSearchEngineDatasource getInstance(SearchEngineDatasource datasource) {
        if (INSTANCE == null) {
            synchronized (DefaultSearchEngineDatasource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DefaultSearchEngineDatasource(datasource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 更新新内置搜索引擎
     */
    private void initDatabase() {
        // 获取数据库的内置引擎
        localDatabase.loadAllSearchEngine()
                .map(list -> {
                    // Copies the list so removeIf cannot alter the shared built-in list. Matching
                    // is by name only. For example, if the first two built-in names are already
                    // stored, four remain to insert; an empty table leaves all six. The resulting
                    // list is inserted through insertBatch after subscribeOn moves the load and
                    // insert onto the io scheduler.
                    ArrayList<SearchEngineEntity> newEntiyList = new ArrayList<>(DEFAULT_SEARCH_ENGINE_ENTITY);
                    for (SearchEngineEntity item : list)
                        newEntiyList.removeIf(e -> e.getName().equals(item.getName()));
                    Log.i(TAG, "----- 有新引擎数据 -- 长度 -- " + newEntiyList.size());
                    Log.i(TAG, " ------ 新引擎数据 [ " + newEntiyList + " ] ------------");
                    return newEntiyList;
                })
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(localDatabase::insertBatch)
                .subscribe(() -> Log.i(TAG, "------ 引擎数据更新成功 ----------"),
                        e -> Log.e(TAG, "------------- 引擎数据更新失败 -----", e));
    }

    @Override
    public Single<List<SearchEngineEntity>> loadAllSearchEngine() {
        return localDatabase.loadAllSearchEngine()
                .flatMap(list -> {
                    // If the table is empty, callers get the built-ins, for example before the
                    // startup insert has completed.
                    if (list.size() == 0) {
                        return Single.just(DEFAULT_SEARCH_ENGINE_ENTITY);
                    } else {
                        return Single.just(list);
                    }
                });
    }

    @Override
    public Single<SearchEngineEntity> getSelectedSearchEngine() {
        // Any error from the wrapped query, including the case where no row is selected, becomes
        // the first built-in, which is the one marked selected.
        return localDatabase.getSelectedSearchEngine()
                .onErrorReturnItem(DEFAULT_SEARCH_ENGINE_ENTITY.get(0));
    }

    @Override
    public Completable insert(SearchEngineEntity entity) {
        return localDatabase.insert(entity);
    }

    @Override
    public Completable insertBatch(List<SearchEngineEntity> entity) {
        return localDatabase.insertBatch(entity);
    }

    @Override
    public void delete(SearchEngineEntity entity) {
        localDatabase.delete(entity);
    }

    @Override
    public void setupSingleTonSelectedEngine(Integer id) {
        localDatabase.setupSingleTonSelectedEngine(id);
    }

    @Override
    public void update(SearchEngineEntity entity) {
        localDatabase.update(entity);
    }
}
