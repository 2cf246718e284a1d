/*
 * Builds one list of positions for a market. Each position becomes an item paired with its
 * take-profit and stop-loss pending orders. The aggregate totals are lazy, so each is computed
 * once, on first read, from the fixed items list. The percent total reads the pnl total and the
 * margin total. The two map extensions choose each position's orders by matching symbol name and
 * slot, then picking the trigger direction that fits the position's side.
 */
package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.instrument.FundingTimeBlockingLikely
import com.fenrolix.android.entities.instrument.FundingTimeBlockingScheduled
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.position.side

data class PositionListVO(
    val pSwapVO: PSwapVO,
    val instrumentVO: InstrumentVO,
    val marginVO: MarginVO,
    val positionMap: Map<String, PositionVO>,
    val tpslOrderMap: Map<String, PendingOrderVO>,
    val configVO: PositionCollectionConfigVO,
    val flipResponseVO: InstantFlipResponseVO
) {
    // Newest positions first.
    val items: List<PositionItemVO> = positionMap.values.map { positionVO ->
        PositionItemVO(
            pSwapVO,
            instrumentVO,
            positionVO,
            tpslOrderMap.tpPendingOrders(positionVO),
            tpslOrderMap.slPendingOrders(positionVO),
            marginVO,
            configVO,
            flipResponseVO
        )
    }.sortedByDescending { it.positionVO.openTime }

    /**
     * Only positions whose policy includes pnl are summed, so an empty or fully excluded list
     * gives zero.
     */
    val unrealizedPnl: PrexNumber by lazy {
        items.asSequence()
            .filter { it.positionVO.positionPolicy.includePnl }
            .fold(PrexNumber.ZERO) { sum, item -> sum.add(item.positionVO.unrealizedPnl) }
    }

    /**
     * This filter is independent of the pnl filter, so the margin total and the pnl total can
     * cover different sets of positions.
     */
    val marginInQuoteCurrency: PrexNumber by lazy {
        items.asSequence()
            .filter { it.positionVO.positionPolicy.includeFundsInvestedSum }
            .fold(PrexNumber.ZERO) { sum, item -> sum.add(item.margin) }
    }

    val unrealizedPnlPercent: PrexNumber by lazy {
        // Zero margin, which happens with no items or when all are excluded, returns zero instead
        // of calling percentOf with a zero base.
        if (marginInQuoteCurrency.isZero()) {
            PrexNumber.ZERO
        } else {
            unrealizedPnl.percentOf(marginInQuoteCurrency, roundingMode = PrexRoundingType.pnlPercent)
        }
    }

    val positionSize: PrexNumber by lazy {
        // Using abs makes sizes of opposite sign add rather than cancel: 2 and -3 give 5. No
        // policy filter is applied here, so every item counts.
        items.fold(PrexNumber.ZERO) { sum, item -> sum.add(item.positionVO.position.abs()) }
    }

    val launchAirdropItems: List<PositionItemVO> by lazy {
        // Keeps only positions of the Launch type, in the same newest-first order as items.
        items.filter { it.positionVO.positionType == PositionType.Launch }
    }

    // Shown on the assets screen while funding-time trading blocking is scheduled or likely.
    val tradingPausedBannerVisible: Boolean by lazy {
        val fundingTimeBlocking = pSwapVO.fundingTimeBlocking
        val isBlocking = fundingTimeBlocking.status is FundingTimeBlockingScheduled ||
            fundingTimeBlocking.status is FundingTimeBlockingLikely
        // Both conditions must hold, so the value is false in any location other than Assets,
        // whatever the blocking status.
        configVO.location == PositionCollectionLocation.Assets && isBlocking
    }
}

/**
 * Counts one entry per value in positionMap, with no policy filtering.
 */
fun PositionListVO.openPositionCount(): Int = items.size

/**
 * The take-profit order triggers upward for a long position and downward for a short one. If
 * several orders match, the first in map iteration order wins. A position with no side gets null.
 */
internal fun Map<String, PendingOrderVO>.tpPendingOrders(position: PositionVO): PendingOrderVO? {
    val side = position.side()
    return when (side) {
        PositionSide.LONG -> asSequence()
            .filter {
                it.value.symbolName == position.symbolName &&
                    it.value.slot == position.slot
            }.mapNotNull { it.value }.firstOrNull {
                it.triggerDirection == ConditionalOrderTriggerDirection.UP
            }

        PositionSide.SHORT -> asSequence()
            .filter {
                it.value.symbolName == position.symbolName &&
                    it.value.slot == position.slot
            }.mapNotNull { it.value }.firstOrNull {
                it.triggerDirection == ConditionalOrderTriggerDirection.DOWN
            }
        PositionSide.NONE -> null
    }
}

/**
 * Mirrors tpPendingOrders with the directions swapped: a long position's stop-loss triggers
 * downward and a short position's triggers upward.
 */
internal fun Map<String, PendingOrderVO>.slPendingOrders(position: PositionVO): PendingOrderVO? {
    val side = position.side()
    return when (side) {
        PositionSide.LONG -> asSequence()
            .filter {
                it.value.symbolName == position.symbolName &&
                    it.value.slot == position.slot
            }.mapNotNull { it.value }.firstOrNull {
                it.triggerDirection == ConditionalOrderTriggerDirection.DOWN
            }

        PositionSide.SHORT -> asSequence()
            .filter {
                it.value.symbolName == position.symbolName &&
                    it.value.slot == position.slot
            }.mapNotNull { it.value }.firstOrNull {
                it.triggerDirection == ConditionalOrderTriggerDirection.UP
            }

        PositionSide.NONE -> null
    }
}
