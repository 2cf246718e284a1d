/*
 * A CloseAction holding the figures for a custom-amount close. CloseReducer has no branch for it,
 * so reducing it returns the current state unchanged.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class CloseCustomAmountClickAction(
    val symbol: String,
    val leverage: Int,
    val position: String,
    val closeAmount: PrexNumber,
    val estimatedPnL: PrexNumber,
    val entryPrice: PrexNumber,
    val fundsInvested: PrexNumber,
    val liqPrice: PrexNumber,
    val percentage: PrexNumber
): CloseAction()
