package com.garrilix.common.destroy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts LogOutFragment over the whole window; the fragment styles the status bar and draws its
 * own status-bar spacer and title bar.
 */
class LogOutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, LogOutFragment()).commit()
        }
    }
}
