/*
 * Stand-in for the vendor safe-coding SDK's error for a URL whose scheme is not http or https (not served).
 */
package exceptions;

public class UnsupportedProtocolException extends Exception {
    public UnsupportedProtocolException(String message) {
        super(message);
    }
}
