/*
 * Turns trading-competition view objects into a PagerRO and renders it as a horizontal card pager.
 * Both tradingCompetitionsPagerRO extensions delegate to pagerRO, which maps each competition to
 * its card content; they differ only in what turns the placeholder on. Pager shows either the
 * empty card or the live pager, which reports each settled page to the ItemUserAction and gives
 * page content the PagerState and page index through LocalPagerState and LocalPagerIndex.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.ChallengeEventVO
import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.android.entities.challenge.sortedIndexOf
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.challenge.presentation.component.card.EmptyEventCard
import com.fenrolix.challenge.presentation.tradingCompetition.card.contentRO
import com.fenrolix.core.component.HorizontalPagerIndicator
import com.fenrolix.core.component.pager.rememberLandingPagerState
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Has no default value, so reading it outside a provider throws; only content composed inside a
 * Content pager page can read it.
 */
val LocalPagerState: ProvidableCompositionLocal<PagerState> = compositionLocalOf<PagerState> {
    error("No PagerState provided")
}

/**
 * Falls back to -1 outside a pager page, a value no real page index takes since indices start at
 * 0.
 */
val LocalPagerIndex: ProvidableCompositionLocal<Int> = compositionLocalOf { -1 }

/**
 * The placeholder stays up until the event is initialized, even if competitions are already
 * present.
 */
internal fun ChallengeEventVO.tradingCompetitionsPagerRO(): PagerRO =
    competitionsVO.pagerRO(
        initialPage = competitionsVO.sortedIndexOf(initialCompetitionUrl),
        showPlaceholder = !isInitialized,
    )

/**
 * Unlike the event version, the placeholder here depends only on the tab being empty.
 */
internal fun ChallengeTabVO.tradingCompetitionsPagerRO(): PagerRO =
    competitionsVO.pagerRO(
        initialPage = competitionsVO.sortedIndexOf(initialCompetitionUrl),
        showPlaceholder = isEmpty,
    )

internal fun TradingCompetitionsVO.pagerRO(
    initialPage: Int,
    showPlaceholder: Boolean,
) = PagerRO(
    initialPage = initialPage,
    items = competitions.map { it.contentRO() },
    showPlaceholder = showPlaceholder,
)

// One extra page after the items is reserved for the "coming soon" card.
@Composable
internal fun pagerState(ro: PagerRO): PagerState = rememberLandingPagerState(
    ro.initialPage,
    pageCount = remember(ro.items.size) { { ro.items.size + 1 } }
)

@Composable
internal fun Pager(
    modifier: Modifier = Modifier,
    ro: PagerRO,
    state: PagerState,
    action: ItemUserAction,
) {
    if (ro.showPlaceholder) {
        Placeholder(modifier)
    } else {
        Content(modifier, ro, state, action)
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: PagerRO,
    state: PagerState,
    userAction: ItemUserAction
) {
    // Keyed on a constant, so the collector starts once and is not restarted by recomposition; it
    // reports the first settled page, then only real changes because of distinctUntilChanged.
    LaunchedEffect(true) {
        snapshotFlow { state.settledPage }
            .distinctUntilChanged()
            .collect { position ->
                userAction.onCardSwiped(position)
            }
    }

    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 58.dp),
        pageSpacing = 16.dp,
    ) { index ->
        CompositionLocalProvider(
            LocalPagerState provides state,
            LocalPagerIndex provides index,
        ) {
            // The pager has one page more than there are items, so with three items index 3
            // returns null here and renders ComingSoon instead of going out of bounds.
            val item = ro.items.getOrNull(index)

            when {
                item != null -> PagerItem(Modifier.fillMaxSize(), item, userAction)
                else -> ComingSoon(Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun Placeholder(modifier: Modifier = Modifier) {
    // Uses the same 58.dp side inset as the pager's contentPadding so the empty card sits where a
    // real card would.
    Box(modifier.padding(horizontal = 58.dp), contentAlignment = Alignment.Center) {
        EmptyEventCard(Modifier.fillMaxSize())
    }
}

@Composable
internal fun Indicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    state: PagerState,
) {
    // The dot count comes from the caller rather than from state, so the caller decides whether
    // the coming-soon page gets a dot.
    HorizontalPagerIndicator(
        state = state,
        pageCount = pageCount,
        modifier = modifier,
        activeColor = PrexTheme.color.white,
        inactiveColor = PrexTheme.color.neutral4,
        spacing = 8.dp,
    )
}
