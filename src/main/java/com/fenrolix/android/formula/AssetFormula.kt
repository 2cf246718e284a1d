/*
 * Stateless PrexNumber arithmetic for asset and position screens. fundsInvested and
 * unrealizedPnlPercent pass straight to TradeFormula, and the rest compute inline.
 * newLiquidationPrice and isolatedMarginAssigned take a removable-margin input of the kind
 * isolatedMarginRemovable returns.
 */
package com.fenrolix.android.formula

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

object AssetFormula {

    /** ① Positions — delegates to [TradeFormula.fundsInvested]. */
    fun fundsInvested(
        isolatedMargin: PrexNumber,
        totalProfitLoss: PrexNumber,
    ): PrexNumber = TradeFormula.fundsInvested(isolatedMargin, totalProfitLoss)

    /** ② Isolated margin. */
    fun isolatedMarginRemovable(
        isolatedMargin: PrexNumber,
        fundsInvested: PrexNumber,
        totalProfitLoss: PrexNumber,
    ): PrexNumber {
        // Only loss beyond the invested funds cuts the margin, and the result is floored at zero:
        // margin 100, funds 30, PnL 10 gives -20, so 80 is removable; with PnL 50 the gap is +20,
        // min gives 0, so 100 is removable.
        val remainProfitLoss = totalProfitLoss - fundsInvested
        val negProfitLoss = PrexNumber.min(remainProfitLoss, PrexNumber.ZERO)
        val tempIsolatedMargin = isolatedMargin.add(negProfitLoss)
        return PrexNumber.max(PrexNumber.ZERO, tempIsolatedMargin)
    }
    fun newLiquidationPrice(
        price: PrexNumber,
        isolatedEntity: PrexNumber,
        positionSize: PrexNumber,
        isolatedMarginRemovable: PrexNumber,
        balanceAvailable: PrexNumber,
    ): PrexNumber {
        // Result is max(0, (removable + available - entity*size) / (price*|size| - size));
        // removable 50, available 50, entity 1, size 2, price 10 gives 98/18, about 5.44.
        val nominator = isolatedEntity.mul(positionSize)
        val denominator = price.mul(positionSize.abs())
        return PrexNumber.max(
            PrexNumber.ZERO,
            (isolatedMarginRemovable.add(balanceAvailable) - nominator) / (denominator - positionSize)
        )
    }
    fun isolatedMarginAssigned(
        isolatedMarginRemovable: PrexNumber,
        inputIsolatedMargin: PrexNumber,
        doubleIsolatedMargin: PrexNumber
    ): PrexNumber {
        // For example, removable 40 plus input 10 minus double 20 gives 30.
        return isolatedMarginRemovable.add(inputIsolatedMargin).sub(doubleIsolatedMargin)
    }

    /** ① Order modification. */
    fun minOrderAmount(
        value1: PrexNumber,
        value2: PrexNumber,
        priceValuePrecision: Int,
    ): PrexNumber {
        // Zero precision returns ZERO without dividing; otherwise the larger value is divided by
        // the precision with minOrderAmount rounding.
        if (priceValuePrecision == 0) return PrexNumber.ZERO
        return PrexNumber.max(value2, value1).safeDiv(
            priceValuePrecision, roundingMode = PrexRoundingType.minOrderAmount
        )
    }

    /**
     * ② Amount Conversion.
     * formula: unitPrice * paymentCurrencyPrice
     */
    fun amountOfSingleUnit(
        unitPrice: PrexNumber,
        paymentCurrencyPrice: PrexNumber,
    ): PrexNumber = unitPrice.mul(paymentCurrencyPrice)

    /** ② Amount Conversion — unrealizedPnlPercent delegates to [TradeFormula.unrealizedPnlPercent]. */
    fun unrealizedPnlPercent(
        realizedPnl: PrexNumber,
        unrealizedPnl: PrexNumber,
        isolatedMargin: PrexNumber,
    ): PrexNumber = TradeFormula.unrealizedPnlPercent(realizedPnl, unrealizedPnl, isolatedMargin)

    /** ③ Net funding fee = totalFundingFee - withdrawnFundingFee */
    fun netFundingFee(totalFundingFee: PrexNumber, withdrawnFundingFee: PrexNumber): PrexNumber {
        return totalFundingFee.sub(withdrawnFundingFee)
    }
}
