package com.fenrolix.order.presentation.form.header.additionalInfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexCountdownTimerScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.simpleTimerFormat
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// Countdown text shown until the next funding time
internal val fundingTimeCountdownContent: @Composable (PrexCountdownTimerScope) -> Unit = { scope ->
    PrexText(
        text = scope.simpleTimerFormat(),
        modifier = Modifier.taid("chart_funding_time"),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.monospaceTextRegularS
    )
}
