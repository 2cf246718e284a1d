/*
 * Maps each social feed position card DTO, whether open, held or closed, to the view-object card
 * of the same kind. Every branch resolves the side the same way, parses numeric strings with
 * PrexNumber.ZERO passed as the fallback, converts timestamps through toInstantFromNano, and sets
 * instrument to InstrumentVO.empty(), copying only the symbol from the DTO.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

fun SocialFeedDTO.PositionCard.toVO(): SocialFeedVO.PositionCard {
    // The when is used as an expression with no else, so a new PositionCard subtype will not
    // compile until it gets a branch here.
    return when (this) {
        is SocialFeedDTO.PositionCard.Open -> {
            // Side names are compared ignoring case, so "long" and "LONG" both give LONG, and a
            // side matching no entry name also falls back to LONG.
            val sideVO = PositionSide.entries
                .firstOrNull { it.name.equals(side, ignoreCase = true) }
                ?: PositionSide.LONG
            SocialFeedVO.PositionCard.Open(
                instrument = InstrumentVO.empty(),
                symbol = symbol,
                orderSide = sideVO,
                initLeverage = initLeverage,
                orderQty = openQty.toPrexNumber(PrexNumber.ZERO),
                openPrice = openPrice.toPrexNumber(PrexNumber.ZERO),
                openAt = openAt.toInstantFromNano(),
            )
        }
        is SocialFeedDTO.PositionCard.Hold -> {
            val sideVO = PositionSide.entries
                .firstOrNull { it.name.equals(side, ignoreCase = true) }
                ?: PositionSide.LONG
            // The DTO's qty becomes orderQty, just as openQty does for open cards.
            SocialFeedVO.PositionCard.Hold(
                instrument = InstrumentVO.empty(),
                symbol = symbol,
                orderSide = sideVO,
                initLeverage = initLeverage,
                orderQty = qty.toPrexNumber(PrexNumber.ZERO),
                avgPrice = avgPrice.toPrexNumber(PrexNumber.ZERO),
                openAt = openAt.toInstantFromNano(),
                holdSnapshotAt = holdSnapshotAt.toInstantFromNano(),
                unrealizedPnl = unrealizedPnl.toPrexNumber(PrexNumber.ZERO),
                unrealizedPnlPct = unrealizedPnlPct.toPrexNumber(PrexNumber.ZERO),
            )
        }
        is SocialFeedDTO.PositionCard.Closed -> {
            val sideVO = PositionSide.entries
                .firstOrNull { it.name.equals(side, ignoreCase = true) }
                ?: PositionSide.LONG
            // closedQty is stored as orderQty and closedPrice as closePrice.
            SocialFeedVO.PositionCard.Closed(
                instrument = InstrumentVO.empty(),
                symbol = symbol,
                orderSide = sideVO,
                initLeverage = initLeverage,
                orderQty = closedQty.toPrexNumber(PrexNumber.ZERO),
                closePrice = closedPrice.toPrexNumber(PrexNumber.ZERO),
                closedAt = closedAt.toInstantFromNano(),
                realizedPnl = realizedPnl.toPrexNumber(PrexNumber.ZERO),
                realizedPnlPct = realizedPnlPct.toPrexNumber(PrexNumber.ZERO),
            )
        }
    }
}
