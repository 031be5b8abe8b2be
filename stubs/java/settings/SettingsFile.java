/*
 * Stand-in for the vendor safe-coding SDK's settings file (not served): the key=value properties
 * read from the given path.
 */
package settings;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SettingsFile extends Properties {
    public SettingsFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            load(in);
        }
    }
}
