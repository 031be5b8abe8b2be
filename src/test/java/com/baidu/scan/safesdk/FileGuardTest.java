package com.baidu.scan.safesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockMultipartFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import exceptions.FileCheckException;

/**
 * The safe-coding SDK's upload guard over Spring's MultipartFile, with the limits of its settings
 * file: an allowed file is written into the folder; a name that leaves it, an extension off the
 * list and content over the limit are refused and nothing is written.
 */
public class FileGuardTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void uploadIsWrittenOnlyWithinTheLimits() throws Exception {
        File settings = tmp.newFile("safe.properties");
        // Only txt and png are allowed, with at most 8 bytes of content.
        Files.write(settings.toPath(), "file.extension.whitelist=txt;png\nfile.content.length=8\n".getBytes(StandardCharsets.UTF_8));
        // Loaded before any transfer, which checks against these settings.
        SafeConfig.init(settings.getPath());
        File dir = tmp.newFolder("uploads");

        // Five bytes under an upper-case extension, so the extension check ignores case.
        FileGuard.transferFile(new MockMultipartFile("file", "hello".getBytes(StandardCharsets.UTF_8)), "a.TXT", dir.getPath());
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(dir, "a.TXT").toPath()));

        // The name climbs out of the upload folder.
        assertThrows(FileCheckException.class, () -> FileGuard.transferFile(
                new MockMultipartFile("file", "x".getBytes(StandardCharsets.UTF_8)), "../b.txt", dir.getPath()));
        assertThrows(FileCheckException.class, () -> FileGuard.transferFile(
                new MockMultipartFile("file", "x".getBytes(StandardCharsets.UTF_8)), "c.sh", dir.getPath()));
        // Nine bytes, one over the limit, under an allowed extension.
        assertThrows(FileCheckException.class, () -> FileGuard.transferFile(
                new MockMultipartFile("file", "123456789".getBytes(StandardCharsets.UTF_8)), "d.png", dir.getPath()));
        // A refused upload writes nothing.
        assertFalse(new File(dir, "d.png").exists());
    }
}
