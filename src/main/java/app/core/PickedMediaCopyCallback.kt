/*
 * Copies each picked media file into privacy picture storage on the calling thread and then hands
 * the list of copies to callback; a cancel does nothing.
 */
package app.core

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class PickedMediaCopyCallback(
    private val context: Context,
    private val callback: ((List<File>) -> Unit)?
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(resultList: ArrayList<LocalMedia?>) {
        val files = ArrayList<File>()
        for (it in resultList) {
            // A null item or a null realPath makes the File constructor throw, which stops the
            // whole batch.
            val realFile = File(it?.realPath)
            val ext = FileUtils.getFileExtension(realFile)
            // When the item has no fileName, the source file's extension is passed as the name
            // instead.
            val newFile = PrivacyPresenter.privacyPictureFile(context, it?.fileName ?: ext)
            FileUtils.copyFile(realFile, newFile)
            files.add(newFile)
        }
        // Called once after every copy is done, and also with an empty list when nothing was
        // picked.
        callback?.invoke(files)
    }

    override fun onCancel() {
        // can be ignored
    }
}
