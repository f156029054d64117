/*
 * Implements the bookmark data source on top of BookMarkDao and passes most calls straight
 * through. Only insert adds logic: it rejects empty fields and duplicates before writing. delete,
 * updateEntity, update and deleteBatch are queued on the ThreadUtils cached pool and return before
 * the write happens. deleteAll, updateAllPid, updatePid and insertBatch run on the caller's
 * thread.
 */
package com.peltelor.browser.storage.bookmark;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.rxjava3.EmptyResultSetException;

import com.peltelor.browser.tools.ThreadUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.List;

/**
 * Concrete implementation of a data source as a db.
 */
public class LocalBookMarkDatasource implements BookMarkDatasource {

    private final static String TAG = "LocalBookMarkDatasource";

    private final BookMarkDao dao;

    public LocalBookMarkDatasource(@NonNull BookMarkDao dao) {
        this.dao = dao;

    }
    @Override
    public Single<List<BookMarkEntity>> findAllBookMarkUsingLike(String tag) {
        return dao.findAllBookMarkUsingLike(tag);
    }
    @Override
    public Single<List<BookMarkEntity>> findAllBookMark() {
        return dao.findAllBookMark();
    }

    @Override
    public Single<List<BookMarkEntity>> findBookMarkByFolderId(int pid) {
        return dao.findBookMarkByFolderId(pid);
    }

    @Override
    public Single<BookMarkEntity> findBookMarkByTitleAndUrl(String title, String url) {
        return dao.findBookMarkByTitleAndUrl(title, url);
    }

    @Override
    public BookMarkEntity findBookByTitleAndUrl(String title, String url) {
        return dao.findBookByTitleAndUrl(title, url);
    }



    @Override
    public Completable insert(@NonNull BookMarkEntity entity) {
        String title = entity.getTitle();
        String url = entity.getUrl();
        // A null or empty title or url fails the Completable with IllegalArgumentException and
        // never touches the database.
        if (title == null || title.isEmpty() || url == null || url.isEmpty()) {
            Log.e(TAG," title  - " + title + " -  url - " + url + " - ");
            return Completable.error(() -> new IllegalArgumentException("参数不允许为空"));
        }
        // The lookup doubles as an existence check. A found row is turned into an
        // IllegalArgumentException, while Room's Single reports "no row" with
        // EmptyResultSetException, and only that case reaches dao.insert. Example: title "A" and
        // url "u" with no matching row give EmptyResultSetException and then an insert; if the row
        // is present, the duplicate error is passed on unchanged by the resume handler.
        return findBookMarkByTitleAndUrl(title,url).flatMap(entityReturn ->
                Single.error(()-> new IllegalArgumentException("该书签已存在"))
        ).ignoreElement().onErrorResumeNext(e -> {
            if (e instanceof EmptyResultSetException) {
                return dao.insert(entity);
            }
            return Completable.error(e);
        });
    }

    @Override
    public Single<Long> insertReturnId(BookMarkEntity entity) {
        return dao.insertReturnId(entity);
    }

    @Override
    public void insertBatch(List<BookMarkEntity> entity) {
        dao.insertBatch(entity);
    }

    @Override
    public void delete(@NonNull BookMarkEntity entity) {
       // Fire-and-forget: the caller gets no completion or error signal, so a read issued right
       // after may still see the row.
       ThreadUtils.getCachedPool().execute(
                ()-> dao.delete(entity)
        );
    }

    @Override
    public void deleteAll() {
        // Runs synchronously on the calling thread, unlike delete.
        dao.deleteAll();
    }

    @Override
    public void updateEntity(int id, String titleStr, String url,Date edit_time) {
        ThreadUtils.getCachedPool().execute(
                ()->dao.updateEntity(id,titleStr,url,edit_time)
        );
    }

    @Override
    public void update(BookMarkEntity entity) {
        ThreadUtils.getCachedPool().execute(() -> dao.update(entity));
    }

    @Override
    public void updateAllPid(int pid) {
        dao.updateAllPid(pid);
    }

    @Override
    public void updatePid(int id, int pid, Date edit_time) {
        dao.updatePid(id, pid, edit_time);

    }

    @Override
    public void deleteBatch(List<BookMarkEntity> entity) {
        ThreadUtils.getCachedPool().execute(
                ()->dao.deleteBatch(entity)
        );
    }

}
