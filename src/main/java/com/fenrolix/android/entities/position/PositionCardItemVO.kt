/*
 * Holds one position card's display data: number precisions, identity and side, quantities,
 * grouped price, PnL and margin values, optional take-profit, stop-loss and flip data, and action
 * flags. The source PositionVO stays private behind a deprecated getter, so callers read card
 * fields instead. Nested data classes group related numbers.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.asset.InstantFlipVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

/**
 * As a data class, equals, hashCode and copy also cover the private readOnlyPositionVO. Omitted
 * flags default to trading not paused and both actions enabled.
 */
data class PositionCardItemVO(
    val displayShortName: String,
    val qtyPrecision: Int,
    val pricePrecision: Int,
    val id: String,
    val symbol: String,
    val slot: Int,
    val type: PositionType,
    val side: PositionSide,
    val qty: PrexNumber,
    val size: PrexNumber,
    val leverage: Int,
    val tradeAvailable: Boolean,
    val tradeAvailableTime: Instant,
    val price: Price,
    val unrealizedPnl: Pnl,
    val margin: Margin,
    val takeProfitVO: PendingOrderVO?,
    val stopLossVO: PendingOrderVO?,
    val flipVO: InstantFlipVO?,
    val isFlipped: Boolean,
    val isTradingPaused: Boolean = false,
    val shareEnabled: Boolean = true,
    val addPositionEnabled: Boolean = true,
    private val readOnlyPositionVO: PositionVO,
) {
    /**
     * Returns the private readOnlyPositionVO unchanged, and the deprecation flags every caller
     * that reads it.
     */
    @Deprecated("Do not use positionVO directly")
    val positionVO: PositionVO
        get() = readOnlyPositionVO

    data class Price(
        val entryPrice: PrexNumber,
        val liqPrice: PrexNumber,
        val markPrice: PrexNumber
    )
    data class Pnl(
        val value: PrexNumber,
        val percent: PrexNumber,
    )

    data class Margin(
        val total: PrexNumber,
        val available: PrexNumber,
        val removable: PrexNumber,
    )

    data class PnlRank(
        val valid: Boolean,
        val pnlTopPercentile: PrexNumber,
    )
}
