/*
 * Shows the fixed app bar title of the chart and socket test screen as one text.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun TestChartAllSocketAppBarTitle(
    rowScope: RowScope,
    appBarStyle: PrexAppBarStyle,
) {
    // Uses neutral1 with strong type, unlike the neutral2 regular section labels.
    PrexText(
        text = "Test Chart & All Socket",
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.textStrongL,
    )
}
