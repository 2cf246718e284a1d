/*
 * Renders the learn-more string, taken from the core presentation resources, as white
 * strong-medium text, and it is callable only within a RowScope receiver.
 */
package com.fenrolix.order.presentation.component.tradingPause

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R as RCore
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RowScope.TradingPauseLearnMoreText() {
    // The color and style match the go-back and got-it labels exactly, so these three labels look
    // the same wherever they are shown.
    PrexText(
        text = stringResource(RCore.string.Kyc_r250311_Learn_more),
        color = PrexTheme.color.white,
        style = PrexTheme.typeScale.textStrongM,
    )
}
