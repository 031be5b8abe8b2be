/*
 * Stand-in for the vendor safe-coding SDK's error for a file name, extension or size it refuses (not served).
 */
package exceptions;

public class FileCheckException extends Exception {
    public FileCheckException(String message) {
        super(message);
    }
}
