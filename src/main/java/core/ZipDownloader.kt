/*
 * Downloads one file: callers set url, fileName and listener, then run task on executor. A static
 * flag shared by all instances turns away a second download while one runs, and canDownload reads
 * it. The listener hears start, size updates, then the ready file, or onError for an IO failure.
 */
package core

import app.core.DownloadCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 游戏资源包下载：task 把 url 下载到 saveDir/fileName，完成后交给 listener.onFileReady；
 * 同一时间只下载一个包
 */
class ZipDownloader(val saveDir: String) {
    var url: String? = null
    var fileName: String = ""
    var listener: DownloadCallback? = null
    val executor: Executor = EXECUTOR

    val task = Runnable {
        // A task started while another download runs returns at once, without any listener call.
        if (!downloading.compareAndSet(false, true)) return@Runnable
        try {
            download()
        } catch (e: IOException) {
            listener?.onError(e)
        } finally {
            // Cleared in finally, so a failed download does not block later ones.
            downloading.set(false)
        }
    }

    private fun download() {
        // Read once, so every progress call in this run goes to the same listener.
        val callback = listener
        callback?.start()
        val dir = File(saveDir)
        dir.mkdirs()
        val file = File(dir, fileName)
        client.newCall(Request.Builder().url(url ?: "").build()).execute().use { response ->
            val body = response.body
            // A non-2xx status throws IOException, which task reports through onError.
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
            // contentLength is -1 when the server sends no length, so total can be -1 in
            // onSizeChanged.
            val total = body.contentLength().toInt()
            var read = 0
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        // read is the running byte count, e.g. 8192 then 16384 for two full
                        // buffers.
                        callback?.onSizeChanged(read, total)
                    }
                }
            }
        }
        // Called only after the streams close, so the file is fully written.
        callback?.onFileReady(file)
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()
        private val client = OkHttpClient()
        private val downloading = AtomicBoolean(false)

        @JvmStatic
        fun canDownload(): Boolean = !downloading.get()
    }
}
