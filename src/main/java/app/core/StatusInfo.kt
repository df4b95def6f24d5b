/*
 * Pairs a view with a mutable tag of any type.
 */
package app.core

import android.view.View

data class StatusInfo(val view: View, var tag: Any?)
