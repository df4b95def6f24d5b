package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Intents to use when a more specific one cannot be resolved; and a view model's request tracking. */
object FallbackIntentFactory {
    /** The app's details page in the system settings; action, when given, replaces its action. */
    @JvmStatic
    fun create(context: Context, action: String?): Intent =
        Intent(action ?: Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** The owner's RequestClients, which tracks its calls so they can be cancelled together. */
    @JvmStatic
    fun create(owner: Any): RequestClients = RequestClients.of(owner)

    /** The items as a fixed-size list. */
    @JvmStatic
    fun asList(items: Array<String>): List<String> = items.asList()
}
