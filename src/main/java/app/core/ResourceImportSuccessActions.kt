package app.core

import com.garrilix.tool2.base.module.privacyFolder2.dialog.ResourceImportSuccessDialog
import java.io.File

/**
 * Data of the import-success dialog's binding.
 */
class ResourceImportSuccessActions(@JvmField val dialog: ResourceImportSuccessDialog) {
    /** Deletes the original files the import copied, then closes the dialog. */
    fun delete() {
        dialog.origins.forEach { File(it).delete() }
        dialog.dismiss()
    }
}
