/*
 * Holds a percent, its change callback and a modifier, and forwards all three, in that order, to
 * PartialClosePercentSelector when invoked in a composition.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PercentSliderContent(
    private val percent: Float,
    private val onPercentChange: (Float) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    public operator fun invoke() {
        PartialClosePercentSelector(this@PercentSliderContent.percent, this@PercentSliderContent.onPercentChange, this@PercentSliderContent.modifier)
    }
}
