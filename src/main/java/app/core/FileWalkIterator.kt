package app.core

import java.io.File
import java.util.ArrayDeque

import kotlin.io.FileWalkDirection

class FileWalkIterator(
    val walk: FileWalk
) : kotlin.collections.AbstractIterator<File>() {

    val stack: ArrayDeque<WalkState> = ArrayDeque()

    init {
        val root = walk.root

        // A plain-file root yields just that file; a missing root ends iteration at once.
        if (root.isDirectory) {
            stack.push(createState(root))
        } else if (root.isFile) {
            stack.push(SingleFileState(root))
        } else {
            done()
        }
    }

    /**
     * The walk direction picks the state type for every directory pushed.
     */
    fun createState(root: File): WalkState = when (walk.direction) {
        FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(this, root)
        FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(this, root)
    }

    /**
     * Takes the next file from the state on top of the stack. A finished state is popped; a directory
     * other than that state's root gets a state of its own, unless the stack is maxDepth deep.
     */
    override fun computeNext() {
        while (true) {
            val top = stack.peek() ?: return done()
            val file = top.computeNext()
            if (file == null) {
                stack.pop()
                continue
            }
            if (file == top.root || !file.isDirectory || stack.size >= walk.maxDepth) return setNext(file)
            stack.push(createState(file))
        }
    }
}
