package com.zm.king

import android.view.View

/**
 * One shared stateless instance, so it can be set on any number of views.
 */
object BackClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
