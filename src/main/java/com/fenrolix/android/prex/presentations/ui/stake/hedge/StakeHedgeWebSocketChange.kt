/*
 * Groups a single-field data class that wraps one PSwapVO value.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.android.entities.instrument.PSwapVO

object StakeHedgeWebSocketChange {
    data class ChangePSwapVO(
        val pSwapVO: PSwapVO
    )
}
