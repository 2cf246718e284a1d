/*
 * Renders the shared go-back string resource as white strong-medium text, and as a RowScope
 * extension it can only be called where a RowScope receiver is in scope.
 */
package com.fenrolix.order.presentation.component.tradingPause

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R as RCore
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RowScope.TradingPauseGoBackText() {
    // The function takes no parameters, so every call shows the same string, color and style.
    PrexText(
        text = stringResource(RCore.string.Assets_r250401_Go_back),
        color = PrexTheme.color.white,
        style = PrexTheme.typeScale.textStrongM,
    )
}
