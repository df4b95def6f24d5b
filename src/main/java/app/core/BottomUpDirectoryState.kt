package app.core

import java.io.File
import kotlin.io.AccessDeniedException

/**
 * A directory walked bottom-up: its children first, root itself last. onEnter can skip the directory,
 * onLeave runs after root is handed out, and a failed listing goes to onFail.
 */
class BottomUpDirectoryState(val walker: FileWalkIterator, rootDir: File) : WalkState(rootDir) {
    private var files: Array<File>? = null
    private var index = 0
    private var listed = false
    private var rootDone = false

    override fun computeNext(): File? {
        val walk = walker.walk
        if (!listed) {
            listed = true
            if (walk.onEnter != null && walk.onEnter.invoke(root) == false) return null
            files = root.listFiles()
            if (files == null) {
                walk.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
            }
        }
        val children = files
        if (children != null && index < children.size) return children[index++]
        if (!rootDone) {
            rootDone = true
            return root
        }
        walk.onLeave?.invoke(root)
        return null
    }
}
