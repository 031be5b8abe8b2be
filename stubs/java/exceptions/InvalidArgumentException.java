/*
 * Stand-in for the vendor safe-coding SDK's error for a missing or empty argument (not served).
 */
package exceptions;

public class InvalidArgumentException extends RuntimeException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
