package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    /**
     * The directory name of the game's offline resources (game/<gameId>/game_h5/index.html).
     */
    public static String getGameId() {
        return core.GameResManager.getCacheDirName();
    }

    /**
     * The extension of a path or URL, without query, or "" when it has none.
     */
    public static String getExtension(String path) {
        return core.GameResManager.getFileExtension(path);
    }

    /**
     * Lower-case hex of the bytes, two digits each.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * The name's part after its last dot, or "" when it has none.
     */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Copies source over target.
     */
    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
    }
}
