package com.fenrolix.android.formula

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

/**
 * Instant Flip page formulas — ① ~ ④.
 */
object InstantFlipFormula {

    /**
     * ① PositionOverview — Unrealized PnL %
     *
     * `unrealizedPnl / actualIsolatedMargin * 100`.
     * `actualIsolatedMargin == 0` → `ZERO`.
     */
    fun unrealizedPnlPct(
        unrealizedPnl: PrexNumber,
        actualIsolatedMargin: PrexNumber,
    ): PrexNumber {
        // The zero check comes before percentOf, so a zero margin yields ZERO instead of a
        // division.
        if (actualIsolatedMargin.isZero()) return PrexNumber.ZERO
        // For example, pnl 5 on a margin of 50 gives 10, rounded per pnlPercent.
        return unrealizedPnl.percentOf(actualIsolatedMargin, roundingMode = PrexRoundingType.pnlPercent)
    }

    /**
     * ② FlipOverview — Funds Invested
     *
     * Delegates to [TradeFormula.fundsInvested].
     */
    fun fundsInvested(isolatedEntity: PrexNumber, totalPnl: PrexNumber): PrexNumber =
        TradeFormula.fundsInvested(isolatedEntity, totalPnl)

    /**
     * ③ PositionDetail — Estimated Change in Funds
     *
     * `closeMargin - totalPnl`.
     */
    fun flipEstimatedChangeInFunds(closeMargin: PrexNumber, totalPnl: PrexNumber): PrexNumber =
        closeMargin.sub(totalPnl)

    /**
     * ② FlipForm — Estimated Investment Amount
     *
     * `min((balance + totalPnl) * leverage, maxMarketOrderSize)`.
     */
    fun flipEstimatedInvestAmount(
        balance: PrexNumber,
        totalPnl: PrexNumber,
        maxMarketOrderSize: PrexNumber,
        leverage: Int,
    ): PrexNumber =
        PrexNumber.min(
            balance.add(totalPnl).mul(leverage.toPrexNumber()),
            maxMarketOrderSize,
        )

    /**
     * ④ Common — Best Offer Estimate (flip mode)
     *
     * SHORT → `priceForShort × (1 + priceOffsetPct)`.
     * LONG  → `priceForLong × (1 − priceOffsetPct)`.
     */
    fun bestOfferEstimateForFlipPosition(
        isTargetPositionShort: Boolean,
        priceForLong: PrexNumber,
        priceForShort: PrexNumber,
        priceOffsetPct: PrexNumber,
    ): PrexNumber =
        if (isTargetPositionShort) priceForShort.mul(1.0.toPrexNumber().add(priceOffsetPct))
        else priceForLong.mul(1.0.toPrexNumber().sub(priceOffsetPct))

    /**
     * ② FlipForm — Estimated Position Size
     *
     * `estimatedInvestAmount / markPrice`, rounded to `stepDecimal` decimals
     * with the amount rounding type.
     */
    fun flipEstimatedPositionSize(
        estimatedInvestAmount: PrexNumber,
        stepDecimal: Int,
        markPrice: PrexNumber,
    ): PrexNumber =
        estimatedInvestAmount.safeDiv(markPrice).round(stepDecimal, PrexRoundingType.amount)

    /**
     * ② FlipForm — Estimated Funds Invested
     *
     * `fundsInvested + realizedPartialProfit`.
     */
    fun flipEstimatedFundsInvested(
        fundsInvested: PrexNumber,
        realizedPartialProfit: PrexNumber,
    ): PrexNumber = fundsInvested.add(realizedPartialProfit)
}
