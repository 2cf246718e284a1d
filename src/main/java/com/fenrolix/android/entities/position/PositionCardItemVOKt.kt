/*
 * Builds the display model for one position card by joining a position with its instrument's names
 * and precisions, the swap's prices, the account margin snapshot and optional take-profit,
 * stop-loss, flip and open-position data. The public builder derives the traded quantity first and
 * feeds it into the notional size. It then hands the price, PnL, margin and flip-state parts to
 * private extension helpers on PositionVO. The source position is kept on the card as
 * readOnlyPositionVO.
 */
package com.fenrolix.android.entities.position

import com.fenrolix.android.entities.asset.InstantFlipVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.formula.TradeFormula

fun positionCardItemVO(
    position: PositionVO,
    instrument: InstrumentVO,
    pSwap: PSwapVO,
    marginVO: MarginVO,
    takeProfitOrder: PendingOrderVO?,
    stopLossOrder: PendingOrderVO?,
    instantFlip: InstantFlipVO?,
    openPosition: OpenPositionVO?,
): PositionCardItemVO {
    // qty is computed once from the raw position amount and qtyPrecision, then reused as both the
    // shown quantity and the input to size, so the two fields always agree.
    val qty = TradeFormula.tradedQty(
        position.position,
        instrument.qtyPrecision
    )
    // size is valued at the swap's mid price, while price.markPrice carries the mark price, so the
    // two can differ on the same card.
    return PositionCardItemVO(
        displayShortName = instrument.displayShortName,
        qtyPrecision = instrument.qtyPrecision,
        pricePrecision = instrument.pricePrecision,
        id = position.positionId,
        symbol = position.symbolName,
        slot = position.slot,
        type = position.positionType,
        side = position.side(),
        qty = qty,
        size = TradeFormula.positionValue(
            qty,
            pSwap.midPrice,
        ),
        leverage = position.initLeverage,
        tradeAvailable = position.isAvailable,
        tradeAvailableTime = position.availableTime,
        price = position.price(pSwap),
        unrealizedPnl = position.unRealizedPnl(),
        margin = position.margin(marginVO),
        takeProfitVO = takeProfitOrder,
        stopLossVO = stopLossOrder,
        flipVO = instantFlip,
        isFlipped = position.isFlippedWith(openPosition),
        readOnlyPositionVO = position,
    )
}

/**
 * Entry and liquidation prices come from the position itself; only the mark price comes from the
 * shared swap data.
 */
private fun PositionVO.price(pSwap: PSwapVO): PositionCardItemVO.Price = PositionCardItemVO.Price(
    entryPrice = avgEntryPrice,
    liqPrice = liquidationPrice,
    markPrice = pSwap.markPrice,
)

/**
 * The percent is taken by TradeFormula from the unrealized PnL against the isolated margin, both
 * the initial and added parts.
 */
private fun PositionVO.unRealizedPnl(): PositionCardItemVO.Pnl = PositionCardItemVO.Pnl(
    value = unrealizedPnl,
    percent = TradeFormula.unrealizedPnlPercent(
        unrealizedPnl,
        isolatedMarginInitial,
        isolatedMarginAdded,
    )
)

/**
 * total comes from the position's own initial and added isolated margin. available comes from the
 * account-level MarginVO, so it is the same on every card built from that snapshot.
 */
private fun PositionVO.margin(marginVO: MarginVO): PositionCardItemVO.Margin {
    return PositionCardItemVO.Margin(
        total = TradeFormula.fundsInvested(
            isolatedMarginInitial,
            isolatedMarginAdded
        ),
        available = marginVO.isolatedMarginAvailable,
        removable = isolatedMarginRemovable,
    )
}

/**
 * A null openPosition yields false. Otherwise both symbol and slot must match, so the same symbol
 * in another slot is not flipped.
 */
private fun PositionVO.isFlippedWith(
    openPosition: OpenPositionVO?,
): Boolean = openPosition != null &&
        openPosition.symbol == symbolName &&
        openPosition.slot == slot
