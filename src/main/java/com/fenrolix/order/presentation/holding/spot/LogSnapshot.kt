package com.fenrolix.order.presentation.holding.spot

import com.fenrolix.android.kotlinUtils.number.PrexNumber

// Snapshot of a symbol's ask and bid prices
internal data class LogSnapshot(
    val symbol: String,
    val askPrice: PrexNumber,
    val bidPrice: PrexNumber,
)
