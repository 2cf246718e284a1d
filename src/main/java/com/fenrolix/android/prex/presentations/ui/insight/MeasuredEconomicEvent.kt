/*
 * Composes EconomicEventItem with just the economic event data from InsightPageRO, with no pager
 * around it.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.runtime.Composable

class MeasuredEconomicEvent(
    private val ro: InsightPageRO,
) {
    @Composable
    fun invoke() {
        EconomicEventItem(
            ro = ro.economicEvent,
        )
    }
}
