package com.fenrolix.order.presentation.open.perp.amount.error

import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO

/**
 * Read-only view model for the error content of Amount Input.
 *
 * It contains the error and the text shown for it.
 */
data class AmountInputErrorContentRO(
    val error: PerpetualOrderErrorVO?,
    val text: String,
) {

    companion object {
        /**
         * Default with no error and blank text; ManagePosition renders nothing for it.
         */
        val empty = AmountInputErrorContentRO(
            error = null,
            text = "",
        )
    }
}
