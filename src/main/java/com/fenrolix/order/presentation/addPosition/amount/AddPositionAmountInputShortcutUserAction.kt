package com.fenrolix.order.presentation.addPosition.amount

/**
 * User actions for the shortcut row.
 */
fun interface AddPositionAmountInputShortcutUserAction {
    /**
     * Percent is on a 0–100 scale, matching the shortcut items.
     */
    fun onShortcutClicked(percent: Float)
}
