/*
 * Holds a closed position's figures as nullable strings; only positionId must be present.
 */
package com.fenrolix.order.domain.close.data.dto

data class ClosePositionV2Dto(
    val symbol: String?,
    val size: String?,
    val remainingQty: String?,
    val entryPrice: String?,
    val closePrice: String?,
    val pnl: String?,
    val fundingFee: String?,
    val positionId: String,
)
