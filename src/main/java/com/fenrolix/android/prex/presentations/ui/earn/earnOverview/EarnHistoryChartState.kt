/*
 * Scales each earnings value against the largest earnings in the list, and the composable keeps
 * one state per list and currency pair.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenrolix.android.kotlinUtils.number.PrexNumber

internal class EarnHistoryChartState(
    val base: List<EarnTabOverviewRO.HistoryChartData>,
    val currency: String,
) {
    /**
     * Largest earnings in base, or ZERO when the list is empty.
     */
    private val maxValue: PrexNumber = base.maxOfOrNull { it.earnings } ?: PrexNumber.ZERO

    /**
     * Returns value as a fraction of maxValue; for example, 50 against a max of 200 gives 0.25.
     */
    fun calculateY(value: PrexNumber): Float {
        return (value / this.maxValue).toFloat()
    }
}

@Composable
internal fun rememberEarnHistoryChartState(list: List<EarnTabOverviewRO.HistoryChartData>, currency: String): EarnHistoryChartState {
    // Keyed on list and currency, so the state is rebuilt only when either changes.
    return remember(list, currency) {
        EarnHistoryChartState(list, currency)
    }
}
