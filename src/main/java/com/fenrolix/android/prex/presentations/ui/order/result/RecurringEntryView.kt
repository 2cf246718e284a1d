/*
 * Renders a compact entry block: an optional tooltip on top, one tappable row with a leading icon,
 * a label and a trailing chevron, then a wrapping description. Only the row carries the click
 * handler, so taps on the description or the spacing do nothing.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.GradientTooltip
import com.fenrolix.core.component.TooltipAlign
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The defaults show the tooltip and do nothing on tap; pass showTooltip = false to drop the
 * tooltip entirely.
 */
@Composable
fun RecurringEntryView(modifier: Modifier = Modifier, onClick: () -> Unit = {}, showTooltip: Boolean = true) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTooltip) {
            GradientTooltip(align = TooltipAlign.TOP) {
            }
        }
        // The row fills the width, so the whole line receives onClick, not just the label text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .taid()
                .singleClickable(onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexIcon(
                modifier = Modifier.size(20.dp),
                resId = com.android.fenrolix.core.presentation.R.drawable.sparkle,
                tint = PrexTheme.fdsColor.contentDefaultLevel4
            )
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f) gives this text all the width left after both icons and the 4 dp gap,
            // which keeps the chevron pinned to the right edge whatever the label's length.
            PrexText(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(id = R.string.Assets_r250401_Set_recurring_buy),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM
            )
            PrexIcon(
                modifier = Modifier.size(16.dp),
                resId = com.android.fenrolix.core.presentation.R.drawable.ic_chevron_right_filled,
                tint = PrexTheme.fdsColor.contentDefaultLevel4
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // With maxLines at Int.MAX_VALUE the description wraps to as many lines as it needs, and
        // the 62 dp end padding keeps it narrower than the row above.
        PrexText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 62.dp),
            text = stringResource(id = R.string.Recurring_buy_r250401_Nudge_description),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
            maxLines = Int.MAX_VALUE
        )
        // This trailing gap sits inside the column's own bounds, so it adds to the measured
        // height.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
