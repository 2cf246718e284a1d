package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.runtime.Composable
import com.fenrolix.android.kotlinUtils.datetime.formatSecondToHHmmss
import com.fenrolix.core.component.PrexCountdownTimerScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Shows whole days while more than a day remains, otherwise the remaining time as HH:mm:ss.
internal val remainingTimeContent: @Composable PrexCountdownTimerScope.() -> Unit = {
    PrexText(
        text = if (days > 0) "$days days" else remainDuration.formatSecondToHHmmss(),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.textStrongM,
    )
}
