/*
 * Packs files into ZIP archives and unpacks them, all through static methods with no shared
 * mutable state. isZipFile checks the first four bytes of a file. unzipFile walks a ZipFile's
 * entries and copies each one into an output directory, but only after isInsideDir confirms a
 * canonical-path check. zipPath recurses through addToZip to store one file, or a folder's
 * contents, under relative entry names, while zipFiles writes a flat archive from a list and
 * zipList only forwards to it with its arguments swapped.
 */
package com.baidu.android.util.io;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import androidx.annotation.Keep;

/**
 * 文件压缩工具类
 */
public final class ZipUtils {
    private static final String TAG = "ZipUtils";

    private static final boolean DEBUG = false;

    /**
     * Holds only static helpers, so the private constructor prevents instances.
     */
    private ZipUtils() {
    }

    /**
     * 判断文件是否为zip压缩文件夹
     *
     * @param srcfile 目标文件
     * @return 是否为zip文件夹
     */
    @Keep
    public static boolean isZipFile(File srcfile) {
        // A missing file is reported as not a ZIP rather than raising FileNotFoundException.
        if (!srcfile.exists()) {
            return false;
        }

        FileInputStream in = null;
        try {
            // A file shorter than four bytes leaves the rest of header zero, so it cannot match
            // the signature.
            byte[] header = new byte[4];
            in = new FileInputStream(srcfile);
            in.read(header);
            // Compares the hex form of the first four bytes, ignoring case, with the ZIP local
            // file header signature; any exception while opening or reading falls through to
            // false.
            if ("504B0304".equalsIgnoreCase(IoUtils.toHexString(header, "", true))) {
                return true;
            }
        } catch (Exception e)  {
            // do nothing
        } finally {
            StreamUtils.closeSafely(in);
        }
        return false;
    }

