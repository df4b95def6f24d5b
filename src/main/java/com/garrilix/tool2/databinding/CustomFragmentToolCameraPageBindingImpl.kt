/*
 * Binds the camera page layout to a CameraProxy view model and routes clicks on five views through
 * one handler. The constructor maps the layout's views into an array by index and clears their
 * tags. It then creates one ClickDispatcher per clickable view, each with its own source id, and
 * calls invalidateAll. executeBindings attaches those dispatchers once the full-rebind bit is set.
 * Each click returns through onClick with its source id, where the current viewModel's fragment
 * drives the CameraView, flash icon, activity finish or a storage permission request, while dirty
 * state is kept in mDirtyFlags under the instance lock.
 */
package com.garrilix.tool2.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.garrilix.tool2.R
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.ruffian.library.widget.RTextView
import core.CameraProxy
import app.core.ClickDispatcher
import app.core.ClickHandler
import core.PermissionCallback
import app.core.PermissionRequest
import app.core.RationaleMessage

/**
 * Array slots come from mapBindings: index 0 is the root layout and 6 to 9 are the ids put in
 * viewIdMap, with 6 mapped but not handed to the superclass.
 */
class CustomFragmentToolCameraPageBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CustomFragmentToolCameraPageBinding(
    bindingComponent, root,
    bindings[1] as ImageView,
    bindings[9] as View,
    bindings[8] as CameraView,
    bindings[2] as ImageView,
    bindings[4] as TextView,
    bindings[5] as TextView,
    bindings[3] as RTextView,
    bindings[7] as View
), ClickHandler {
    /**
     * Bit 1 marks a view model change and bit 2 a full rebind; starting at -1 sets every bit until
     * invalidateAll in init narrows it to 2.
     */
    private var mDirtyFlags: Long = -1
    private val switchCameraClickListener: ClickDispatcher
    private val takePictureClickListener: ClickDispatcher
    private val albumClickListener: ClickDispatcher
    private val backClickListener: ClickDispatcher
    private val flashClickListener: ClickDispatcher

    init {
        this.ivBack.tag = null
        this.ivFlash.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.btnAlbum.tag = null
        this.btnSwitchCamera.tag = null
        this.btnTakePicture.tag = null
        setRootTag(root)
        // The first ClickDispatcher argument is the source id that onClick switches on: 1 back, 2
        // flash, 3 take picture, 4 album, 5 switch camera.
        switchCameraClickListener = ClickDispatcher(5, 3, this)
        takePictureClickListener = ClickDispatcher(3, 3, this)
        albumClickListener = ClickDispatcher(4, 3, this)
        backClickListener = ClickDispatcher(1, 3, this)
        flashClickListener = ClickDispatcher(2, 3, this)
        // Sets bit 2 so the first executeBindings attaches all five listeners.
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 10, null, viewIdMap)
    )

    override fun setViewModel(viewModel: CameraProxy?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Only bit 1 is set; executeBindings acts on bit 2 alone and onClick reads viewModel
            // at click time, so a new view model takes effect without reattaching listeners.
            mDirtyFlags = mDirtyFlags or 1L
        }
        // 2 is the same variable id that setVariable accepts.
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false so the caller knows this binding does not hold that variable.
        if (2 == variableId) {
            setViewModel(variable as CameraProxy?)
        } else {
            return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and clearing inside the lock keeps flags set during this pass for the next
            // one instead of losing them.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Listeners are set only on a full rebind: flags 2 or -1 pass this test, flags 1 alone
        // skips it.
        if (dirtyFlags and 0x2L != 0L) {
            this.ivBack.setOnClickListener(backClickListener)
            this.ivFlash.setOnClickListener(flashClickListener)
            this.btnAlbum.setOnClickListener(albumClickListener)
            this.btnSwitchCamera.setOnClickListener(switchCameraClickListener)
            this.btnTakePicture.setOnClickListener(takePictureClickListener)
        }
    }

    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                // A null viewModel turns every branch into a no-op.
                viewModel?.apply {
                    fragment.activity?.finish()
                }
                return
            }
            2 -> {
                viewModel?.apply {
                    // The icon is picked from torchOn before it flips: torch off shows the open
                    // icon and switches the flash to TORCH, torch on shows the close icon and sets
                    // OFF.
                    fragment.mDatabind.ivFlash.setImageResource(
                        if (!fragment.torchOn) R.drawable.custom_tool_icon_light_open else R.drawable.custom_tool_icon_light_close
                    )
                    if (fragment.torchOn) {
                        fragment.mDatabind.cameraView.flash = Flash.OFF
                    } else {
                        fragment.mDatabind.cameraView.flash = Flash.TORCH
                    }
                    // Flipped last so the icon and flash checks above both see the old value.
                    fragment.torchOn = !fragment.torchOn
                }
                return
            }
            3 -> {
                viewModel?.apply {
                    // Take a picture snapshot; the camera's listeners receive the result
                    fragment.mDatabind.cameraView.takePictureSnapshot()
                }
                return
            }
            4 -> {
                viewModel?.apply {
                    val context = fragment.requireContext()
                    val request = PermissionRequest(context)
                    request.showRationale = false
                    request.permissions("android.permission.READ_EXTERNAL_STORAGE")
                    request.rationale = RationaleMessage(
                        "\u4e3a\u4e86\u80fd\u6b63\u5e38\u8bfb\u53d6\u8bbe\u5907\u4fe1\u606f\uff0c\u4fdd\u8bc1\u4f60\u80fd\u6b63\u5e38\u4fdd\u5b58\u56fe\u7247\u3001\u89c6\u9891\u548c\u7f13\u5b58\u4fe1\u606f\u5230\u624b\u673a\u4e0a\u4f7f\u7528\uff0c\u6211\u4eec\u4f1a\u5411\u7cfb\u7edf\u7533\u8bf7\u201c\u8bfb\u53d6\u624b\u673a\u72b6\u6001\u548c\u5199\u5165\u5916\u90e8\u5b58\u50a8\u5361\u6743\u9650\u201d\u3002",
                        1
                    )
                    // The request asks for READ_EXTERNAL_STORAGE with the rationale prompt turned
                    // off, and its outcome goes to a PermissionCallback built from the fragment
                    // and 1.
                    request.request(PermissionCallback(fragment, 1))
                }
                return
            }
            5 -> {
                viewModel?.apply {
                    val cameraView = fragment.mDatabind.cameraView
                    // Any facing other than BACK switches to BACK, so the camera alternates
                    // between back and front.
                    cameraView.facing = if (cameraView.facing == Facing.BACK) Facing.FRONT else Facing.BACK
                }
                return
            }
            else -> return
        }
    }

    companion object {
        /**
         * Maps layout ids to their slots in the bindings array for views reached by id rather than
         * by binding tag.
         */
        val viewIdMap: SparseIntArray = SparseIntArray()

        init {
            viewIdMap.put(R.id.status_bar, 6)
            viewIdMap.put(R.id.title_view, 7)
            viewIdMap.put(R.id.camera_view, 8)
            viewIdMap.put(R.id.bottom_view, 9)
        }
    }
}
