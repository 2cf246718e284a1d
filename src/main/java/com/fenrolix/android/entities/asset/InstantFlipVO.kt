/*
 * Holds an open position's data, taken from a live socket and instrument settings, and derives the
 * estimates used to preview flipping that position. The class body runs the InstantFlipFormula
 * calls in declaration order, so each derived value can use the ones above it. Because every copy
 * runs the constructor again, ready, copyWithSocketData and instantFlipRequestLoading each return
 * a value whose estimates are recomputed from the new inputs. empty gives a zeroed starting state
 * that these copy methods then fill in.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.account.WsPrivateAccountVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.formula.InstantFlipFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * Only the constructor parameters count toward equals, hashCode and copy. The derived body
 * properties follow from those parameters and are not compared on their own.
 */
data class InstantFlipVO(
    val symbolName: String,
    val slot: Int,
    val displayShortName: String,
    val position: PrexNumber,
    val leverage: Int,
    val unrealizedPnl: PrexNumber,
    val isolatedMarginInitial: PrexNumber,
    val isolatedMarginAdded: PrexNumber,
    val entryPrice: PrexNumber,
    val askPrice: PrexNumber,
    val bidPrice: PrexNumber,
    val isolatedMarginRealizedFee: PrexNumber,
    val notionalMaxOrderAmount: PrexNumber,
    val qtyPrecision: Int,
    val pricePrecision: Int,
    val doNotShowPreviewChecked: Boolean,
    val instantFlipLoading: Boolean,
    val flipComboCount: Int,
    val positionId: String,
    val lossProtectionVO: LossProtectionVO,
    val positionModeVO: PositionModeVO,
    val orderAttributionType: OrderAttributionType
) {
    // funds invested, from the isolated initial and added margin
    val fundsInvested: PrexNumber = InstantFlipFormula.fundsInvested(
        isolatedMarginInitial,
        isolatedMarginAdded
    )

    // unrealized PnL % relative to the funds invested
    val unrealizedPnlPct: PrexNumber = InstantFlipFormula.unrealizedPnlPct(
        unrealizedPnl,
        fundsInvested
    )

    // estimated change in funds, from the unrealized PnL and the realized fee
    val flipEstimatedChangeInFunds: PrexNumber = InstantFlipFormula.flipEstimatedChangeInFunds(
        unrealizedPnl,
        isolatedMarginRealizedFee
    )

    /**
     * This stays private because it only feeds flipEstimatedPositionSize. It must be declared
     * before that property, or it would still be uninitialized when read.
     */
    private val flipEstimatedInvestAmount: PrexNumber = InstantFlipFormula.flipEstimatedInvestAmount(
        fundsInvested,
        flipEstimatedChangeInFunds,
        notionalMaxOrderAmount,
        leverage
    )

    /**
     * The sign of the current position goes to the formula, which uses it to choose between the
     * ask and bid price. A zero position counts as not positive here.
     */
    val bestOfferEstimateForFlipPosition: PrexNumber = InstantFlipFormula.bestOfferEstimateForFlipPosition(
        position.isPositive(),
        askPrice,
        bidPrice,
        PrexNumber.ZERO
    )

    /**
     * This depends on both values declared above it, so moving it higher would break
     * initialization order.
     */
    val flipEstimatedPositionSize: PrexNumber = InstantFlipFormula.flipEstimatedPositionSize(
        flipEstimatedInvestAmount,
        qtyPrecision,
        bestOfferEstimateForFlipPosition
    )

    /**
     * This is built only from fundsInvested and flipEstimatedChangeInFunds, not from the
     * position-size estimate.
     */
    val flipEstimatedFundsInvested: PrexNumber = InstantFlipFormula.flipEstimatedFundsInvested(
        fundsInvested, flipEstimatedChangeInFunds
    )

    /**
     * Fills in the instrument's display and precision fields along with the caller's preview,
     * position and attribution choices. Socket-driven fields such as prices and margins are left
     * as they were.
     */
    fun ready(
        instrument: InstrumentVO,
        doNotShowPreviewChecked: Boolean,
        positionId: String,
        lossProtectionVO: LossProtectionVO,
        orderAttributionType: OrderAttributionType
    ) = copy(
        displayShortName = instrument.displayShortName,
        notionalMaxOrderAmount = instrument.notionalMaxOrderAmount,
        qtyPrecision = instrument.qtyPrecision,
        pricePrecision = instrument.pricePrecision,
        doNotShowPreviewChecked = doNotShowPreviewChecked,
        positionId = positionId,
        lossProtectionVO = lossProtectionVO,
        orderAttributionType = orderAttributionType
    )

    /**
     * Replaces the position, price and margin fields with the latest socket values, and takes the
     * position mode from the account.
     */
    fun copyWithSocketData(swap: PSwapVO, positionVO: PositionVO, account: WsPrivateAccountVO) =
        copy(
            symbolName = positionVO.symbolName,
            slot = positionVO.slot,
            position = positionVO.position,
            leverage = positionVO.initLeverage,
            unrealizedPnl = positionVO.unrealizedPnl,
            isolatedMarginInitial = positionVO.isolatedMarginInitial,
            isolatedMarginAdded = positionVO.isolatedMarginAdded,
            entryPrice = positionVO.avgEntryPrice,
            askPrice = positionVO.askPrice,
            bidPrice = positionVO.bidPrice,
            notionalMaxOrderAmount = swap.notionalMaxOrderAmount.takeIf {
                // A zero max order amount from the swap is treated as missing, so the current
                // value is kept. For example, if the swap reports 0 and the current value is 5000,
                // the result keeps 5000.
                it.isNotZero()
            } ?: this.notionalMaxOrderAmount,
            isolatedMarginRealizedFee = positionVO.isolatedMarginRealizedFee,
            flipComboCount = positionVO.flipComboCount,
            positionId = positionVO.positionId,
            positionModeVO = account.positionModeVO
        )

    /**
     * Only the loading flag changes, so the estimates are recomputed but come out the same.
     */
    fun instantFlipRequestLoading() = copy(instantFlipLoading = true)



    companion object {
        // Numbers are zero, strings are empty, and the nested objects use their empty or invalid
        // defaults. The derived estimates are also computed from these zeros during construction.
        fun empty() = InstantFlipVO(
            symbolName = "",
            slot = 0,
            displayShortName = "",
            position = PrexNumber.ZERO,
            leverage = 0,
            unrealizedPnl = PrexNumber.ZERO,
            isolatedMarginInitial = PrexNumber.ZERO,
            isolatedMarginAdded = PrexNumber.ZERO,
            entryPrice = PrexNumber.ZERO,
            askPrice = PrexNumber.ZERO,
            bidPrice = PrexNumber.ZERO,
            isolatedMarginRealizedFee = PrexNumber.ZERO,
            notionalMaxOrderAmount = PrexNumber.ZERO,
            qtyPrecision = 0,
            pricePrecision = 0,
            doNotShowPreviewChecked = false,
            instantFlipLoading = false,
            flipComboCount = 0,
            positionId = "",
            lossProtectionVO = LossProtectionVO.empty,
            positionModeVO = PositionModeVO.Invalid,
            orderAttributionType = OrderAttributionType.NONE
        )
    }
}
