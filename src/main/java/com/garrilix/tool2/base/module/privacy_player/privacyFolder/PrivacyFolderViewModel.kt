package com.garrilix.tool2.base.module.privacy_player.privacyFolder

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core.Privacy
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The files one private folder screen lists.
 */
class PrivacyFolderViewModel : BaseViewModel() {
    val privacyLiveData = MutableLiveData<Sequence<Privacy>>()

    /** Lists the private files whose type starts with [mimePrefix] ("image/" or "video/"). */
    fun load(context: Context, mimePrefix: String) {
        privacyLiveData.value = PrivacyFolders.list(context, mimePrefix)
    }
}
