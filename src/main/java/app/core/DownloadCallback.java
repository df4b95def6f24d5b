/*
 * Callback contract for a download: start, size change, error, and a ready file.
 */
package app.core;

import java.io.File;
import java.io.IOException;

public interface DownloadCallback {
    void start();

    void onSizeChanged(int width, int height);

    void onError(Exception e);

    void onFileReady(File file) throws IOException;
}
