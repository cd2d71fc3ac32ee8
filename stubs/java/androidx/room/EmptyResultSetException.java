// A small working replacement for room-rxjava2's androidx.room.EmptyResultSetException (room-rxjava2 is not served here).
package androidx.room;

/**
 * Thrown to a Single query that found no row.
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
