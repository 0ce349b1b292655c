package gmscommon;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a library's version from the Maven properties its jar carries, "UNKNOWN" without them.
 */
public final class VersionLookup {
    public static final VersionLookup instance = new VersionLookup();

    public String versionOf(String libraryName) {
        Properties properties = new Properties();
        try (InputStream in = VersionLookup.class.getClassLoader().getResourceAsStream("META-INF/maven/" + libraryName + "/pom.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException ignored) {
        }
        return properties.getProperty("version", "UNKNOWN");
    }
}
