/*
 * Shows toasts from a resource id or a string, plus error toasts with an Int title.
 */
package com.fenrolix.core.helpers

interface MessageHelper {
    fun showErrorToast(title: Int, message: String? = null)
    fun showToast(textResId: Int)
    fun showToast(message: String)
}
