/*
 * Computes order-entry values for a trading screen as pure PrexNumber arithmetic: minimum order
 * amounts, a best-offer price estimate, the leverage cap, quantity, liquidation price, expected
 * gain, invest amount and funding fee. The object holds no state, and none of its functions calls
 * another, so any chaining (for example feeding a positionValue result into investAmount) is left
 * to the caller. Each function takes all of its inputs as arguments. Only bestOfferEstimate and
 * liqPrice set a display precision on their result.
 */
package com.fenrolix.android.formula

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

/**
 * Stateless, so its functions can be called in any order and from any thread without setup.
 */
object OrderFormula : CommonFormula {
    /**
     * minOrderAmount = max([price] * [qty], [minPositionNotation])
     */
    fun baseMinOrderAmount(price: PrexNumber, qty: PrexNumber, minPositionNotation: PrexNumber): PrexNumber {
        // The notional is floored at minPositionNotation, never lowered. For example, price 10 and
        // qty 3 give 30, but a minPositionNotation of 50 makes the result 50.
        return PrexNumber.max(price.mul(qty), minPositionNotation)
    }

    /**
     * minOrderAmount = [notation] / [maxAllowedLeverage]
     */
    fun minOrderAmount(notation: PrexNumber, maxAllowedLeverage: Int): PrexNumber =
        notation.safeDiv(maxAllowedLeverage, roundingMode = PrexRoundingType.minOrderAmount)

    /**
     * bestOfferPrice = if (isBuy) {
     *      [bestAskPrice] * 1.001
     * } else {
     *      [bestBidPrice] * 0.999
     * }
     */
    fun bestOfferEstimate(isBuy: Boolean, bestAskPrice: PrexNumber, bestBidPrice: PrexNumber, pricePrecision: Int) =
        (if (isBuy) bestAskPrice.mul(1.001) else bestBidPrice.mul(0.999))
            .setDisplayPrecision(pricePrecision)

    /**
     * maxOrderLeverage = minOf([allowedLeverage], [supportedLeverage])
     */
    fun maxLeverage(allowedLeverage: PrexNumber, supportedLeverage: PrexNumber): Int = PrexNumber.min(allowedLeverage, supportedLeverage).toInt()

    /**
     * qty1x = [availableAmount] / [bestAskPrice]
     */
    fun qty1x(bestAskPrice: PrexNumber, availableAmount: PrexNumber): PrexNumber = availableAmount.safeDiv(bestAskPrice)

    /**
     * qty = [price] * [availableAmount]
     */
    fun qty(price: PrexNumber, availableAmount: Int): PrexNumber = price.mul(availableAmount)

    /**
     * liqPrice = if (isLong) {
     *      ([entryPrice] * (1 - 1 / [totalLeverage]) / (1 - 1 * [feeRate]))
     *          .div([markPrice])
     *          .round(0, CEILING).times([markPrice])
     * } else {
     *      ([entryPrice] * (1 + 1 / [totalLeverage]) / (1 + 1 * [feeRate]))
     *          .div([markPrice])
     *          .round(0, FLOOR).times([markPrice])
     * }
     */
    fun liqPrice(
        feeRate: PrexNumber,
        markPrice: PrexNumber,
        isLong: Boolean,
        entryPrice: PrexNumber,
        totalLeverage: Int,
        pricePrecision: Int,
    ): PrexNumber {
        // The sign folds the long and short formulas into one. With +1 the code builds (1 - 1/L) /
        // (1 - fee), and with -1 it builds (1 + 1/L) / (1 + fee).
        val multiplier = if (isLong) 1.0.toPrexNumber() else (-1.0).toPrexNumber()
        // Numerator is entryPrice scaled by 1 minus signed 1/totalLeverage. For a long at entry
        // 100 and leverage 10 this is 100 * 0.9 = 90; for a short it is 100 * 1.1 = 110.
        val upper = entryPrice.mul(1.0.toPrexNumber().sub(multiplier.round(8).safeDiv(totalLeverage)))
        val lower = 1.0.toPrexNumber().sub(multiplier.mul(feeRate))
        // With fee 0.001 the long case gives 90 / 0.999 ≈ 90.09 and the short case gives 110 /
        // 1.001 ≈ 109.89.
        val liqPrice = upper.safeDiv(lower)
        return (
            if (isLong) {
                // Dividing by markPrice, rounding to a whole number and multiplying back snaps the
                // price to a multiple of markPrice. For a long the snap is upward: 90.09 / 0.5 ≈
                // 180.18, which rounds up to 181 and gives 90.5.
                liqPrice.safeDiv(markPrice).round(0, RoundingMode.CEILING).mul(markPrice)
            } else {
                // For a short the snap is downward: 109.89 / 0.5 ≈ 219.78, which floors to 219 and
                // gives 109.5. Either branch then receives pricePrecision as its display
                // precision.
                liqPrice.safeDiv(markPrice).round(0, RoundingMode.FLOOR).mul(markPrice)
            }
            ).setDisplayPrecision(pricePrecision)
    }

    /**
     * amount = [price] * [leverage]
     */
    fun amount(price: PrexNumber, leverage: Int): PrexNumber = price.mul(leverage)

    /**
     * amount = [qty] * [price]
     */
    fun amount(qty: PrexNumber, price: PrexNumber): PrexNumber = qty.mul(price)

    /**
     * expectedGain = [positionValue] * [supportedTotalLeverage] * [tierMaxRiskRate] * 0.05
     */
    fun expectedGain(positionValue: PrexNumber, supportedTotalLeverage: Int, tierMaxRiskRate: PrexNumber): PrexNumber =
        positionValue.mul(supportedTotalLeverage.toPrexNumber()).mul(tierMaxRiskRate).mul(0.05)

    /**
     * investAmount = [positionValue] / [supportedTotalLeverage]
     */
    fun investAmount(positionValue: PrexNumber, supportedTotalLeverage: Int): PrexNumber =
        positionValue.safeDiv(supportedTotalLeverage)

    /**
     * positionValue = [availableAmount] / [supportedTotalLeverage]
     */
    fun positionValue(availableAmount: PrexNumber, supportedTotalLeverage: Int): PrexNumber =
        availableAmount.safeDiv(supportedTotalLeverage)

    /**
     * fundingFee = [fundingRate] * [setting] * [isLong]
     */
    fun fundingFee(fundingRate: PrexNumber, setting: PrexNumber, isLong: PrexNumber): PrexNumber =
        fundingRate.mul(setting).mul(isLong)

    /**
     * hasLiquidPrice = totalLeverage > 1x
     */
    fun hasLiquidationPrice(totalLeverage: Int) = totalLeverage > 1
}
