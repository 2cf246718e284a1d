package com.fenrolix.android.formula

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

object CloseFormula {

    /**
     * Recommended (best offer) estimated fill price.
     *
     *   bid × (1 − expercedPrice)   if closing a LONG
     *   ask × (1 + expercedPrice)   if closing a SHORT
     *
     * @param isClosingLong true when a LONG is closed (bid applies);
     *                      false when a SHORT is closed (ask applies).
     * @param ask           Best ask price.
     * @param bid           Best bid price.
     * @param expercedPrice Price offset applied to the best price.
     * @param precision     Display precision to round the result to.
     * @return Recommended fill price, with [precision] display decimals.
     */
    fun bestOfferEstimate(
        isClosingLong: Boolean,
        ask: PrexNumber,
        bid: PrexNumber,
        expercedPrice: PrexNumber,
        precision: Int,
    ): PrexNumber = if (isClosingLong) {
        // Closing a long uses the bid lowered by the offset. For example, bid 100 with offset 0.01
        // gives 99, before display rounding.
        bid.mul(1.0.toPrexNumber() - expercedPrice)
    } else {
        // Closing a short uses the ask raised by the offset. For example, ask 100 with offset 0.01
        // gives 101. Both branches are rounded to precision afterwards.
        ask.mul(1.0.toPrexNumber() + expercedPrice)
    }.setDisplayPrecision(precision)

    /** ① Positions — delegates to [TradeFormula.tradedQty]. */
    fun tradedQty(positionSize: PrexNumber, qtyStepLength: Int): PrexNumber =
        TradeFormula.tradedQty(positionSize, qtyStepLength)

    /** Evaluated Price = abs(tradedQty) × mark price. */
    fun evaluatedPrice(tradedQty: PrexNumber, markPrice: PrexNumber): PrexNumber =
        tradedQty.abs().mul(markPrice)

    /** ② Close funds invested. */
    fun investedFunds(isolatedMargin: PrexNumber, totalPnl: PrexNumber): PrexNumber =
        isolatedMargin.add(totalPnl)

    /** ① Close order. */
    fun minOrderAmount(
        value1: PrexNumber,
        value2: PrexNumber,
        priceValuePrecision: Int,
    ): PrexNumber {
        // Same guard and rounding as AssetFormula.minOrderAmount.
        if (priceValuePrecision == 0) return PrexNumber.ZERO
        return PrexNumber.max(value2, value1).safeDiv(
            priceValuePrecision, roundingMode = PrexRoundingType.minOrderAmount
        )
    }

    /**
     * ④ Unit Conversion.
     * formula: unitPrice * paymentCurrencyPrice
     */
    fun amountOfSingleUnit(
        unitPrice: PrexNumber,
        paymentCurrencyPrice: PrexNumber,
    ): PrexNumber = unitPrice.mul(paymentCurrencyPrice)

    /**
     * ⑤ Launch Airdrop amount = isolatedMargin + totalPnl + premarketProfit + premarketPnl
     */
    fun launchAirdropClosingAmount(
        isolatedMargin: PrexNumber,
        totalPnl: PrexNumber,
        premarketProfit: PrexNumber,
        premarketPnl: PrexNumber,
    ): PrexNumber = isolatedMargin.add(totalPnl).add(premarketProfit).add(premarketPnl)

    /** ① ROI Calculation — partialClose = closedPrincipal × 100 / (averageClosingPrice × closedQty / |positionSize|) */
    fun partialCloseRoi(
        averageClosingPrice: PrexNumber,
        closedPrincipal: PrexNumber,
        closedQty: PrexNumber,
        positionSize: PrexNumber,
    ): PrexNumber = if (averageClosingPrice.isZero()) {
        // A zero average closing price returns ZERO before any division happens.
        PrexNumber.ZERO
    } else {
        // For example, principal 50, price 10, closedQty 2 and |positionSize| 4 give a denominator
        // of 5 and a result of 1000.
        closedPrincipal.mul(100).safeDiv(
            averageClosingPrice.mul(closedQty).safeDiv(positionSize.abs())
        )
    }
}
