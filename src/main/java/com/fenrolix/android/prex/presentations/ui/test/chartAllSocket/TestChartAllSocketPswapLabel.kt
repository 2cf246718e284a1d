/*
 * Draws the fixed "PSWAP" heading as an item inside a lazy list of the test screen.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun TestChartAllSocketPswapLabel(itemScope: LazyItemScope) {
    // Shares neutral2 color and regular large type with the other section labels.
    PrexText(
        text = "PSWAP",
        color = PrexTheme.color.neutral2,
        style = PrexTheme.typeScale.textRegularL,
    )
}
