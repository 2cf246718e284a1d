/*
 * Holds a snapshot of one open position prepared for closing, combining instrument settings,
 * position figures, swap prices and the account's position mode. The companion's create copies
 * fields from those four sources, and empty builds a zero-valued placeholder. Values derived from
 * the snapshot, such as the closing price, traded quantity and the minimum-size check, are
 * computed inside the class through CloseFormula. Eager derived values are fixed at construction,
 * and lazy ones on first read, so a changed input needs a new instance, for example through copy.
 */
package com.fenrolix.android.entities.close

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.isPnlTopPercentileValid
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.formula.CloseFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * Only the constructor parameters take part in the generated equals, hashCode, toString and copy;
 * the derived properties below are left out, and copy recomputes them from the new parameters.
 */
data class CloseVO(
    val symbol: String,
    val slot: Int,
    val displayName: String,
    val displayShortName: String,
    val icon: String,
    val unit: String,
    val pricePrecision: Int,
    val qtyPrecision: Int,
    val initLeverage: Int,
    val positionValue: PrexNumber,
    val isLongPosition: Boolean,
    val initMargin: PrexNumber,
    val addedMargin: PrexNumber,
    val fundingFee: PrexNumber,
    val fundingRate: PrexNumber,
    val investedFunds: PrexNumber,
    val unrealizedPnl: PrexNumber,
    val entryPrice: PrexNumber,
    val liqPrice: PrexNumber,
    val midPrice: PrexNumber,
    val askPrice: PrexNumber,
    val bidPrice: PrexNumber,
    val productType: ProductType,
    val hasLiquidationPrice: Boolean,
    val nextFundingTime: Instant,
    val priceTimestamp: PriceTimestampVO,
    val closeType: CloseType,
    val unitOrderQty: PrexNumber,
    private val notionalMinOrderAmount: PrexNumber,
    val selectedPercent: PrexNumber,
    val positionId: String,
    val positionType: PositionType,
    val pnlTopPercentile: PrexNumber,
    val isPnlTopPercentileValid: Boolean,
    val lossProtectionVO: LossProtectionVO,
    val positionModeVO: PositionModeVO,
    val enableShareToPositionFeed: Boolean,
    val isProfitBoostActivated: Boolean,
) {
    /**
     * Built from the notional minimum and the value of a single unit (unit order quantity at the
     * mid price), with a fixed third argument of 1; it is kept private and read only by the
     * minimum-size check below.
     */
    private val minOrderAmountUSDT: PrexNumber = CloseFormula.minOrderAmount(
        notionalMinOrderAmount,
        CloseFormula.amountOfSingleUnit(
            unitOrderQty,
            midPrice
        ),
        1
    )

    /**
     * Computed eagerly from the position direction, ask, bid and price precision; the fourth
     * argument is always zero here, so no extra amount is passed into the estimate.
     */
    val bestOfferEstimate: PrexNumber = CloseFormula.bestOfferEstimate(
        isLongPosition,
        askPrice,
        bidPrice,
        PrexNumber.ZERO,
        pricePrecision
    )

    /**
     * Always returns the same value as bestOfferEstimate; it is lazy but has nothing extra to
     * compute.
     */
    val closingPrice: PrexNumber by lazy {
        bestOfferEstimate
    }

    /**
     * Derived only from the position size and the quantity precision, so it ignores
     * selectedPercent.
     */
    val tradedQty: PrexNumber = CloseFormula.tradedQty(
        positionValue,
        qtyPrecision,
    )

    /**
     * Uses the mid price, not the bid or ask, so it can differ from the value implied by
     * closingPrice.
     */
    val evaluatedPrice: PrexNumber = CloseFormula.evaluatedPrice(
        positionValue,
        midPrice
    )

    /**
     * A long position is closed by selling and anything else by buying, so the empty placeholder,
     * whose isLongPosition is false, gets a buy side.
     */
    val closeSide: OrderSide by lazy {
        if (isLongPosition) OrderSide.ORDER_SIDE_SELL
        else OrderSide.ORDER_SIDE_BUY
    }

    // True when the absolute position size reaches the minimum order amount converted to quantity at the mid price.
    val isPositionAmountBiggerMinOrderAmount: Boolean by lazy {
        // The sign of positionValue is dropped, so long and short positions are compared by size
        // only. For example, a minimum of 10 at a mid price of 2000 with qtyPrecision 3 gives
        // 0.005, so a position of -0.004 compares as 0.004 and the result is false.
        positionValue.abs() >= minOrderAmountUSDT
            .setDisplayPrecision(qtyPrecision)
            .safeDiv(midPrice)
            .round(qtyPrecision.toInt(), PrexRoundingType.minOrderAmount)
    }

    /**
     * Combines initial margin, added margin, unrealized PnL and funding fee; it is eager, so it is
     * computed for every instance, including empty().
     */
    val launchAirdropClosingAmount: PrexNumber = CloseFormula.launchAirdropClosingAmount(
        initMargin,
        addedMargin,
        unrealizedPnl,
        fundingFee,
    )

    companion object {
        // Slot -1, blank strings, zero numbers and an epoch-zero funding time mark the
        // placeholder. enableShareToPositionFeed is still true, and the eager derived values are
        // computed from zero prices.
        fun empty(): CloseVO {
            return CloseVO(
                symbol = "",
                slot = -1,
                displayName = "",
                displayShortName = "",
                icon = "",
                unit = "",
                pricePrecision = 0,
                qtyPrecision = 0,
                initLeverage = 0,
                positionValue = PrexNumber.ZERO,
                isLongPosition = false,
                initMargin = PrexNumber.ZERO,
                addedMargin = PrexNumber.ZERO,
                fundingFee = PrexNumber.ZERO,
                fundingRate = PrexNumber.ZERO,
                investedFunds = PrexNumber.ZERO,
                unrealizedPnl = PrexNumber.ZERO,
                entryPrice = PrexNumber.ZERO,
                liqPrice = PrexNumber.ZERO,
                midPrice = PrexNumber.ZERO,
                askPrice = PrexNumber.ZERO,
                bidPrice = PrexNumber.ZERO,
                productType = ProductType.PRODUCT_TYPE_INVALID,
                hasLiquidationPrice = false,
                nextFundingTime = Instant.fromEpochMilliseconds(0),
                priceTimestamp = PriceTimestampVO.empty(),
                closeType = CloseType.Close,
                unitOrderQty = PrexNumber.ZERO,
                notionalMinOrderAmount = PrexNumber.ZERO,
                selectedPercent = PrexNumber.ZERO,
                positionId = "",
                positionType = PositionType.Normal,
                pnlTopPercentile = PrexNumber.ZERO,
                isPnlTopPercentileValid = false,
                lossProtectionVO = LossProtectionVO.empty,
                positionModeVO = PositionModeVO.Invalid,
                enableShareToPositionFeed = true,
                isProfitBoostActivated = false
            )
        }

        // Prices and the funding time come from swap, precisions and order-size limits from
        // instrument, and the position mode from account. closeType, selectedPercent and
        // lossProtectionVO are passed through unchanged.
        fun create(
            instrument: InstrumentVO,
            position: PositionVO,
            swap: PSwapVO,
            account: WsPrivateAccountVO,
            closeType: CloseType,
            selectedPercent: PrexNumber,
            lossProtectionVO: LossProtectionVO,
        ): CloseVO {
            // fundingFee is filled from the position's realized isolated-margin fee, and
            // investedFunds is computed here from the initial and added isolated margin rather
            // than read from the position. Feed sharing is decided by the position itself against
            // the minimum margin and position thresholds held in SocialFeedVO.
            return CloseVO(
                symbol = instrument.symbol,
                slot = position.slot,
                displayName = instrument.displayName,
                displayShortName = instrument.displayShortName,
                icon = instrument.icon,
                unit = instrument.positionUnit,
                pricePrecision = instrument.pricePrecision,
                qtyPrecision = instrument.qtyPrecision,
                initLeverage = position.initLeverage,
                positionValue = position.position,
                isLongPosition = position.isLongPosition(),
                initMargin = position.isolatedMarginInitial,
                addedMargin = position.isolatedMarginAdded,
                fundingFee = position.isolatedMarginRealizedFee,
                fundingRate = swap.fundingRate,
                investedFunds = CloseFormula.investedFunds(
                    position.isolatedMarginInitial,
                    position.isolatedMarginAdded
                ),
                unrealizedPnl = position.unrealizedPnl,
                entryPrice = position.avgEntryPrice,
                liqPrice = position.liquidationPrice,
                midPrice = swap.midPrice,
                askPrice = swap.askPrice,
                bidPrice = swap.bidPrice,
                productType = instrument.productType,
                hasLiquidationPrice = position.hasLiquidationPrice,
                nextFundingTime = swap.fundingTime,
                priceTimestamp = position.timeStamp,
                closeType = closeType,
                unitOrderQty = instrument.unitOrderQty.toPrexNumber(),
                notionalMinOrderAmount = instrument.notionalMinOrderAmount,
                selectedPercent = selectedPercent,
                positionId = position.positionId,
                positionType = position.positionType,
                pnlTopPercentile = position.pnlTopPercentile,
                isPnlTopPercentileValid = position.isPnlTopPercentileValid,
                lossProtectionVO = lossProtectionVO,
                positionModeVO = account.positionModeVO,
                enableShareToPositionFeed = position.enableShareToPositionFeed(
                    minimumMargin = SocialFeedVO.minimumFeedSharingMargin,
                    minimumPosition = SocialFeedVO.minimumFeedSharingPosition
                ),
                isProfitBoostActivated = position.isProfitBoostActivated
            )
        }
    }
}
