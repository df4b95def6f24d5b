package app.core;

public abstract class CoroutineStackFrames {

    /**
     * Builds a placeholder stack frame labelled with the given name, at the position of the
     * throwable's top frame.
     */
    public static final StackTraceElement artificialFrame(Throwable e, String name) {
        // Throws if the throwable has an empty stack trace.
        StackTraceElement element = e.getStackTrace()[0];
        // Uses the given name with the fixed prefix as the class name, "_" as the method, and the
        // top frame's file and line.
        return new StackTraceElement("_COROUTINE." + name, "_", element.getFileName(), element.getLineNumber());
    }
}
