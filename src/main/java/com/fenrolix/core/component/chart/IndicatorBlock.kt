/*
 * Builds content that shows indicator for the selected bar. It reads state.base when it runs and
 * draws nothing if isSafeIndex rejects selectedIndex.
 */
package com.fenrolix.core.component.chart

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.fenrolix.android.kotlinUtils.extension.isSafeIndex

internal fun indicatorBlock(
    state: ChartState,
    selectedIndex: Int,
    indicator: (@Composable BoxScope.(ChartData) -> Unit),
): @Composable BoxScope.() -> Unit = {
    if (state.base.isSafeIndex(selectedIndex)) {
        indicator(state.base[selectedIndex])
    }
}
