/*
 * Draws a thick section break between search results: a full-width 8dp divider with 16dp of space
 * above and below.
 */
package com.fenrolix.trade.presentation.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.theme.PrexTheme

@Composable
@Suppress("FunctionName")
private fun LazyItemScope.SearchResultsThickDivider(): Unit {
    Spacer(modifier = Modifier.height(16.dp))
    // The whole break is 40dp tall: a 16dp spacer, the 8dp divider, then another 16dp spacer.
    PrexDivider(
        modifier = Modifier.fillMaxWidth(),
        color = PrexTheme.fdsColor.contentDefaultLevel0,
        thickness = 8.dp,
    )
    Spacer(modifier = Modifier.height(16.dp))
}
