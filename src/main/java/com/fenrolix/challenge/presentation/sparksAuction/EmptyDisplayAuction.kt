/*
 * Shows the placeholder for when no auctions are running: an auction icon above a two-line
 * message, both centred across the full width the caller's modifier allows.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun EmptyDisplayAuction(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexIcon(
            resId = R.drawable.ic_auction,
        )
        Spacer(Modifier.height(8.dp))
        // maxLines is set to Int.MAX_VALUE, so there is no cap on the line count. Both lines of
        // the message, split by the \n, can show, along with any further lines from wrapping on
        // narrow screens.
        PrexText(
            style = PrexTheme.typeScale.textRegularM,
            maxLines = Int.MAX_VALUE,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            text = "There are no ongoing auctions at the moment.\nCheck back for new auctions for a chance to win.",
        )
    }
}
