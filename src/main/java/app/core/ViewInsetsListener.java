/*
 * Serves one stored view in two roles. As an insets listener it pads the view by the system window
 * top and bottom insets. As a commit-content listener it passes keyboard-inserted content into the
 * view's receive-content pipeline.
 */
package app.core;

import android.content.ClipData;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * View 安全区监听器。
 *
 * 同时承担 WindowInsets 填充和 InputConnection content commit 的转发。
 */
public final class ViewInsetsListener implements InputConnectionCompat.OnCommitContentListener, OnApplyWindowInsetsListener{

    public final View view;

    public ViewInsetsListener(View view) {
        super();
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets){
        View targetView = this.view;
        int topPadding = insets.getSystemWindowInsetTop();
        int bottomPadding = insets.getSystemWindowInsetBottom();
        // The padding always goes on the stored view, not the view argument. Left and right
        // padding are forced to zero, and any earlier padding is replaced. The insets are returned
        // unchanged, so they are not consumed.
        targetView.setPadding(0, topPadding, 0, bottomPadding);

        return insets;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Read permission on the content URI is requested only when the input method granted it
        // through this flag.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            inputContentInfo.requestPermission();
        }
        // The content URI is wrapped as a one-item ClipData using the input method's description.
        // The link URI and extras are then attached, with the input method as the source.
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        // True when the view took the content.
        return ViewCompat.performReceiveContent(this.view, new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri()).setExtras(opts).build()) == null;
    }
}
