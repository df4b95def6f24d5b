package app.core;

import android.content.Intent;

/**
 * Starts activities from whatever screen component holds it.
 */
public interface ActivityStarter {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);
}
