/*
 * Exercises ZipUtils on real files: each test builds its input under a JUnit temporary folder,
 * calls zipPath or unzipFile, and reads the results back as UTF-8 text. The first test chains
 * packing into unpacking, so a lost subfolder or a damaged archive shows up as a wrong or missing
 * file. The second test writes its archive by hand with ZipOutputStream, so it can hold an entry
 * name that zipPath would not produce.
 */
package com.baidu.android.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The vendor zip helper: a folder packed and unpacked elsewhere comes back whole; an entry that
 * climbs out of the output folder is not written.
 */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderPackedAndUnpacked() throws Exception {
        File src = tmp.newFolder("logs");
        write(new File(src, "a.txt"), "first");
        // The nested "day" folder checks that packing keeps subfolders and that unpacking creates
        // them again.
        write(new File(src, "day/b.txt"), "second");
        File zip = new File(tmp.getRoot(), "logs.zip");

        ZipUtils.zipPath(src.getPath(), zip.getPath());
        assertTrue(ZipUtils.isZipFile(zip));
        // isZipFile must tell a real archive apart from an ordinary text file, so the file merely
        // existing is not enough.
        assertFalse(ZipUtils.isZipFile(new File(src, "a.txt")));

        File out = tmp.newFolder("out");
        assertTrue(ZipUtils.unzipFile(zip.getPath(), out.getPath()));
        assertEquals("first", read(new File(out, "a.txt")));
        assertEquals("second", read(new File(out, "day/b.txt")));
    }

    @Test
    public void entryOutsideTheFolderIsSkipped() throws Exception {
        File zip = new File(tmp.getRoot(), "evil.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            // Resolved against out, this name points at the temporary root, which is out's parent,
            // where the test later checks that nothing appeared.
            zos.putNextEntry(new ZipEntry("../escaped.txt"));
            zos.write("x".getBytes(StandardCharsets.UTF_8));
            zos.putNextEntry(new ZipEntry("kept.txt"));
            zos.write("y".getBytes(StandardCharsets.UTF_8));
        }
        File out = tmp.newFolder("out");

        // Skipping the bad entry still counts as success, and the entries after it are still
        // written.
        assertTrue(ZipUtils.unzipFile(zip.getPath(), out.getPath()));
        assertEquals("y", read(new File(out, "kept.txt")));
        // Exactly one name in out shows the escaping entry left nothing inside the folder either.
        assertEquals(1, out.list().length);
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
    }

    private static void write(File file, String text) throws Exception {
        // The result of mkdirs is ignored because the folder may already exist from an earlier
        // file.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
