/*
 * Draws a 24dp spot icon tinted with the info accent border color. It matches
 * PortfolioBalanceMoneyIcon in size and tint, so only the drawable sets them apart.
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
internal fun PortfolioBalanceSpotIcon() {
    PrexIcon(
        modifier = Modifier.size(24.dp),
        resId = R.drawable.ic_spot_outline_96,
        tint = PrexTheme.fdsColor.borderAccentInfo,
    )
}
