/*
 * Wraps an EGL context handle, with a toString that shows the native handle.
 */
package app.core

import android.opengl.EGLContext

data class EglContextHolder(val handle: EGLContext?) {
    override fun toString(): String = "EglContext(native=$handle)"
}
