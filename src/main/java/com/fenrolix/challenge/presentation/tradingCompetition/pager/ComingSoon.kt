/*
 * Draws an EventCard frame with no padding, a black border and a neutral4 background; its content
 * block is empty, so only the card itself shows.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.EventCard
import com.fenrolix.core.theme.PrexTheme

@Composable
fun ComingSoon(
    modifier: Modifier = Modifier,
) {
    EventCard(
        modifier,
        values = PaddingValues(0.dp),
        borderColor = PrexTheme.color.black,
        backgroundColor = PrexTheme.color.neutral4,
        content = {

        }
    )
}
