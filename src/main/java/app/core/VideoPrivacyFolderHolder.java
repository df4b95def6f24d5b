/*
 * Holds a single VideoPrivacyFolderActivity reference, which is set once in the constructor.
 */
package app.core;

import com.garrilix.tool2.base.module.privacyFolder2.video.VideoPrivacyFolderActivity;

public final class VideoPrivacyFolderHolder {

    public final VideoPrivacyFolderActivity activity;

    public VideoPrivacyFolderHolder(VideoPrivacyFolderActivity activity) {
        super();
        this.activity = activity;
    }
}
