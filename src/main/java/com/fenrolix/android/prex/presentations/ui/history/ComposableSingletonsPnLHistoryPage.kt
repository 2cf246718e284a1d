/*
 * Holds composable lambdas for the P&L history page: an app bar title slot and four sheet-content
 * lambdas. Each sheet lambda renders DailyPnLSheet or CumulativePnLSheet with no arguments.
 */
package com.fenrolix.android.prex.presentations.ui.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/** Shared composable content for the P&L history page. */
object ComposableSingletonsPnLHistoryPage {

    /**
     * The app bar style argument is ignored. The full-width box centers the tagged title in the
     * row, and the theme's neutral1 color and titleStrongXS type set its look.
     */
    internal val lambda_1: @Composable RowScope.(PrexAppBarStyle) -> Unit = { _ ->
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            PrexText(
                "P&L analysis",
                Modifier.taid("pnl_analysis_main_title"),
                PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongXS
            )
        }
    }

    internal val lambda_2: @Composable () -> Unit = { DailyPnLSheet() }

    internal val lambda_3: @Composable () -> Unit = { CumulativePnLSheet() }

    internal val lambda_4: @Composable () -> Unit = { DailyPnLSheet() }

    internal val lambda_5: @Composable () -> Unit = { CumulativePnLSheet() }
}
