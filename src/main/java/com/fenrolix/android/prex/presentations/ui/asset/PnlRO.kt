/*
 * Holds a profit-and-loss amount and its percentage, deriving the sign status and display texts
 * lazily on first read; both texts come from absolute values, so callers add the sign from status.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus

data class PnlRO(
    val pnl: PrexNumber,
    val pnlPercent: PrexNumber,
) {
    companion object {
        val empty = PnlRO(
            pnl = PrexNumber.ZERO,
            pnlPercent = PrexNumber.ZERO
        )
    }
    
    fun isEmpty(): Boolean = this == empty
    
    val status by lazy<PnlStatus> { pnl.pnlStatus() }

    val pnlText by lazy<String> {
        pnl.abs().toUsdtAmountString()
    }

    val percentText by lazy {
        // A NaN percentage gives an empty string.
        if (pnlPercent.isNan()) ""
        else pnlPercent.abs().toPercentString()
    }
}
