/*
 * Builds the launch airdrop section of the home screen as a top-aligned column: a full-width share
 * banner, then a pager fixed at 395 dp tall, then a page indicator when there is more than one
 * item. One PagerRO, PagerState and ItemUserAction feed every child. The banner reads only
 * ro.shareBannerRO, while the pager and the indicator share the same PagerState, so the indicator
 * follows whichever page is visible.
 */
package com.fenrolix.challenge.presentation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.challenge.presentation.launchAirdrop.pager.ItemUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.pager.Indicator
import com.fenrolix.challenge.presentation.launchAirdrop.pager.Pager
import com.fenrolix.challenge.presentation.launchAirdrop.pager.PagerRO
import com.fenrolix.challenge.presentation.launchAirdrop.share.ShareBanner
import com.fenrolix.challenge.presentation.launchAirdrop.share.ShareBannerRO

@Composable
fun LaunchAirdrop(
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

        ShareBanner(
            modifier = Modifier.fillMaxWidth(),
            ro = ro.shareBannerRO,
            action = action,
        )

        Pager(
            Modifier.height(395.dp),
            ro = ro,
            state = state, action = action
        )

        // With zero or one item, both the indicator and its 16 dp gap are left out, so a single
        // page shows no dots.
        if (ro.showIndicator) {
            Spacer(Modifier.height(16.dp))
            Indicator(
                modifier = Modifier.fillMaxWidth(),
                pageCount = ro.items.size,
                state = state
            )
        }
    }
}

private val PagerRO.showIndicator: Boolean
    /**
     * Keyed on items.size, so the comparison is redone only when the count changes; going from 1
     * to 3 items flips it to true.
     */
    @Composable get() = remember(items.size) {
        items.size > 1
    }
