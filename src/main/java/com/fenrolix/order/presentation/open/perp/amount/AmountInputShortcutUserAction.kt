/*
 * Callback contract that the shortcut row calls with the tapped percent value.
 */
package com.fenrolix.order.presentation.open.perp.amount

interface AmountInputShortcutUserAction {
    fun onShortcutClicked(percent: Float)
}
