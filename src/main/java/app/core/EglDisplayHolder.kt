/*
 * Wraps an EGL display handle, with a toString that shows the native handle.
 */
package app.core

import android.opengl.EGLDisplay

data class EglDisplayHolder(val handle: EGLDisplay?) {
    override fun toString(): String = "EglDisplay(native=$handle)"
}
