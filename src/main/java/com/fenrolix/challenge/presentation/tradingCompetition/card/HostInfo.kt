/*
 * Renders one horizontal label: a 12dp closed-lock icon followed by the given text, both in the
 * theme's promotion accent color so they read as a single unit.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R

@Composable
fun HostInfo(
    modifier: Modifier = Modifier,
    text: String,
) {
    // The caller's modifier applies only to the row; the icon and text keep their own sizing, sit
    // 4dp apart and are centered vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = R.drawable.lock_closed_icon,
            tint = PrexTheme.fdsColor.contentAccentPromotion,
        )
        PrexText(
            text = text,
            color = PrexTheme.fdsColor.contentAccentPromotion,
            style = PrexTheme.typeScale.textStrongS,
        )
    }
}
