/*
 * Stand-in for the vendor safe-coding SDK's error for an SQL template or argument it refuses (not served).
 */
package exceptions;

public class SafeSqlException extends RuntimeException {
    public SafeSqlException(String message) {
        super(message);
    }
}
