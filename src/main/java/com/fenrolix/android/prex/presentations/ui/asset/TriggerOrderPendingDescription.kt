/*
 * Shows a localized notice about trigger orders inside a Box. It is styled like
 * CryptoHoldingsDescription: level-4 content color, regular M text, at most two lines.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun BoxScope.TriggerOrderPendingDescription() {
    // Modifier.taid attaches "positions_pending_description" to this text; keep that string
    // unchanged if anything matches on it.
    PrexText(
        modifier = Modifier.taid("positions_pending_description"),
        text = stringResource(id = R.string.Assets_r250401_When_you_place_a_trigger_order_orders_that_notice),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        maxLines = 2,
        style = PrexTheme.typeScale.textRegularM
    )
}
