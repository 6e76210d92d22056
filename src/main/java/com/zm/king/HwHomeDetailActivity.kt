/*
 * Reads the detailMode extra, which is 0 when absent, hands it to a new HwHomeDetailFragment
 * before that fragment is attached, and puts the fragment into the window's content view.
 */
package com.zm.king

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The start: shows HwHomeDetailFragment full screen in the mode of the launch intent's int extra
 * "detailMode" (default 0). It sets the field itself, as ARouter's injection would in the larger app.
 */
class HwHomeDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = HwHomeDetailFragment()
        page.detailMode = intent.getIntExtra("detailMode", 0)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commit()
    }
}
