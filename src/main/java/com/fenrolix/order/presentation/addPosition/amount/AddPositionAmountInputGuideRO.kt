/*
 * Holds the guide message shown under the amount input and whether a placeholder replaces it; the
 * empty instance shows the placeholder.
 */
package com.fenrolix.order.presentation.addPosition.amount

data class AddPositionAmountInputGuideRO(
    val message: String,
    val showPlaceholder: Boolean,
) {
    companion object {
        val empty = AddPositionAmountInputGuideRO(
            message = "",
            showPlaceholder = true
        )

        internal val preview = AddPositionAmountInputGuideRO(
            message = "Adding 20 USDT to your position",
            showPlaceholder = false
        )
    }
}
