/*
 * Launches HwHomeDetailActivity under Robolectric with detailMode taken from the system property
 * of that name, which defaults to "0". It then prints every shown, non-blank text, walking
 * depth-first from the decor view so the lines follow view-tree order.
 */
package com.zm.king

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start command (see README): `mvn -q test -Dtest=StartDetail -DdetailMode=0` (or 1) starts
 * HwHomeDetailActivity under Robolectric with that extra and prints the texts the screen shows, in order.
 */
@RunWith(RobolectricTestRunner::class)
class StartDetail {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HwHomeDetailActivity::class.java)
            .putExtra("detailMode", System.getProperty("detailMode", "0").toInt())
        val activity = Robolectric.buildActivity(HwHomeDetailActivity::class.java, intent).setup().get()
        print(activity.window.decorView)
    }

    private fun print(view: View) {
        // isShown is false when this view or any ancestor is not VISIBLE, so returning here skips
        // hidden rows together with all their children.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
