/*
 * Auto stop-loss setting: whether it is on, and the loss ratio it uses, with a 25% default.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class AutoStopLossConfigVO(
    val enabled: Boolean,
    val stopLossRatio: PrexNumber,
) {

    /**
     * The allowed stop-loss percentages run from 0 to 90, both ends included.
     */
    val slPercentRangeLimit: IntRange = 0..90

    companion object {
        val DefaultStopLossRatio = 0.25.toPrexNumber()
        val empty = AutoStopLossConfigVO(
            enabled = false,
            stopLossRatio = DefaultStopLossRatio,
        )
    }
}
