package app.core

import java.io.File

/**
 * One file kept in the app's private folder.
 */
class Privacy(@JvmField val file: File)
