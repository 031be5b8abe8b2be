/*
 * Stand-in for the vendor safe-coding SDK's error for a command whose placeholders and arguments
 * do not match (not served).
 */
package exceptions;

public class CommandFormatException extends Exception {
    public CommandFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
