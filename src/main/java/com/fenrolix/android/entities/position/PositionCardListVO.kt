/*
 * Holds one symbol's position-card list: header data (icon, name, current price with precision,
 * funding blocking, pause notice link), the card items, and caller-supplied totals that are not
 * derived from items.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.entities.instrument.FundingTimeBlockingVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PositionCardListVO(
    val symbol: String,
    val icon: String,
    val displayShortName: String,
    val currentPrice: PrexNumber,
    val pricePrecision: Int,
    val fundingTimeBlockingVO: FundingTimeBlockingVO,
    val tradingPauseNoticeUrl: String,
    val items: List<PositionCardItemVO>,
    val totalPositionCount: Int,
    val totalPendingOrderCount: Int,
)
