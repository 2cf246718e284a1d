/*
 * Callback contract for the cancel button on the order cancel preview.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

interface OrderCancelUserAction {
    fun onCancelButtonClick()
}
