package com.fenrolix.order.presentation.addPosition.amount

/**
 * User actions for the shortcut row.
 */
interface AddPositionAmountInputShortcutUserAction {
    /**
     * Percent is on a 0–100 scale, matching the shortcut items.
     */
    fun onShortcutClicked(percent: Float)
}
