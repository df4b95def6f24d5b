package app.core

import java.io.File

/**
 * A walk whose root is a plain file: root once, then nothing.
 */
class SingleFileState(root: File) : WalkState(root) {
    private var visited = false

    override fun computeNext(): File? {
        if (visited) return null
        visited = true
        return root
    }
}
