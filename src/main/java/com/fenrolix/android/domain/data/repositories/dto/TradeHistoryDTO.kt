/*
 * Maps a page of trade-history activity to view objects: the page-level toVO stamps the caller's
 * status and the paging flag onto the page and maps each item through the item-level toVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.TradeHistoryVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class TradeHistoryDTO(
    val tradingActivities: List<TradeHistoryItem>?,
    val hasNext: Boolean
) {
    data class TradeHistoryItem(
        val positionId: String,
        val transactTime: String,
        val symbol: String,
        val initLeverage: Int,
        val orderSide: String,
        val orderQty: String,
        val openPrice: String?,
        val closePrice: String?,
        val closeTrade: Boolean,
        val positionStatus: String,
        val realizedPnl: String?,
        val realizedPnlPct: String?
    )
}

/**
 * The status comes from the caller, not from the response; both loading flags are reset to false,
 * and a null activity list becomes an empty one.
 */
fun TradeHistoryDTO.toVO(positionStatus: PositionStatus): TradeHistoryVO.TradingActivity {
    return TradeHistoryVO.TradingActivity(
        positionStatus = positionStatus,
        initialPageLoading = false,
        nextPageLoading = false,
        hasNext = hasNext,
        tradingActivities = tradingActivities?.map { it.toVO() } ?: emptyList()
    )
}

fun TradeHistoryDTO.TradeHistoryItem.toVO(): TradeHistoryVO.TradeItem {
    return TradeHistoryVO.TradeItem(
        positionId = positionId,
        transactTime = transactTime,
        transactTimeInstant = transactTime.toInstantFromNano(),
        symbol = symbol,
        initLeverage = initLeverage,
        orderSide = PositionSide.entries.firstOrNull() { it.name.equals(orderSide, true) } ?: PositionSide.NONE,
        orderQty = orderQty.toPrexNumber(PrexNumber.ZERO),
        openPrice = openPrice.toPrexNumber(PrexNumber.ZERO),
        closePrice = closePrice.toPrexNumber(PrexNumber.ZERO),
        positionStatus = PositionStatus.entries.firstOrNull() { it.name.equals(positionStatus, true) } ?: PositionStatus.UNKNOWN,
        closeTrade = closeTrade,
        realizedPnl = realizedPnl.toPrexNumber(PrexNumber.ZERO),
        realizedPnlPct = realizedPnlPct?.toPrexNumber(PrexNumber.ZERO)
    )
}
