/*
 * Extension functions that fill a CloseVO in two stages and return new copies. ready copies
 * instrument settings, the close type and loss-protection data. updateSocketData copies position,
 * pSwap price and account fields on each call. The two stages set no fields in common, so they can
 * run in either order. enableShareToPositionFeed decides whether a position may be shared to the
 * feed, and updateSocketData reuses it with the SocialFeedVO thresholds.
 */
package com.fenrolix.android.entities.close

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.isPnlTopPercentileValid
import com.fenrolix.android.formula.CloseFormula
import com.fenrolix.android.formula.OrderFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Returns a copy refreshed from the position, pSwap quote and account. investedFunds comes from
 * CloseFormula using initial and added isolated margin, and feed-share eligibility is recomputed
 * on every call.
 */
fun CloseVO.updateSocketData(
    pSwap: PSwapVO,
    position: PositionVO,
    wsAccount: WsPrivateAccountVO,
    onUpdated: (old: CloseVO, new: CloseVO) -> Unit = { _, _ -> },
): CloseVO {
    val closeVO = copy(
        slot = position.slot,
        initLeverage = position.initLeverage,
        positionValue = position.position,
        isLongPosition = position.isLongPosition(),
        initMargin = position.isolatedMarginInitial,
        addedMargin = position.isolatedMarginAdded,
        fundingFee = position.isolatedMarginRealizedFee,
        fundingRate = pSwap.fundingRate,
        investedFunds = CloseFormula.investedFunds(position.isolatedMarginInitial, position.isolatedMarginAdded),
        unrealizedPnl = position.unrealizedPnl,
        entryPrice = position.avgEntryPrice,
        liqPrice = position.liquidationPrice,
        midPrice = pSwap.midPrice,
        askPrice = pSwap.askPrice,
        bidPrice = pSwap.bidPrice,
        hasLiquidationPrice = position.hasLiquidationPrice,
        nextFundingTime = pSwap.fundingTime,
        priceTimestamp = position.timeStamp,
        positionType = position.positionType,
        pnlTopPercentile = position.pnlTopPercentile,
        isPnlTopPercentileValid = position.isPnlTopPercentileValid,
        positionModeVO = wsAccount.positionModeVO,
        enableShareToPositionFeed = position.enableShareToPositionFeed(
            SocialFeedVO.minimumFeedSharingMargin,
            SocialFeedVO.minimumFeedSharingPosition
        ),
    )

    // The callback gets the receiver as old and the refreshed copy as new, so callers can compare
    // them. The default callback does nothing.
    onUpdated(this, closeVO)

    return closeVO
}

/**
 * Sets the instrument-derived naming, icon, unit, precision and minimum-order fields, plus
 * closeType and loss protection; unitOrderQty is converted to PrexNumber here.
 */
fun CloseVO.ready(
    instrument: InstrumentVO,
    closeType: CloseType,
    lossProtection: LossProtectionVO,
): CloseVO = copy(
    symbol = instrument.symbol,
    displayName = instrument.displayName,
    displayShortName = instrument.displayShortName,
    icon = instrument.icon,
    unit = instrument.positionUnit,
    pricePrecision = instrument.pricePrecision,
    qtyPrecision = instrument.qtyPrecision,
    closeType = closeType,
    unitOrderQty = instrument.unitOrderQty.toPrexNumber(),
    notionalMinOrderAmount = instrument.notionalMinOrderAmount,
    lossProtectionVO = lossProtection,
)

fun PositionVO.enableShareToPositionFeed(
    minimumMargin: PrexNumber,
    minimumPosition: PrexNumber,
): Boolean = with (this) {
    // Counts added margin too, so initial 50 plus added 10 gives 60.
    val margin = isolatedMarginInitial + isolatedMarginAdded
    // abs() drops the sign of the position size, so long and short positions of equal size get the
    // same value.
    val positionValue = OrderFormula.positionValue(position.abs(), avgEntryPrice)

    // Both thresholds must hold, and each check is inclusive: margin 60 against a minimum of 60
    // passes.
    margin >= minimumMargin && positionValue >= minimumPosition
}
