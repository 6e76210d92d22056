package com.zm.king

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * One shared stateless instance, so it can be set on any number of views.
 */
object BackClickListener : View.OnClickListener {
    // Back in the activity that holds the tapped view: it pops a back stack or finishes.
    override fun onClick(v: View?) {
        var context = v?.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        (context as? Activity)?.onBackPressed()
    }
}
