/*
 * Builds and starts external processes from a two-level string array, escaping caller-supplied
 * arguments for the host system before they are substituted. Each public entry point validates the
 * outer array, passes it with the dash-stripping flag to buildCommands, and hands the resulting
 * strings to a Runtime.exec overload; the overloads differ only in whether an environment and a
 * working directory are given. Each row yields one element of the command: its first string is a
 * format pattern, and the remaining strings are single-quoted for a POSIX shell or caret-escaped
 * for Windows before substitution. The host kind is decided once at class load.
 */
package com.baidu.scan.safesdk;

import java.io.File;
import java.io.IOException;

import exceptions.CommandFormatException;
import exceptions.InvalidArgumentException;

@SuppressWarnings("WeakerAccess")
public class CommandRunner {
    /**
     * Set once during class initialisation and read by buildCommands to pick the escaping rule.
     */
    private static OsType osType;

    static {
        String os = System.getProperty("os.name");
        // Any os.name starting with "win" in any letter case counts as Windows; every other value
        // takes the Unix path.
        if (os.toLowerCase().startsWith("win")) {
            osType = OsType.WINDOWS;
        } else {
            osType = OsType.UNIX;
        }
    }

    /**
     * Checks only the outer array; null or empty rows are caught one at a time by checkCommand
     * inside buildCommands, after the earlier rows have already been formatted.
     */
    private static void checkCommands(String[][] cmdArray) throws InvalidArgumentException {
        if (null == cmdArray) {
            throw new InvalidArgumentException("cmdArray is null");
        }

        if (0 == cmdArray.length) {
            throw new InvalidArgumentException("cmdArray is empty");
        }
    }

    private static void checkCommand(String[] command) throws InvalidArgumentException {
        if (null == command) {
            throw new InvalidArgumentException("cmdArray item is null");
        }

        if (0 == command.length) {
            throw new InvalidArgumentException("cmdArray item is empty");
        }
    }

    public static Process execCommands(String[][] cmdArray) throws IOException, SecurityException,
                                                                  InvalidArgumentException, CommandFormatException {
        return execCommandsQuoted(cmdArray, false);
    }

    public static Process execCommandsQuoted(String[][] cmdArray, boolean stripUnquotedDash) throws IOException,
                                                                                                    SecurityException,
                                                                                                    InvalidArgumentException,
                                                                                                    CommandFormatException {
        checkCommands(cmdArray);
        String[] commands = buildCommands(cmdArray, stripUnquotedDash);
        // Runtime.exec with a String array passes each element to the new process as one argument
        // without a shell, so the quoting inside an element takes effect only where that element
        // is later parsed by a shell.
        return Runtime.getRuntime().exec(commands);
    }

    public static Process execCommandsWithEnv(String[][] cmdArray, String[] environment) throws IOException,
                                                                                                SecurityException,
                                                                                                InvalidArgumentException,
                                                                                                CommandFormatException {
        return execCommandsWithEnvQuoted(cmdArray, environment, false);
    }

    public static Process execCommandsInDir(String[][] cmdArray, String[] environment, File workingDir) throws IOException,
                                                                                                               SecurityException,
                                                                                                               InvalidArgumentException,
                                                                                                               CommandFormatException {
        return execCommandsInDirQuoted(cmdArray, environment, workingDir, false);
    }

    public static Process execCommandsInDirQuoted(String[][] cmdArray, String[] environment, File workingDir,
                                                  boolean stripUnquotedDash) throws IOException, SecurityException,
                                                                                    InvalidArgumentException,
                                                                                    CommandFormatException {
        checkCommands(cmdArray);
        String[] commands = buildCommands(cmdArray, stripUnquotedDash);
        return Runtime.getRuntime().exec(commands, environment, workingDir);
    }

    public static Process execCommandsWithEnvQuoted(String[][] cmdArray, String[] environment,
                                                    boolean stripUnquotedDash) throws IOException, SecurityException,
                                                                                      InvalidArgumentException,
                                                                                      CommandFormatException {
        checkCommands(cmdArray);
        String[] commands = buildCommands(cmdArray, stripUnquotedDash);
        return Runtime.getRuntime().exec(commands, environment);
    }

    private static String[] buildCommands(String[][] cmdArray, boolean stripUnquotedDash) throws InvalidArgumentException,
                                                                                                 CommandFormatException {
        String[] command = new String[cmdArray.length];
        if (osType == OsType.WINDOWS) {
            for (int i = 0; i < cmdArray.length; i++) {
                checkCommand(cmdArray[i]);
                // A row with a single string is used verbatim with no formatting, so a literal %
                // in it is not interpreted.
                if (cmdArray[i].length == 1) {
                    command[i] = cmdArray[i][0];
                } else {
                    String[] args = new String[cmdArray[i].length - 1];
                    for (int j = 1; j < cmdArray[i].length; j++) {
                        args[j - 1] = escapeWindowsArg(cmdArray[i][j]);
                    }

                    try {
                        // String.format ignores arguments beyond the pattern's specifiers; too few
                        // arguments or a malformed pattern throw and are rewrapped as
                        // CommandFormatException. Example: the row {"echo %s", "a b"} gives "echo
                        // a^ b".
                        command[i] = String.format(cmdArray[i][0], (Object[]) args);
                    } catch (Exception e) {
                        throw new CommandFormatException("format cmdArray error", e);
                    }
                }
            }
        } else if (osType == OsType.UNIX) {
            for (int i = 0; i < cmdArray.length; i++) {
                checkCommand(cmdArray[i]);
                if (cmdArray[i].length == 1) {
                    command[i] = cmdArray[i][0];
                } else {
                    String[] args = new String[cmdArray[i].length - 1];
                    for (int j = 1; j < cmdArray[i].length; j++) {
                        // Example: the row {"grep %s", "it's"} gives "grep 'it'\''s'".
                        args[j - 1] = quoteShellArg(cmdArray[i][j], stripUnquotedDash);
                    }

                    try {
                        command[i] = String.format(cmdArray[i][0], (Object[]) args);
                    } catch (Exception e) {
                        throw new CommandFormatException("format cmdArray error", e);
                    }
                }
            }
        }

        return command;
    }

    /**
     * Wraps the argument in single quotes, inside which a POSIX shell reads every character
     * literally. An embedded quote is written as close quote, escaped quote, reopen, so a'b
     * becomes 'a'\''b'. A null argument becomes an empty string with no quotes.
     */
    private static String quoteShellArg(String arg, boolean stripUnquotedDash) {
        if (arg == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        char ch;

        if (stripUnquotedDash) {
            // Only leading dashes are removed, and this happens before quoting, so "--force"
            // becomes 'force' while a dash after the first other character stays.
            arg = arg.replaceFirst("^-+", "");
        }

        sb.append("'");
        for (int i = 0; i < arg.length(); ++i) {
            ch = arg.charAt(i);
            if (ch == '\'') {
                sb.append("'\\''");
            } else {
                sb.append(arg.charAt(i));
            }
        }
        sb.append("'");
        return sb.toString();
    }

    /**
     * Puts a caret before every character that is not a letter or digit, so "a&b c" becomes "a^&b^
     * c". Non-ASCII letters and digits also pass Character.isLetterOrDigit and stay unescaped.
     */
    private static String escapeWindowsArg(String arg) {
        if (arg == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arg.length(); ++i) {
            char ch = arg.charAt(i);
            if (!Character.isLetterOrDigit(ch)) {
                sb.append('^');
            }
            sb.append(ch);

        }
        return sb.toString();
    }

    public enum OsType {WINDOWS, UNIX}
}
