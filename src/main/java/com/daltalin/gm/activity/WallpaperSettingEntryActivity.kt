/*
 * Shows the app's splash image and one button, which opens a chooser for the system's
 * set-wallpaper action and then closes this page.
 */
package com.daltalin.gm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.daltalin.gm.R
import com.daltalin.gm.databinding.ActivityWallpaperSettingEntryBinding

/**
 * 壁纸设置入口（游戏页打开）：展示壁纸图，点击“设置壁纸”打开系统的壁纸设置后返回游戏页
 */
class WallpaperSettingEntryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityWallpaperSettingEntryBinding>(this, R.layout.activity_wallpaper_setting_entry)
        // The !! throws if the layout lacks this view.
        binding.root.findViewById<ImageView>(R.id.background_image_view)!!.setImageResource(R.drawable.splash_bg_img)
        binding.root.findViewById<View>(R.id.setting_wallpaper_button)!!.setOnClickListener {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SET_WALLPAPER), getString(R.string.set_wallpaper)))
            // RESULT_OK is set as soon as the chooser starts, not once a wallpaper is actually
            // set.
            setResult(RESULT_OK)
            // Finishing here makes Back from the wallpaper setting return to the game page.
            finish()
        }
    }
}
