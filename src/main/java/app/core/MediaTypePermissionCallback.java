/*
 * Permission callback for a selector fragment's camera. On denial it passes the requested
 * permissions to the fragment's denial handling. On grant it passes false to
 * showPermissionExplain, then opens a camera for the media type.
 */
package app.core;

import com.luck.picture.libTool.base.BaseSelectorFragment;
import com.luck.picture.libTool.config.MediaType;

public final class MediaTypePermissionCallback implements SelectorPermissionCallback {
	public final BaseSelectorFragment fragment;
	public final MediaType mediaType;
	public final String[] permissions;

	public MediaTypePermissionCallback(BaseSelectorFragment fragment, String[] permissions, MediaType mediaType) {
		this.fragment = fragment;
		this.permissions = permissions;
		this.mediaType = mediaType;
	}

	@Override
	public final void onDenied() {
		fragment.handlePermissionDenied(permissions);
	}

	@Override
	public final void onGranted() {
		fragment.showPermissionExplain(false, permissions);
		// Only VIDEO opens the video camera; any other media type, including null, opens the image
		// camera.
		if (mediaType == MediaType.VIDEO) {
			fragment.openVideoCamera();
		} else {
			fragment.openImageCamera();
		}
	}
}
