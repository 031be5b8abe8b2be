/*
 * Gathers diagnostic files into an upload directory and records which files belong to a report.
 * createPreSnapshots and collectProcessSnapshots map each requested device or process info type to
 * a file: either one that FileHelper dumps into uploadPath, or an existing system file referenced
 * in place. takeSnapshot and takeSceneSnapshot let a caller-supplied handler write one named file
 * and keep it only on success. The resulting SnapshotFile sets can then go to writePathKeeper,
 * which appends one line per file to a keeper file in the same directory. The class holds no state
 * of its own.
 */
package com.baidu.searchbox.logsystem.basic.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import infotype.DeviceInfoType;
import infotype.ProcessInfoType;

import com.baidu.searchbox.logsystem.basic.LogSystemSwitch;
import com.baidu.searchbox.logsystem.basic.track.TraceRecorder;
import com.baidu.searchbox.logsystem.logsys.LogExtra;
import com.baidu.searchbox.logsystem.logsys.SnapshotFile;
import com.baidu.searchbox.logsystem.logsys.eventscene.handler.SnapshotEventHandler;
import com.baidu.searchbox.logsystem.logsys.eventscene.handler.SnapshotSceneHandler;

import params.SnapshotParams;

import helper.DebugSwitch;
import helper.FileHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SnapshotUtil {
    public static final String SEPARATOR = "=";// 分隔符

    public static void prepare() {
    }

    /**
     * Appends one line per distinct absolute path, formatted as path, SEPARATOR, persistent,
     * SEPARATOR, deletable. For example, a file /u/pre_p_status with both flags true gives
     * /u/pre_p_status=true=true. Returns null only when the set is empty; otherwise the keeper
     * File is returned even if FileHelper.isAvailable rejected it or writing failed, so a non-null
     * result does not prove anything was written.
     */
    @Nullable
    public static File writePathKeeper(@NonNull File uploadPath, @NonNull Set<SnapshotFile> snapshotFiles) {
        File file = null;
        if (snapshotFiles.size() > 0) {
            file = new File(uploadPath, "local_p_path_name_keeper");
            if (FileHelper.isAvailable(file)) {
                FileWriter fw = null;
                try {
                    // Opened in append mode, so lines from earlier calls stay in the file and a
                    // path written before can appear again.
                    fw = new FileWriter(file, true);
                    Iterator<SnapshotFile> iterator = snapshotFiles.iterator();
                    // Deduplicates only within this call; two SnapshotFile objects with the same
                    // path produce one line, and the first one's flags are written.
                    Set<String> pathSet = new HashSet<>(snapshotFiles.size());
                    while (iterator.hasNext()) {
                        SnapshotFile snapshotFile = iterator.next();
                        if (snapshotFile != null) {
                            String path = snapshotFile.file.getAbsolutePath();
                            if (!TextUtils.isEmpty(path) && !pathSet.contains(path)) {
                                pathSet.add(path);
                                fw.write(path);
                                fw.write(SEPARATOR);
                                fw.write(String.valueOf(snapshotFile.persistent));
                                fw.write(SEPARATOR);
                                fw.write(String.valueOf(snapshotFile.deletable));
                                fw.write("\n");
                            }
                        }
                    }
                    fw.flush();
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    if (fw != null) {
                        try {
                            fw.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return file;
    }

    /**
     * Builds a set of device-level snapshot files, one per recognised type in deviceInfoTypes.
     * Types that dump content write to a fixed name under uploadPath, only when
     * FileHelper.isAvailable accepts the target, and the file joins the set once the dump call
     * returns, since no result from it is checked. Types that read kernel or system files
     * reference the original path through the two-argument constructor, added only if it exists as
     * a regular file. Other types add nothing, and an empty input yields an empty set.
     */
    @NonNull
    public static Set<SnapshotFile> createPreSnapshots(
            @NonNull Context context, @NonNull Set<DeviceInfoType> deviceInfoTypes, @NonNull File uploadPath) {
        Set<SnapshotFile> snapshotFiles = new HashSet<>(5);
        for (DeviceInfoType type : deviceInfoTypes) {
            switch (type) {
                case DEVICE_INFO: {
                    File deviceInfoFile = new File(uploadPath, "pre_d_device_info");
                    if (FileHelper.isAvailable(deviceInfoFile)) {
                        FileHelper.dumpDeviceInfo(context, deviceInfoFile);
                        snapshotFiles.add(new SnapshotFile(deviceInfoFile));
                    }
                    break;
                }
                case DEVICE_APP_LOGCAT: {
                    File logcatFile = new File(uploadPath, "pre_d_logcat_log");
                    if (FileHelper.isAvailable(logcatFile)) {
                        FileHelper.dumpLogcat(logcatFile);
                        snapshotFiles.add(new SnapshotFile(logcatFile));
                    }
                    break;
                }
                case DEVICE_APP_DB_INFO: {
                    File dbInfoFile = new File(uploadPath, "pre_d_db_info");
                    if (FileHelper.isAvailable(dbInfoFile)) {
                        FileHelper.dumpDbInfo(context, dbInfoFile);
                        snapshotFiles.add(new SnapshotFile(dbInfoFile));
                    }
                    break;
                }
                case DEVICE_LINUX_KERNEL_VERSION: {
                    File f = new File("/proc/version");
                    if (f.exists() && f.isFile()) {
                        snapshotFiles.add(new SnapshotFile(f, false));
                    }
                    break;
                }
                case DEVICE_BUILD_PROC: {
                    File f = new File("/system/build.prop");
                    if (f.exists() && f.isFile()) {
                        snapshotFiles.add(new SnapshotFile(f, false));
                    }
                    break;
                }
                // Two driver directories are tried in order: if the first path is missing or not a
                // regular file the second is checked, and nothing is added if neither exists.
                case DEVICE_GUP_MEM: {
                    File f = new File("/sys/kernel/debug/mali/gpu_memory");
                    if (!f.exists() || !f.isFile()) {
                        f = new File("/sys/kernel/debug/mali0/gpu_memory");
                    }
                    if (f.exists() && f.isFile()) {
                        snapshotFiles.add(new SnapshotFile(f, false));
                    }
                    break;
                }
                case DEVICE_ION_MEM: {
                    File f = new File("/sys/kernel/debug/ion/ion_mm_heap");
                    if (f.exists() && f.isFile()) {
                        snapshotFiles.add(new SnapshotFile(f, false));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return snapshotFiles;
    }

    /**
     * Lets the handler fill uploadPath/template and returns it wrapped with the flag true only
     * when handle returns true. Any other outcome deletes the file at that path and returns null,
     * so a partly written file is not left behind. Those outcomes are the target being rejected by
     * FileHelper.isAvailable, handle returning false, or handle throwing an Exception. Exceptions
     * are printed only when DebugSwitch.DEBUG is set.
     */
    @Nullable
    public static SnapshotFile takeSnapshot(@NonNull Context context, @NonNull SnapshotEventHandler snapshotEventHandler,
                                            @NonNull SnapshotParams params, @NonNull File uploadPath,
                                            @NonNull String template) {
        boolean handledSuccess = false;
        File outputFile = new File(uploadPath, template);
        if (FileHelper.isAvailable(outputFile)) {
            try {
                handledSuccess = snapshotEventHandler.handle(context, params, outputFile);
            } catch (Exception e) {
                if (DebugSwitch.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        if (!handledSuccess) {
            // Runs even when the handler was never called, so a file already at this path is
            // removed too.
            outputFile.delete();
            return null;
        } else {
            return new SnapshotFile(outputFile, true);
        }
    }

    /**
     * Same contract as takeSnapshot, but for a scene handler and any directory: success keeps
     * pathname/template, and every failure deletes it and returns null. Debug output goes to Log.d
     * under the tag SnapshotUtil instead of being printed.
     */
    @Nullable
    public static SnapshotFile takeSceneSnapshot(@NonNull Context context, @NonNull SnapshotSceneHandler snapshotSceneHandler,
                                                 @NonNull SnapshotParams params, @NonNull File pathname, @NonNull String template) {
        boolean handledSuccess = false;
        File outputFile = new File(pathname, template);
        if (FileHelper.isAvailable(outputFile)) {
            try {
                handledSuccess = snapshotSceneHandler.handle(context, params, outputFile);
            } catch (Exception e) {
                if (DebugSwitch.DEBUG) {
                    Log.d("SnapshotUtil", Log.getStackTraceString(e));
                }
            }
        }

        if (!handledSuccess) {
            outputFile.delete();
            return null;
        } else {
            return new SnapshotFile(outputFile, true);
        }
    }

    /**
     * Process-level counterpart of createPreSnapshots: each recognised ProcessInfoType dumps into
     * a fixed name under uploadPath when FileHelper.isAvailable accepts it, and other types are
     * skipped. PROCESS_STATUS and PROCESS_RUNNING_STATUS use the three-argument constructor with
     * both flags true, unlike the one-argument form used elsewhere. dumpId and logExtra are used
     * only by the running-status dump.
     */
    @NonNull
    public static Set<SnapshotFile> collectProcessSnapshots(
            @NonNull Context context, @NonNull Set<ProcessInfoType> processInfoTypes, @NonNull File uploadPath,
            @NonNull String dumpId, final @NonNull LogExtra logExtra) {
        Set<SnapshotFile> snapshotFiles = new HashSet<>(5);
        for (ProcessInfoType type : processInfoTypes) {
            if (type == ProcessInfoType.PROCESS_SMAPS) {
                File smaps = new File(uploadPath, "pre_p_smaps");
                if (FileHelper.isAvailable(smaps)) {
                    FileHelper.dumpSmaps(smaps);
                    snapshotFiles.add(new SnapshotFile(smaps));
                }
            } else if (type == ProcessInfoType.PROCESS_STATUS) {
                File status = new File(uploadPath, "pre_p_status");
                if (FileHelper.isAvailable(status)) {
                    FileHelper.dumpStatus(status);
                    snapshotFiles.add(new SnapshotFile(status, true, true));
                }
            } else if (type == ProcessInfoType.PROCESS_MAPS) {
                File maps = new File(uploadPath, "pre_p_maps");
                if (FileHelper.isAvailable(maps)) {
                    FileHelper.dumpMaps(maps);
                    snapshotFiles.add(new SnapshotFile(maps));
                }
            } else if (type == ProcessInfoType.PROCESS_THREAD_LIST) {
                File threadList = new File(uploadPath, "pre_p_thread_list");
                if (FileHelper.isAvailable(threadList)) {
                    FileHelper.dumpThreadList(threadList);
                    snapshotFiles.add(new SnapshotFile(threadList));
                }
            } else if (type == ProcessInfoType.PROCESS_FILE_DESCRIPTOR) {
                File fileDescriptors = new File(uploadPath, "pre_p_file_descriptor");
                if (FileHelper.isAvailable(fileDescriptors)) {
                    FileHelper.dumpFileDescriptors(fileDescriptors);
                    snapshotFiles.add(new SnapshotFile(fileDescriptors));
                }
            } else if (type == ProcessInfoType.PROCESS_UI_TRACE) {
                // The UI trace is not dumped here; the file already at this name is checked with
                // TraceRecorder.verify, kept if it passes and deleted if not. With the UI-trace
                // switch off, the file is neither added nor deleted.
                File uiTrace = new File(uploadPath, "pre_p_activity_fragment_trace");
                if (LogSystemSwitch.isUiTraceEnabled() && FileHelper.isAvailable(uiTrace)) {
                    if (TraceRecorder.verify(uiTrace)) {
                        snapshotFiles.add(new SnapshotFile(uiTrace, true));
                    } else {
                        uiTrace.delete();
                    }
                }
            } else if (type == ProcessInfoType.PROCESS_MEMORY_STATUS) {
                File memoryStatus = new File(uploadPath, "pre_p_memory_status");
                if (FileHelper.isAvailable(memoryStatus)) {
                    FileHelper.dumpMemoryStatus(context, memoryStatus);
                    snapshotFiles.add(new SnapshotFile(memoryStatus));
                }
            } else if (type == ProcessInfoType.PROCESS_RUNNING_STATUS) {
                File runningStatus = new File(uploadPath, "pre_p_running_status");
                if (FileHelper.isAvailable(runningStatus)) {
                    FileHelper.dumpRunningStatus(context, runningStatus, dumpId, logExtra);
                    snapshotFiles.add(new SnapshotFile(runningStatus, true, true));
                }
            }
        }
        return snapshotFiles;
    }
}
