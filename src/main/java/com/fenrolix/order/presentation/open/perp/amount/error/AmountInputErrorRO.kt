package com.fenrolix.order.presentation.open.perp.amount.error

/**
 * Read-only view model for Amount Input Error Component.
 */
data class AmountInputErrorRO(
    val contentRO: AmountInputErrorContentRO,
) {
    companion object {
        /**
         * Default wrapping the empty content, so no error is shown.
         */
        val empty = AmountInputErrorRO(
            contentRO = AmountInputErrorContentRO.empty,
        )
    }
}
