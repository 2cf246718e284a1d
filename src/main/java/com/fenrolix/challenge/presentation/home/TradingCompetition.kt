/*
 * Draws the trading competition section as a column: a 24 dp top gap, a pager fixed at 395 dp
 * tall, a 16 dp gap, then a page indicator. The same PagerState goes to both the pager and the
 * indicator, so the indicator follows the pager's current page.
 */
package com.fenrolix.challenge.presentation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.challenge.presentation.tradingCompetition.pager.Indicator
import com.fenrolix.challenge.presentation.tradingCompetition.pager.ItemUserAction
import com.fenrolix.challenge.presentation.tradingCompetition.pager.Pager
import com.fenrolix.challenge.presentation.tradingCompetition.pager.PagerRO

@Composable
internal fun TradingCompetition(
    modifier: Modifier = Modifier,
    ro: PagerRO,
    state: PagerState,
    action: ItemUserAction,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(24.dp))
        Pager(
            modifier = Modifier.height(395.dp),
            ro = ro,
            state = state,
            action = action,
        )
        Spacer(Modifier.height(16.dp))
        if (ro.items.isNotEmpty()) {
            // Drawn only when there are items; its count is one more than the item count, so three
            // items give four.
            Indicator(Modifier.fillMaxWidth(), ro.items.size + 1, state)
        }
    }
}
