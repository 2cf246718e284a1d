/*
 * Immutable record for an adjust-funds confirmation; side is the only nullable field, and
 * leverage, funds, both liquidation prices and the adjusted position are PrexNumber.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AdjustFundsConfirmClickLoggingVO(
    val chartShow: String,
    val keyboardShow: String,
    val symbol: String,
    val side: String?,
    val leverage: PrexNumber,
    val fundsInvested: PrexNumber,
    val liquidationPrice: PrexNumber,
    val liquidationPriceAdjusted: PrexNumber,
    val adjustType: String,
    val positionAdjusted: PrexNumber,
)
