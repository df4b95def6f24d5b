package app.core;

import android.content.Context;

import java.io.File;

public final class PrivacyPresenter {

    /**
     * A file of the given name in the app's private picture folder, which is created if missing.
     */
    public static File privacyPictureFile(Context context, String name) {
        File folder = new File(context.getFilesDir(), "privacy_picture");
        folder.mkdirs();
        return new File(folder, name);
    }
}
