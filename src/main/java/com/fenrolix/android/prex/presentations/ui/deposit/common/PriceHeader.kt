/*
 * Lays out a full-width, left-aligned price header from three strings: a small white caption, then
 * a row pairing a larger white title with a small muted text, ending in a divider.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PriceHeader(
    topText: String,
    middleText: String,
    bottomText: String,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PrexText(text = topText, style = PrexTheme.typeScale.textRegularS, color = PrexTheme.color.white)
        Spacer(modifier = Modifier.height(4.dp))
        // Centering the row vertically keeps the smaller muted text level with the middle of the
        // taller title rather than its top.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            PrexText(text = middleText, style = PrexTheme.typeScale.titleStrongXS, color = PrexTheme.color.white)
            // Without this 4dp gap the title and the muted text would touch.
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(text = bottomText, style = PrexTheme.typeScale.textRegularS, color = PrexTheme.color.neutral3)
        }
        // The 8dp gap sets the divider further apart than the 4dp gaps between the text lines.
        Spacer(modifier = Modifier.height(8.dp))
        PrexDivider(Modifier.fillMaxWidth())
    }
}
