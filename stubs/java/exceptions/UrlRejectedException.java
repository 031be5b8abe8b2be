/*
 * Stand-in for the vendor safe-coding SDK's error for a URL outside the allowed hosts (not served).
 */
package exceptions;

public class UrlRejectedException extends RuntimeException {
    public UrlRejectedException(String message) {
        super(message);
    }
}
