/*
 * Assembles the position-card list for one symbol. Header fields come from the swap and
 * instrument. Each entry of positions becomes a card through positionCardItemVO, and all cards
 * share the same swap, instrument, margin, flip and open-position inputs. For each position the
 * pending orders are searched twice, once for a take-profit and once for a stop-loss. Orders are
 * matched by symbol and slot, then classified by trigger direction against the position's side.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.asset.InstantFlipVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO

/**
 * Map keys are ignored and cards follow the map's iteration order. An empty positions map gives
 * empty items, but the totals are still passed through as given.
 */
fun positionCardListVO(
    pSwap: PSwapVO,
    instrument: InstrumentVO,
    marginVO: MarginVO,
    instantFlip: InstantFlipVO?,
    openPosition: OpenPositionVO?,
    positions: Map<String, PositionVO>,
    pendingOrders: PrexMutableMap<String, PendingOrderVO>,
    totalPositionCount: Int,
    totalPendingOrderCount: Int,
    tradingPauseNoticeUrl: String,
): PositionCardListVO = PositionCardListVO(
    symbol = pSwap.symbolName,
    icon = instrument.icon,
    displayShortName = instrument.displayShortName,
    currentPrice = pSwap.midPrice,
    pricePrecision = instrument.pricePrecision,
    fundingTimeBlockingVO = pSwap.fundingTimeBlocking,
    tradingPauseNoticeUrl = tradingPauseNoticeUrl,
    items = positions.map { (_, value) ->
        positionCardItemVO(
            pSwap = pSwap,
            position = value,
            instrument = instrument,
            marginVO = marginVO,
            takeProfitOrder = pendingOrders.takeProfitOrderOf(value),
            stopLossOrder = pendingOrders.stopLossOrderOf(value),
            instantFlip = instantFlip,
            openPosition = openPosition,
        )
    },
    totalPositionCount = totalPositionCount,
    totalPendingOrderCount = totalPendingOrderCount,
)

/**
 * Take-profit means an UP trigger for a long position and a DOWN trigger otherwise. For example, a
 * long in slot 1 with an UP order on the same symbol and slot 1 gets that order. If several orders
 * match, the first in values order wins. If none match, the result is null.
 */
private fun PrexMutableMap<String, PendingOrderVO>.takeProfitOrderOf(
    position: PositionVO,
): PendingOrderVO? = filter { (_, value) ->
    value.symbolName == position.symbolName &&
            value.slot == position.slot
}.filter { (_, value) ->
    when {
        // Any position that is not long is handled as short here.
        position.isLongPosition() -> value.triggerDirection == ConditionalOrderTriggerDirection.UP
        else -> value.triggerDirection == ConditionalOrderTriggerDirection.DOWN
    }
}.values.firstOrNull()

/**
 * This mirrors takeProfitOrderOf with the directions swapped. A long position takes a DOWN trigger
 * and any other position takes an UP trigger.
 */
private fun PrexMutableMap<String, PendingOrderVO>.stopLossOrderOf(
    position: PositionVO,
): PendingOrderVO? = filter { (_, value) ->
    value.symbolName == position.symbolName &&
            value.slot == position.slot
}.filter { (_, value) ->
    when {
        position.isLongPosition() -> value.triggerDirection == ConditionalOrderTriggerDirection.DOWN
        else -> value.triggerDirection == ConditionalOrderTriggerDirection.UP
    }
}.values.firstOrNull()
