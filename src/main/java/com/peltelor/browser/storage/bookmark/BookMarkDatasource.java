/*
 * Declares the bookmark storage operations. Lookups that return Single, plus the two single-row
 * inserts, give RxJava results, while findBookByTitleAndUrl, the updates, the deletes and the
 * batch insert are plain calls. LocalBookMarkDatasource implements it by delegating to
 * BookMarkDao.
 */
package com.peltelor.browser.storage.bookmark;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.List;

public interface BookMarkDatasource {
    Single<List<BookMarkEntity>> findAllBookMarkUsingLike(String tag);

    Single<List<BookMarkEntity>> findAllBookMark();
    Single<List<BookMarkEntity>> findBookMarkByFolderId(int pid);

    Single<BookMarkEntity> findBookMarkByTitleAndUrl(String title, String url);

    /**
     * Blocking lookup that returns the entity directly instead of wrapping it in a Single.
     */
    BookMarkEntity findBookByTitleAndUrl(String title, String url);

    Completable insert(BookMarkEntity entity);
    Single<Long> insertReturnId(BookMarkEntity entity);
    void updateEntity(int id, String titleStr, String url,Date edit_time);

    void updatePid(int id, int pid,Date edit_time);
    void updateAllPid(int pid);


    void insertBatch(List<BookMarkEntity> entity);
    void delete(BookMarkEntity entity);
    void deleteAll();
    void update(BookMarkEntity entity);

    void deleteBatch(List<BookMarkEntity> entity);
}
