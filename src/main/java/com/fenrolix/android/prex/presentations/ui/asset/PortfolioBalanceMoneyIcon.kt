package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

/**
 * A 24dp money icon; it has the same size and tint as PortfolioBalanceSpotIcon, and only the
 * drawable differs.
 */
@Composable
internal fun PortfolioBalanceMoneyIcon() {
    PrexIcon(
        modifier = Modifier.size(24.dp),
        resId = R.drawable.ic_money_outline_96,
        tint = PrexTheme.fdsColor.borderAccentInfo,
    )
}
