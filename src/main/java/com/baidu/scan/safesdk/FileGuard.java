/*
 * Checks file names and content size against limits from SafeConfig before deleting, reading,
 * writing or storing uploaded files in a given directory. Each file operation first rejects a null
 * directory or source, then runs checkFileName, and only after that touches the file system. The
 * limits and extension whitelist are static and loaded once when the class initialises, so
 * SafeConfig.init must have run first for configured values to apply. Otherwise both limits are
 * -1, the whitelist is empty and names without an extension are rejected.
 */
package com.baidu.scan.safesdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.springframework.web.multipart.MultipartFile;

import exceptions.FileCheckException;
import exceptions.InvalidArgumentException;

public class FileGuard {
    /**
     * Matches a slash, backslash, angle bracket, semicolon, colon, asterisk, question mark or NUL
     * character anywhere in the name, so a name joined with dir cannot contain a path separator.
     */
    private final static Pattern INVALID_NAME_PATTERN = Pattern.compile("[/<>;:*?\\\\]|(\\00)");

    /**
     * A negative limit, the default, turns the matching length check off.
     */
    private static int maxNameLength = -1;
    private static long maxContentLength = -1;
    private static Set<String> allowedExtensions;
    private static boolean allowNoExtension;
    private static Logger logger = Logger.getLogger(FileGuard.class.getName());

    static {
        loadLimits();
    }

    public static boolean deleteFile(String fileName, String dir) throws FileCheckException, InvalidArgumentException {
        if (null == dir) {
            throw new InvalidArgumentException("null");
        }
        checkFileName(fileName);
        return new File(dir, fileName).delete();
    }

    public static InputStream openFileInput(String fileName, String dir) throws FileCheckException,
                                                                                InvalidArgumentException,
                                                                                FileNotFoundException {
        if (null == dir) {
            throw new InvalidArgumentException("null");
        }
        checkFileName(fileName);
        return new FileInputStream(new File(dir, fileName));
    }

    private static void loadLimits() {
        maxNameLength = SafeConfig.getFileNameLengthLimit();
        maxContentLength = SafeConfig.getFileContentLengthLimit();
        String[] extensions = SafeConfig.getFileExtensionWhitelist();
        // When no whitelist is configured the set stays empty, and every name that has an
        // extension then fails checkFileName.
        allowedExtensions = new HashSet<String>();
        if (null != extensions && 0 < extensions.length) {
            for (String extension : extensions) {
                allowedExtensions.add(extension.toLowerCase());
            }
        }
        allowNoExtension = SafeConfig.isNoExtensionAllowed();
    }

    public static void writeFile(InputStream is, String fileName, String dir) throws FileCheckException,
                                                                                     InvalidArgumentException,
                                                                                     IOException {
        if (null == is || null == dir) {
            throw new InvalidArgumentException("null");
        }
        checkFileName(fileName);
        File file = new File(dir, fileName);
        OutputStream os = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int readLength;
        long length = 0;
        while (-1 != (readLength = is.read(buffer))) {
            os.write(buffer, 0, readLength);
            length += readLength;
            // The loop stops once the running total passes the limit, so at most one extra buffer
            // of up to 1024 bytes is written before the file is removed below.
            if (0 <= maxContentLength && length > maxContentLength) {
                break;
            }
        }
        os.close();
        // The loop also ends at end of input, so the condition is tested again here. An oversized
        // file is deleted, and a failed delete is only logged before the exception is thrown.
        if (0 <= maxContentLength && length > maxContentLength) {
            if (!file.delete()) {
                logger.info("delete file failed: " + file.getPath());
            }
            throw new FileCheckException(String.format("length of file content > %d: %d", maxContentLength, length));
        }
    }

    public static void transferFile(MultipartFile multipartFile, String fileName, String dir)
            throws FileCheckException, InvalidArgumentException, IOException, IllegalStateException {
        if (null == multipartFile || null == dir) {
            throw new InvalidArgumentException("null");
        }
        checkFileName(fileName);
        // Uses the size reported by the upload, so an oversized file is rejected before anything
        // is written.
        if (0 <= maxContentLength && multipartFile.getSize() > maxContentLength) {
            throw new FileCheckException(String.format("length of file content > %d: %d", maxContentLength,
                    multipartFile.getSize()));
        }
        multipartFile.transferTo(new File(dir, fileName));
    }

    public static void checkFileName(String fileName) throws FileCheckException, InvalidArgumentException {
        if (null == fileName) {
            throw new InvalidArgumentException("null");
        }
        if (INVALID_NAME_PATTERN.matcher(fileName).find()) {
            throw new FileCheckException("file name contain invalid character: " + fileName);
        }
        if (0 <= maxNameLength && fileName.length() > maxNameLength) {
            throw new FileCheckException(String.format("length of file name > %d: %s", maxNameLength, fileName));
        }
        // Splitting on dots drops trailing empty pieces. "a.txt" gives the extension txt and
        // "archive.tar.gz" gives gz. "name." and "noext" each give one piece, and "." or ".." give
        // none, so these four take the no-extension branch.
        String[] segments = fileName.split("\\.");
        String extension;
        if (2 > segments.length) {
            // ".." is refused even when names without an extension are allowed.
            if ("..".equals(fileName)) {
                throw new FileCheckException("invalid file name: " + fileName);
            }
            if (!allowNoExtension) {
                throw new FileCheckException("no extension: " + fileName);
            }
            return;
        } else {
            extension = segments[segments.length - 1];
        }
        // Both sides are lowercased, so "A.TXT" passes a whitelist entry of "TXT" or "txt".
        if (!allowedExtensions.contains(extension.toLowerCase())) {
            throw new FileCheckException("invalid extension: " + extension);
        }
    }
}
