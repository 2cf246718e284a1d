/*
 * Draws a 24dp warning icon, the same size as the spot and money icons. It is tinted with the
 * level-5 default content color rather than the info accent.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun PortfolioBalanceWarningIcon() {
    PrexIcon(
        modifier = Modifier.size(24.dp),
        resId = R.drawable.ic_warning_outline_96,
        tint = PrexTheme.fdsColor.contentDefaultLevel5,
    )
}
