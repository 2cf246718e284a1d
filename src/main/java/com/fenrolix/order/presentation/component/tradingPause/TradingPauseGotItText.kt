/*
 * Renders the shared got-it string resource as white strong-medium text, and it needs a RowScope
 * receiver, so callers must invoke it inside a row-scoped content block.
 */
package com.fenrolix.order.presentation.component.tradingPause

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R as RCore
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RowScope.TradingPauseGotItText() {
    // Nothing is configurable here, so each call site gets an identical label with the same color
    // and typography.
    PrexText(
        text = stringResource(RCore.string.Trade_r250401_Got_it),
        color = PrexTheme.color.white,
        style = PrexTheme.typeScale.textStrongM,
    )
}
