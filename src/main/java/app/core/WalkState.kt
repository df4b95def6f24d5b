package app.core

import java.io.File

/**
 * One entry on FileWalkIterator's stack: hands out the files under root one call at a time, then null.
 */
abstract class WalkState(val root: File) {
    abstract fun computeNext(): File?
}
