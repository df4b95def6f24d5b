/*
 * Helpers for offline game resources: a URL's file extension, the stored cache directory name, and
 * pruning a directory.
 */
package core

import java.io.File

/**
 * 游戏离线资源：缓存目录名为本次下载生成的随机目录（AppKV game_cache_dir）
 */
object GameResManager {

    @JvmStatic
    fun getFileExtension(url: String?): String {
        // "a/b.zip?v=1" gives "zip"; "a/b" or null gives "".
        val path = url?.substringBefore('?')?.substringAfterLast('/') ?: return ""
        return if (path.contains('.')) path.substringAfterLast('.') else ""
    }

    @JvmStatic
    fun getCacheDirName(): String = AppKV.getString("game_cache_dir", "")

    /**
     * 删除 dirPath 下名字不在 keepDirs 中的目录与文件
     */
    @JvmStatic
    fun clearGameFiles(dirPath: String, keepDirs: Set<String>) {
        // A missing directory deletes nothing; only direct children are matched.
        File(dirPath).listFiles()?.forEach {
            if (it.name !in keepDirs) it.deleteRecursively()
        }
    }
}
