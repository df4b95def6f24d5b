/*
 * Handles the end of the game package download. On success it checks the archive's MD5 against the
 * configured game_zip_md5, unpacks a zip into the view model's game directory, and stores the
 * package version and the local entry URL in KvStore. The outcome reaches the view model through a
 * coroutine launched in its scope. A download error launches reloadGameUrl instead. An MD5
 * mismatch returns without notifying the view model at all.
 */
package com.daltalin.gm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.AppConfigHolder
import app.core.CoroutineLauncher
import app.core.DownloadCallback
import app.core.FileUtils
import app.core.KvStore
import app.core.StringConcat
import com.garrilix.common.app.JlApp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

class GameZipDownloadListener(val model: GameViewModel) : DownloadCallback {
    override fun start() {}

    override fun onError(error: Exception) {
        CoroutineLauncher.launch(model.viewModelScope, reloadGameUrl(model))
        error.message
    }

    override fun onSizeChanged(length: Int, fileSize: Int) {}

    @Throws(IOException::class)
    override fun onFileReady(file: File) {
        val localFilePath = file.absolutePath
        // Only the exact extension "7z" takes the 7z branch, and every other extension is opened
        // as a zip.
        val formatName = FileUtils.getExtension(localFilePath)
        val filePath = file.absolutePath ?: ""
        val md5File = File(filePath)
        // MD5 of the downloaded archive, null when it is missing or unreadable
        val fileMd5: String? = if (md5File.exists()) {
            try {
                // The archive is hashed in 8192-byte chunks, so it is never read into memory
                // whole.
                val digest = MessageDigest.getInstance("MD5")
                FileInputStream(md5File).use { stream ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read <= 0) break
                        digest.update(buffer, 0, read)
                    }
                }
                FileUtils.bytesToHex(digest.digest())
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val md5 = AppConfigHolder.config.game_zip_md5
        // On a mismatch no listener coroutine is launched, so the view model receives no success
        // or failure for this download.
        if (fileMd5 != md5) {
            return
        } else if (formatName == "7z") {
            val ref = Ref.BooleanRef()
            // 7z archives are not extracted; the result is always reported as failed, and no
            // local URL is stored
            ref.element = false
            CoroutineLauncher.launch(model.viewModelScope, listenerDoneSevenZip(ref, model))
            return
        } else {
            val success = Ref.BooleanRef()
            val archivePath = file.absolutePath ?: ""
            val outputDir = model.gameDir?.absolutePath ?: ""
            val archive = ZipFile(archivePath)
            val enumeration = archive.entries()
            // A single flag covers the whole archive: one failed entry marks the extraction as
            // failed, but the remaining entries are still written.
            var succeed: Boolean = true
            while (enumeration.hasMoreElements()) {
                val currentEntry = enumeration.nextElement()
                // skip entries that would escape the output directory
                if (currentEntry.name.split('/', '\\').contains("..")) {
                    continue
                }
                val destinationFile = File(outputDir, currentEntry.name)
                if (currentEntry.isDirectory) {
                    destinationFile.mkdirs()
                    continue
                }
                try {
                    // an archive need not list a file's folders before the file
                    destinationFile.parentFile?.mkdirs()
                    // createNewFile returns false when the file already exists, but
                    // FileOutputStream truncates it, so a repeated extraction overwrites earlier
                    // files.
                    destinationFile.createNewFile()
                    archive.getInputStream(currentEntry).use { inputStream ->
                        FileOutputStream(destinationFile).use { outputStream ->
                            val dataBuffer = ByteArray(4096)
                            while (true) {
                                val bytesRead = inputStream.read(dataBuffer)
                                if (bytesRead <= 0) break
                                outputStream.write(dataBuffer, 0, bytesRead)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    exception.message
                    succeed = false
                }
            }
            // The version is recorded only after a full extraction, so a partial unpack leaves the
            // previous ZIP_VERSION in place.
            if (succeed) {
                val version = AppConfigHolder.config.game_zip_ver
                KvStore.put("ZIP_VERSION", version ?: "")
            }
            // If ZipFile or an entry listing throws, the IOException propagates out of onFileReady
            // before any listener coroutine is launched.
            archive.close()
            success.element = succeed
            CoroutineLauncher.launch(model.viewModelScope, listenerDoneZip(success, model))
            if (!succeed) return
        }
        // Reached only when every zip entry was extracted.
        val tempDir = JlApp.instance.getExternalFilesDir(null)
        val gameUrl: String =
            "file://" + tempDir + "/" + StringConcat.joinThreeStrings("game/", FileUtils.getGameId(), "/game_h5/index.html")
        KvStore.put("game_web_url", gameUrl)
    }
}
