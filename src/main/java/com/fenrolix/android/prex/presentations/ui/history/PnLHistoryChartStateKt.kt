/*
 * Compose helper that keeps one chart state per base list and indicator provider.
 */
@file:JvmName("PnLHistoryChartStateKt")

package com.fenrolix.android.prex.presentations.ui.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberPnlHistoryChartState(
    base: List<PnLHistoryRO.ChartData>,
    indicatorProvider: (List<PnLHistoryRO.ChartData>) -> Int? = { null }
): PnLHistoryChartState {
    // A key that is not equal to the previous one rebuilds the state and drops the selected index.
    return remember(base, indicatorProvider) {
        PnLHistoryChartState(base, indicatorProvider)
    }
}
