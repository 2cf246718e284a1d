/*
 * Holds gainer, loser and neutral counts and derives their total and each group's share.
 */
package com.fenrolix.trade.presentation.categoryDetail

import androidx.compose.runtime.Stable

@Stable
data class SymbolsInfoRO (
    val gainerCount: Int,
    val loserCount: Int,
    val neutralCount: Int,
) {
    val total: Int = gainerCount + loserCount + neutralCount

    /**
     * A zero total gives 0f instead of NaN. For example, counts 3, 1 and 0 give ratios of 0.75 and
     * 0.25.
     */
    val gainerRatio: Float = if (total == 0) 0f else gainerCount.toFloat() / total
    val loserRatio: Float = if (total == 0) 0f else loserCount.toFloat() / total
    val neutralRatio: Float = if (total == 0) 0f else neutralCount.toFloat() / total
}
