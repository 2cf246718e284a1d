/*
 * Confirm button state: order side type, label and enabled flag. empty is a disabled BUY-type
 * button with blank text.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import com.fenrolix.order.entities.open.spot.base.SpotBuySellType

data class ConfirmButtonRO(
    val spotOrderType: SpotBuySellType,
    val buttonText: String,
    val enabled: Boolean,
) {
    companion object {
        val empty = ConfirmButtonRO(
            spotOrderType = SpotBuySellType.BUY,
            buttonText = "",
            enabled = false
        )
    }
}
