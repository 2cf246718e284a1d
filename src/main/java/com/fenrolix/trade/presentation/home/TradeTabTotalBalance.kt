/*
 * Draws a full-width, 40dp-tall rounded row with a fixed title, the caller's balance text, a
 * "USDT" label and a chevron, and calls onClick when the row is tapped. The caller supplies the
 * already formatted text and decides through mask whether the placeholder modifier is turned on.
 */
package com.fenrolix.trade.presentation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TradeTabTotalBalance(
    text: String,
    mask: Boolean,
    onClick: () -> Unit,
) {
    // Order matters: the outer 16dp padding comes before background, so the rounded fill is inset
    // from the screen edges. The 12dp padding comes after singleClickable, so the whole filled box
    // is tappable while the content sits 12dp in from its edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(40.dp)
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp)
            )
            .prexPlaceholder(mask)
            .singleClickable(onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PrexText(
            text = stringResource(R.string.market_tab_total_balance_title),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM
        )

        Spacer(modifier = Modifier.width(4.dp))

        // weight(1f) gives this text all the width left after the fixed-size labels, spacers and
        // icon, and TextAlign.End pushes the amount against the "USDT" label whatever its length.
        PrexText(
            text = text,
            modifier = Modifier.weight(1f),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.monospaceTextStrongM,
            textAlign = TextAlign.End
        )

        Spacer(modifier = Modifier.width(4.dp))

        PrexText(
            text = "USDT",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongM
        )

        Spacer(modifier = Modifier.width(8.dp))
        // Size is fixed at 14dp, and a dimmer-named tint than the texts sets the chevron apart.
        PrexIcon(
            modifier = Modifier.size(14.dp),
            resId = com.fenrolix.library.fds.R.drawable.chevron_right_icon,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}
