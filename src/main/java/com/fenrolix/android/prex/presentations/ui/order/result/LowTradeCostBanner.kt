/*
 * Draws a full-width, fixed-height banner row with a leading graphic, a caption and a small
 * trailing icon, and runs the caller's action when the row is tapped. The caller supplies both the
 * caption and the action; the banner keeps no state of its own.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun LowTradeCostBanner(
    text: String,
    onClick: () -> Unit
) {
    // The 76dp height includes the 6dp top and bottom padding, leaving 64dp for content. Because
    // singleClickable comes after padding, the margins lie outside the region it receives.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .singleClickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexIcon(
            painter = painterResource(R.drawable.graphic_savings)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1f gives the caption whatever width the icons and spacers leave, so long text
        // wraps, up to two lines, instead of pushing the trailing icon off the row.
        PrexText(
            modifier = Modifier.weight(1f),
            text = text,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularL,
            maxLines = 2
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Unlike the leading graphic, this icon gets an explicit 18dp size and tint.
        PrexIcon(
            modifier = Modifier.size(18.dp),
            resId = R.drawable.status_min,
            tint = PrexTheme.fdsColor.contentDefaultLevel1
        )
    }
}
