/*
 * Wraps a possibly null EGLSurface; as a data class, equality follows the wrapped handle.
 */
package app.core

import android.opengl.EGLSurface

data class EglSurfaceHandle(val handle: EGLSurface?) {
    /**
     * A null handle prints as EglSurface(native=null).
     */
    override fun toString(): String = "EglSurface(native=$handle)"
}
