/*
 * Pairs one held asset's symbol, average price, quantity and amount, as PrexNumber values, with a
 * timestamp string.
 */
package com.fenrolix.android.entities.holding

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class HoldingVO(
    val asset: HoldingAssetVO,
    val timestamp: String,
) {
    data class HoldingAssetVO(
        val symbol: String,
        val avgPrice: PrexNumber,
        val qty: PrexNumber,
        val amount: PrexNumber,
    ) {
        companion object {
            /**
             * Default holding with a blank symbol and all three numbers set to PrexNumber.ZERO.
             */
            val empty = HoldingAssetVO(
                symbol = "",
                avgPrice = PrexNumber.ZERO,
                qty = PrexNumber.ZERO,
                amount = PrexNumber.ZERO
            )
        }
    }
}
