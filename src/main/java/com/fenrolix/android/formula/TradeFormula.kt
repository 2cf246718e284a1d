/*
 * Builds sort keys for open positions and open holdings by adding balance figures. Positions sum
 * three PrexNumber terms and holdings sum two, with no rounding or scaling applied.
 */
package com.fenrolix.android.formula

import com.fenrolix.android.kotlinUtils.number.PrexNumber

object TradeFormula : CommonFormula {
    /**
     * sortingCriteria = [usdtAvailableBalance] + [spotAvailableBalance] + [securityAmount]
     */
    fun openPositionSortingCriteria(
        usdtAvailableBalance: PrexNumber,
        spotAvailableBalance: PrexNumber,
        securityAmount: PrexNumber,
    ): PrexNumber = usdtAvailableBalance.add(spotAvailableBalance).add(securityAmount)

    /**
     * sortingCriteria = [spotAvailableBalance] + [securityAmount]
     */
    fun openHoldingSortingCriteria(spotAvailableBalance: PrexNumber, securityAmount: PrexNumber): PrexNumber =
        spotAvailableBalance.add(securityAmount)
}
