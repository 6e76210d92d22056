/*
 * Wraps Resources.getIdentifier for ids, layouts and drawables, always looking in the context's
 * own package; a null context or an unknown name yields 0, which callers must handle.
 */
package utils

import android.content.Context

/**
 * Finds resources by name in the context's own package; 0 when there is no context or no such name.
 */
object ResUtils {
    fun getIdRes(context: Context?, name: String): Int = getRes(context, name, "id")

    fun getLayoutRes(context: Context?, name: String): Int = getRes(context, name, "layout")

    fun getBitmapRes(context: Context?, name: String): Int = getRes(context, name, "drawable")

    private fun getRes(context: Context?, name: String, type: String): Int =
        context?.resources?.getIdentifier(name, type, context.packageName) ?: 0
}
