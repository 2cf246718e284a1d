/*
 * Stores four summary strings and a display side, and renders PartialCloseSummary with them when
 * invoked in a composition.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.Composable
import com.fenrolix.core.ext.PositionDisplaySide

private class SummaryContent(
    private val first: String,
    private val second: String,
    private val third: String,
    private val side: PositionDisplaySide,
    private val fourth: String
) {
    @Composable
    public operator fun invoke() {
        // Arguments are positional, with side placed between third and fourth.
        PartialCloseSummary(this@SummaryContent.first, this@SummaryContent.second, this@SummaryContent.third, this@SummaryContent.side, this@SummaryContent.fourth)
    }
}
