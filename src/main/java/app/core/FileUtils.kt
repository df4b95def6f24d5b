package app.core

import core.GameResManager
import java.io.File

/**
 * 文件名扩展名、字节转十六进制；gameId 为游戏资源所在的缓存目录名
 */
object FileUtils {
    @JvmStatic
    fun getGameId(): String = GameResManager.getCacheDirName()

    @JvmStatic
    fun getExtension(path: String): String = GameResManager.getFileExtension(path)

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    /** The name's part after its last dot, or "" when it has none. */
    @JvmStatic
    fun getFileExtension(file: File): String = file.name.substringAfterLast('.', "")

    /** Deletes the file name in directory; false when it could not be deleted. */
    @JvmStatic
    fun delete(directory: String, name: String): Boolean = File(directory, name).delete()

    /** Copies source over target. */
    @JvmStatic
    fun copyFile(source: File, target: File) {
        source.copyTo(target, overwrite = true)
    }
}
