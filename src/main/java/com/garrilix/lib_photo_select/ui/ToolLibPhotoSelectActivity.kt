package com.garrilix.lib_photo_select.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.tool2.R

class ToolLibPhotoSelectActivity : AppCompatActivity() {

    companion object {
        /**
         * onCreate takes whatever fragment is stored here and clears the field. If it is null, the
         * content area stays empty.
         */
        var pendingFragment: Fragment? = null

        /**
         * Opens the picker with [fragment] as its content. [bundle] and the media type [type] reach
         * the fragment as arguments; the picker's result comes back through [launcher].
         */
        fun replaceFragmentByLauncher(fragment: Fragment, activity: Activity, bundle: Bundle, launcher: ActivityResultLauncher<Intent>, type: Int) {
            pendingFragment = fragment
            launcher.launch(Intent(activity, ToolLibPhotoSelectActivity::class.java).putExtras(bundle).putExtra("media_type", type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_activity_photo_select)

        val fragment = pendingFragment
        if (fragment != null) {
            pendingFragment = null
            val args = Bundle()
            // media_type falls back to 0 when absent. All intent extras, if any, are then copied
            // into the same bundle.
            val type = intent?.getIntExtra("media_type", 0) ?: 0
            args.putInt("media_type", type)
            intent.extras?.let { args.putAll(it) }

            // 设置 arguments
            fragment.arguments = args
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commitAllowingStateLoss()
        }
    }
}
