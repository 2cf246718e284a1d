package com.fenrolix.android.formula

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

/**
 * Implementers inherit these bodies unless they override them.
 */
interface CommonFormula {
    /** ① Positions — fundsInvested = isolatedMargin + unrealizedPnl */
    fun fundsInvested(isolatedMargin: PrexNumber, unrealizedPnl: PrexNumber): PrexNumber {
        return isolatedMargin.add(unrealizedPnl)
    }

    /** ② Account Overview — max leverage = 1 / maintenanceMarginRatio */
    fun maxLeverageHardLimit(maintenanceMarginRatio: PrexNumber): PrexNumber {
        // For example, a ratio of 0.01 gives 100.
        return 1.0.toPrexNumber().safeDiv(maintenanceMarginRatio)
    }

    /**
     * ③ Open Order EstimateCost — positionValue = size × price
     */
    fun positionValue(size: PrexNumber, price: PrexNumber): PrexNumber {
        return size.mul(price)
    }

    /**
     * ④ Position Details' ROI Calculation — pnlPercent = realizedPnl / (closedPrincipal + totalFundingFee) × 100
     */
    fun realizedPnlPercent(realizedPnl: PrexNumber, closedPrincipal: PrexNumber, totalFundingFee: PrexNumber): PrexNumber {
        // The funding fee is added to the denominator. For example, pnl 10 over principal 90 plus
        // fee 10 gives 10.
        return realizedPnl.percentOf(closedPrincipal + totalFundingFee, roundingMode = PrexRoundingType.pnlPercent)
    }

    /**
     * ⑤ Home's Close Order Checker & Execution — tradedQty = abs(positionSize)
     * at [qtyStepLength] display precision
     */
    fun tradedQty(positionSize: PrexNumber, qtyStepLength: Int): PrexNumber {
        // abs runs first, so a short position yields a non-negative quantity.
        return positionSize.abs().setDisplayPrecision(qtyStepLength)
    }

    fun unrealizedPnlPercent(
        realizedPnl: PrexNumber,
        unrealizedPnl: PrexNumber,
    ): PrexNumber {
        // This overload divides by unrealizedPnl alone. The overload below adds isolatedMargin to
        // the divisor.
        return realizedPnl.percentOf(unrealizedPnl, roundingMode = PrexRoundingType.pnlPercent)
    }
    fun unrealizedPnlPercent(
        realizedPnl: PrexNumber,
        unrealizedPnl: PrexNumber,
        isolatedMargin: PrexNumber,
    ): PrexNumber {
        return realizedPnl.percentOf(
            unrealizedPnl + isolatedMargin,
            roundingMode = PrexRoundingType.pnlPercent
        )
    }
}
