package core

import java.io.File

/** A video of the private video folder. */
class VideoItem(@JvmField val file: File)
