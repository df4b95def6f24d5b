package core

import java.io.File

/** A video of the second private video folder. */
class MediaItem(@JvmField val file: File)
