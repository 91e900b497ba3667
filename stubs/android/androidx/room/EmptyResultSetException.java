// Stand-in for androidx.room:room-rxjava2 (not served by any registry here): the exception Room's
// generated DAO code throws when a Single query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