    /**
     * 解压指定文件到指定文件夹，未指定时解压到压缩文件所在文件夹
     *
     * @param inputPath 待解压文件
     * @param outputPath 输出目录
     * @return 是否解压成功
     */
    @Keep
    public static boolean unzipFile(String inputPath, final String outputPath) {
        System.currentTimeMillis();
        ZipFile zipFile = null;
        BufferedInputStream bufferIn = null;
        FileOutputStream fileOut = null;
        BufferedOutputStream bufferedOut = null;
        byte[] buff = null;
        int dataLen = 0;
        String outPath = outputPath;
        // 检查zip包文件有效性
        if (inputPath == null) {
            return false;
        }
        try {
            if (outPath == null) {
                // 输出路径不存在，默认为当前压缩文件目录
                outPath = new File(inputPath).getParent();
            }
            zipFile = new ZipFile(inputPath);
            // The canonical output directory is the base that every entry's resolved path must
            // fall under.
            String outDirPath = new File(outPath + "/").getCanonicalPath();
            for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();) {
                ZipEntry zipEntry = entries.nextElement();
                // 只支持命令行解压出来的文件路径避免"../"的情况
                if (zipEntry.getName().contains("../")) {
                    continue;
                }
                File unzipFile = new File(outPath + "/" + zipEntry.getName());
                // Resolves the entry against the output directory and skips it silently unless its
                // canonical path, with symbolic links and . or .. segments resolved, lies inside
                // outDirPath.
                if (!isInsideDir(outDirPath, unzipFile)) {
                    continue;
                }
                // Directory entries only ensure the folder exists; no data is copied for them.
                if (zipEntry.isDirectory()) {
                    // 输出目录不存在就创建之
                    if (!unzipFile.exists()) {
                        unzipFile.mkdirs();
                    }
                    continue;
                }

                if (!unzipFile.exists()) {
                    IoUtils.createFile(unzipFile);
                }
                // Each entry gets its own streams, closed in the finally block before the next
                // entry is read.
                try {
                    bufferIn = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                    fileOut = new FileOutputStream(unzipFile);
                    bufferedOut = new BufferedOutputStream(fileOut, IoUtils.getBufferSize());
                    buff = new byte[IoUtils.getBufferSize()];
                    while ((dataLen = bufferIn.read(buff, 0, IoUtils.getBufferSize())) != -1) {
                        bufferedOut.write(buff, 0, dataLen);
                    }
                    bufferedOut.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The first failing entry aborts the whole unzip with false; files already
                    // written for earlier entries stay on disk.
                    return false;
                } finally {
                    StreamUtils.closeSafely(bufferedOut);
                    StreamUtils.closeSafely(bufferIn);
                    StreamUtils.closeSafely(fileOut);
                }
            }
            zipFile.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            System.currentTimeMillis();
        }
        return true;
    }

    /**
     * 将多个文件压缩到指定的zip文件
     *
     * @param zipFile 生成的zip压缩文件
     * @param fileList 需要被压缩的文件
     * @throws IOException
     */
    @Keep
    @Deprecated
    public static void zipList(File zipFile, List<File> fileList) throws IOException {
        // Forwards with the argument order reversed, so all zipFiles rules apply, including the
        // early return when zipFile does not exist yet.
        zipFiles(fileList, zipFile);
    }

    /**
     * 压缩文件或文件夹
     *
     * @param srcPath 要压缩的文件或者文件夹
     * @param destPath zip文件的存放位置
     * @throws IOException
     */
    @Keep
    public static void zipPath(String srcPath, String destPath) throws IOException {
        ZipOutputStream zos = null;
        // IOExceptions raised inside this try, such as failing to open destPath, are caught and
        // dropped, so the caller gets no error even though the method declares IOException.
        try {
            // Null or empty paths make this a no-op without creating the destination.
            if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)) {
                return;
            }
            File zipFile = new File(destPath);
            File srcLoc = new File(srcPath);
            // Opening the stream creates or truncates destPath before any entry is added.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // A single file becomes one top-level entry; for a folder, its children are added with
            // an empty prefix, so the folder's own name never appears in entry names.
            if (srcLoc.isFile()) {
                addToZip(zos, srcLoc, "");
            } else {
                File[] files = srcLoc.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        addToZip(zos, files[i], "");
                    }
                }
            }

        } catch (IOException e) {
            // 忽略压缩过程中的异常，输出流在finally中关闭
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * 指定多个要打包的的文件生成压缩文件
     * @param files 需要被压缩的文件
     * @param destinationZipFile 生成的zip压缩文件
     */
    @Keep
    public static void zipFiles(List<File> files, File destinationZipFile) throws IOException {
        // Returns without writing unless the destination file already exists; a null or empty list
        // also does nothing.
        if (destinationZipFile == null || !destinationZipFile.exists()) {
            return;
        }
        ZipOutputStream zipOutputStream = null;
        if (files == null || files.size() == 0) {
            return;
        }
        FileInputStream fileInputStream = null;
        try {
            // Bytes are copied through one 4 KB buffer reused across all files.
            int readBuffer = 4096;
            byte buffer[] = new byte[readBuffer];
            int count = 0;
            zipOutputStream = new ZipOutputStream(new FileOutputStream(destinationZipFile));
            // The archive comment is set to the destination's own file name.
            zipOutputStream.setComment(destinationZipFile.getName());
            for (File file : files) {
                // Unreadable files are skipped without an entry.
                if (file.canRead()) {
                    ZipEntry entry;
                    fileInputStream = new FileInputStream(file);
                    // Entry names use only the file name, so files from different folders are
                    // flattened; two files with the same name make putNextEntry throw a
                    // ZipException, which is not caught here and reaches the caller.
                    entry = new ZipEntry(file.getName());
                    // putNextEntry closes the previous entry, so no explicit closeEntry is needed
                    // between files.
                    zipOutputStream.putNextEntry(entry);
                    while ((count = fileInputStream.read(buffer)) != -1) {
                        zipOutputStream.write(buffer, 0, count);
                    }
                    fileInputStream.close();
                }
            }
            zipOutputStream.flush();
            zipOutputStream.close();
        } catch (FileNotFoundException fe) {
            // 忽略文件不存在的异常
        } finally {
            // Only FileNotFoundException is swallowed; other IOExceptions propagate after these
            // closes run.
            StreamUtils.closeSafely(fileInputStream);
            StreamUtils.closeSafely(zipOutputStream);
        }
    }

    /**
     * With dirPath /data/out, /data/out/a.txt passes while /data/outside/a.txt fails, because the
     * prefix compared is /data/out/; dirPath must already be canonical for the comparison to hold.
     */
    private static boolean isInsideDir(String dirPath, File file) throws IOException {
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * Recurses with fillPath as the entry-name prefix, which grows by one folder name per level; a
     * folder a holding b.txt, passed with "", yields the entry a/b.txt, and empty folders yield no
     * entry at all.
     */
    private static void addToZip(ZipOutputStream zos, File file, String fillPath)
            throws IOException {
        FileInputStream fis = null;
        try {
            if (file.isDirectory()) {
                File[] list = file.listFiles();
                if (list != null) {
                    for (int i = 0; i < list.length; i++) {
                        addToZip(zos, list[i],
                                fillPath + file.getName() + "/");
                    }
                }
            } else {
                // 缓冲区
                byte[] buffer = new byte[4096];
                int length;
                fis = new FileInputStream(file);
                // The entry is opened only after the input stream opens, so a file that cannot be
                // read leaves no empty entry behind.
                zos.putNextEntry(new ZipEntry(fillPath + file.getName()));
                while ((length = fis.read(buffer)) != -1) {
                    zos.write(buffer, 0, length);
                }
                zos.closeEntry();
            }

        } catch (IOException e) {
            // 忽略单个文件的压缩异常
        } finally {
            // An IOException on one file is swallowed above so its siblings are still added, and
            // its input stream is closed here either way.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
