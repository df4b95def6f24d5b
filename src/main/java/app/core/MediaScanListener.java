/*
 * Responds to a finished media scan by broadcasting a media-scanner intent for the scanned file's
 * URI, using the activity it was built with.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Context context;

    public MediaScanListener(Activity activity) {
        this.context = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        // Sent through the stored activity, so the activity must still be usable when the scan
        // completes.
        this.context.sendBroadcast(intent);
    }
}
