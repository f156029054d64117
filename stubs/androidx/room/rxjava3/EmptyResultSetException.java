// Stand-in for Room's RxJava 3 support (androidx.room:room-rxjava3, not served by any registry):
// the error a single-row Single reports when its query finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
