/*
 * Shows a fixed, localized line saying all crypto holdings appear here, in the level-4 default
 * content color and regular M text.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun BoxScope.CryptoHoldingsDescription() {
    // maxLines = 2 caps the height inside the Box however long the translated string is.
    PrexText(
        text = stringResource(id = R.string.Assets_r250401_All_your_crypto_holdings_show_here),
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        maxLines = 2,
        style = PrexTheme.typeScale.textRegularM
    )
}
