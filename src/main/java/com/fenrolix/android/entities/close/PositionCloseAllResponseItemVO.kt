/*
 * One position's outcome in a close-all response: a status, symbol and slot, entry and close
 * prices, and size and pnl kept as strings.
 */
package com.fenrolix.android.entities.close

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PositionCloseAllResponseItemVO(
    val status: Status,
    val symbol: String,
    val slot: Int,
    val entryPrice: PrexNumber,
    val closePrice: PrexNumber,
    val size: String,
    val pnl: String,
) {
    enum class Status {
        Success,
        PartiallyFilled,
        InsufficientLiquidity,
        InvalidOrderStatus,
        Unknown,
    }
}
