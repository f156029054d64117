// Stand-in for Room's RxJava 3 support (androidx.room:room-rxjava3, not served by any registry):
// turns the generated DAO queries into Single/Flowable. createSingle runs the query on subscribe;
// createFlowable runs it on subscribe and again each time the database's InvalidationTracker
// reports a change to one of the named tables.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxRoom {

    private RxRoom() {
    }

    /** Calls the query when subscribed (on the subscriber's scheduler); errors go to onError. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                emitter.tryOnError(e);
                return;
            }
            if (result == null) {
                emitter.tryOnError(new NullPointerException("Query returned null"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }

    /**
     * Emits the query's result when subscribed and again after every change to tableNames.
     * The query runs on the database's query (or transaction) executor; a null result emits nothing.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
        Flowable<Boolean> changes = Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(Boolean.TRUE);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(Boolean.TRUE);
        }, BackpressureStrategy.LATEST);
        // Each change is chained to the query with concatMapMaybe, whereas Room's own RxRoom uses
        // flatMapMaybe here.
        return changes
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(changed -> Maybe.fromCallable(callable));
    }
}
