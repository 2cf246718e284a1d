/*
 * Reads screen and system bar sizes in raw pixels from a Context's resources, and converts pixels
 * to dp. Every lookup returns 0 rather than failing when the value is absent.
 */
package com.fenrolix.core

import android.content.Context

object DisplayUtils {
    data class DisplaySize(
        val width: Int,
        val height: Int,
    )

    /**
     * Returns a 0 by 0 size when resources or displayMetrics is null.
     */
    fun getDisplaySize(context: Context): DisplaySize {
        val displayMetrics = context.resources?.displayMetrics
        return DisplaySize(
            displayMetrics?.widthPixels ?: 0,
            displayMetrics?.heightPixels ?: 0,
        )
    }

    fun Context.getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no such dimension, which selects the 0
        // fallback.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun Context.getNavigationBarHeight(): Int {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Divides by density, so 84 px at density 2.0 gives 42.0 dp.
     */
    fun Int.toDp(context: Context): Float = this / context.resources.displayMetrics.density
}
