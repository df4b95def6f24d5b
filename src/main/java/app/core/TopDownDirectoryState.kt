/*
 * Pre-order walk step for one directory: successive computeNext calls yield the directory itself,
 * then each direct child, then null. Hooks on walker.walk run along the way: onEnter may veto the
 * directory, onFail reports an unreadable listing, and onLeave fires when the children run out.
 * For a directory with children a and b, the calls return dir, a, b, null.
 */
package app.core

import java.io.File
import kotlin.io.AccessDeniedException

class TopDownDirectoryState(val walker: FileWalkIterator, rootDir: File) : WalkState(rootDir)
{
    var files: Array<File>? = null
    var index = 0
    var visited = false

    override fun computeNext(): File?
    {
        if (!visited)
        {
            val node = root
            val enter = walker.walk.onEnter
            // A veto returns null before visited is set, so the directory is neither yielded nor
            // left.
            if (enter != null && !enter(node)) return null
            visited = true
            return node
        }

        if (files != null && index >= files!!.size)
        {
            val node = root
            walker.walk.onLeave?.invoke(node)
            return null
        }

        if (files == null)
        {
            val node = root
            val list = node.listFiles()
            files = list
            if (list == null)
            {
                // After a listing failure the code still reaches onLeave below, because a null
                // list is treated like an empty one.
                walker.walk.onFail?.invoke(node, AccessDeniedException(node, reason = "Cannot list files in a directory"))
            }

            val gottenFiles = files
            if (gottenFiles != null && gottenFiles.isNotEmpty())
            {
                return gottenFiles[index++]
            }
            else
            {
                val parent = root
                walker.walk.onLeave?.invoke(parent)
                return null
            }
        }
        else
        {
            return files!![index++]
        }
    }
}
