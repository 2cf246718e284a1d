/*
 * Turns a deposit's currency data into a header model and draws it as a single row: a 24dp SVG
 * icon, an 8dp gap, then a localized title that includes the currency. The row is vertically
 * centered and packed to the start.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Takes only the icon and currency from currencyVO; no other DepositVO data reaches the header.
 */
fun DepositVO.currencyHeaderRO() = CurrencyHeaderRO(
    icon = currencyVO.icon,
    currency = currencyVO.currency,
)

@Composable
fun CurrencyHeader(
    modifier: Modifier = Modifier,
    ro: CurrencyHeaderRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexAsyncSvgImage(
            ro.icon,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.width(8.dp))
        // The currency is passed as the format argument of the string resource, so the resource
        // decides where it appears in the title.
        PrexText(
            stringResource(R.string.Deposit_r250401_Deposit_symbol, ro.currency),
            modifier = Modifier.taid("deposit_target_name"),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongS
        )
    }
}
