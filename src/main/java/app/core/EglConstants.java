/*
 * Static EGL values gathered in one place: wrapped no-context, no-display and no-surface
 * sentinels, plus plain int codes for attribute keys and bit flags, all fixed when the class
 * loads.
 */
package app.core;

import android.opengl.EGL14;

public abstract class EglConstants {
    public static final EglContextHolder noContext;
    public static final EglDisplayHolder noDisplay;
    public static final EglSurfaceHandle noSurface;

    public static final int eglSuccess;
    public static final int eglNone;
    public static final int eglWidth;
    public static final int eglHeight;
    public static final int eglDraw;
    public static final int eglContextClientVersion;
    public static final int eglOpenGlEs2Bit;
    public static final int eglRedSize;
    public static final int eglGreenSize;
    public static final int eglBlueSize;
    public static final int eglAlphaSize;
    public static final int eglSurfaceType;
    public static final int eglWindowBit;
    public static final int eglPbufferBit;
    public static final int eglRenderableType;

    static {
        // The three sentinels wrap EGL14's own no-object values in this code's holder types.
        noContext = new EglContextHolder(EGL14.EGL_NO_CONTEXT);
        noDisplay = new EglDisplayHolder(EGL14.EGL_NO_DISPLAY);
        noSurface = new EglSurfaceHandle(EGL14.EGL_NO_SURFACE);

        eglSuccess = 12288;
        eglNone = 12344;
        eglWidth = 12375;
        eglHeight = 12374;
        eglDraw = 12377;
        eglContextClientVersion = 12440;
        // eglOpenGlEs2Bit, eglWindowBit and eglPbufferBit are small flag values rather than the
        // large attribute codes around them, and the first two are equal.
        eglOpenGlEs2Bit = 4;
        eglRedSize = 12324;
        eglGreenSize = 12323;
        eglBlueSize = 12322;
        eglAlphaSize = 12321;
        eglSurfaceType = 12339;
        eglWindowBit = 4;
        eglPbufferBit = 1;
        eglRenderableType = 12352;
    }
}
