package com.daltalin.gm.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daltalin.gm.fragment.WithdrawalRecordFragment

/**
 * Hosts WithdrawalRecordFragment over the whole window; the intent's extras (the record "type")
 * are its arguments, and its back image finishes this activity.
 */
class WithdrawalRecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = WithdrawalRecordFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
