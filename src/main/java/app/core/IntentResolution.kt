package app.core

import android.content.Context
import android.content.Intent

/** Whether some activity can handle intent. */
fun Context.canResolveIntent(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
