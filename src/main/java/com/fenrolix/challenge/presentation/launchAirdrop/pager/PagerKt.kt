/*
 * Builds the launch airdrop carousel model from either a challenge event or a challenge tab, and
 * renders it as a horizontal pager. Both airdropPagerRO extensions feed into the private pagerRO,
 * which pairs each airdrop with its cached item. Pager chooses one of three views: a placeholder,
 * a coming-soon view, or the card pager. Callers create the state with pagerState and pass that
 * same state to Pager and Indicator so the dots follow the pages. Content gives each page the
 * PagerState and its page index through composition locals, and reports settled-page changes to
 * the action.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.pager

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
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.challenge.indexOf
import com.fenrolix.android.entities.earn.challenge.ChallengeTabVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.challenge.presentation.component.card.EmptyEventCard
import com.fenrolix.challenge.presentation.launchAirdrop.share.shareBannerRO
import com.fenrolix.challenge.presentation.launchAirdrop.share.ShareBannerRO
import com.fenrolix.core.component.HorizontalPagerIndicator
import com.fenrolix.core.component.pager.rememberLandingPagerState
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reading this outside a CompositionLocalProvider throws; Content provides it around each page.
 */
val LocalPagerState: ProvidableCompositionLocal<PagerState> = compositionLocalOf {
    error("No PagerState provided")
}

val LocalPagerIndex: ProvidableCompositionLocal<Int> = compositionLocalOf {
    error("No PagerIndex provided")
}

/**
 * The placeholder shows until the event is initialized, and the first page is the position of
 * initialAirdropSymbol in the airdrop list.
 */
fun ChallengeEventVO.airdropPagerRO(): PagerRO {
    return launchAirdropsVO.pagerRO(
        initialPage = launchAirdropsVO.indexOf(initialAirdropSymbol),
        usdtBalance = usdtBalance,
        showPlaceholder = !isInitialized,
        cacheVO = launchAirdropCacheVO,
        shareBannerRO = shareBannerRO(),
    )
}

/**
 * Unlike the event version, this uses the available USDT balance and shows the placeholder while
 * the tab is empty.
 */
fun ChallengeTabVO.airdropPagerRO(): PagerRO {
    return launchAirdropsVO.pagerRO(
        initialPage = launchAirdropsVO.indexOf(initialAirdropSymbol),
        usdtBalance = availableUsdtBalance,
        showPlaceholder = isEmpty,
        cacheVO = launchAirdropCacheVO,
        shareBannerRO = shareBannerRO(),
    )
}

private fun LaunchAirdropsVO.pagerRO(
    initialPage: Int,
    usdtBalance: PrexNumber,
    showPlaceholder: Boolean,
    cacheVO: LaunchAirdropCacheVO,
    shareBannerRO: ShareBannerRO,
): PagerRO {
    // Items keep the order of launchAirdrops. A symbol with no cache entry gets an empty cache
    // item for that symbol, so every card receives a cache item.
    return PagerRO(
        initialPage = initialPage,
        items = launchAirdrops.map { vo ->
            vo.cardItemRO(
                usdtBalance = usdtBalance,
                cacheItemVO = cacheVO.cache[vo.symbol] ?: LaunchAirdropCacheItemVO.empty(vo.symbol),
            )
        },
        showPlaceholder = showPlaceholder,
        shareBannerRO = shareBannerRO,
    )
}

@Composable
fun pagerState(ro: PagerRO): PagerState {
    // A new ro with the same item count keeps the old lambda. Its result is still correct because
    // the size it returns is the same.
    val size = ro.items.size
    // The page count lambda is recreated only when the number of items changes
    val pageCount = remember(size) { { ro.items.size } }
    return rememberLandingPagerState(
        initialPage = ro.initialPage,
        pageCount = pageCount,
    )
}

@Composable
fun Pager(
    modifier: Modifier = Modifier,
    ro: PagerRO,
    state: PagerState,
    action: ItemUserAction,
) {
    // The placeholder check comes first, so an uninitialized event with zero items shows the
    // placeholder rather than ComingSoon.
    if (ro.showPlaceholder) {
        Placeholder(
            modifier = modifier,
        )
    } else if (ro.items.isEmpty()) {
        ComingSoon(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 58.dp),
        )
    } else {
        Content(
            modifier = modifier,
            ro = ro,
            state = state,
            userAction = action,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: PagerRO,
    state: PagerState,
    userAction: ItemUserAction,
) {
    // Keyed on true, the collector starts once per entry into composition and keeps the first
    // state and userAction it captured. snapshotFlow emits the current settled page when
    // collection starts, so the initial page is reported too. distinctUntilChanged then reports
    // each later page once.
    LaunchedEffect(true) {
        snapshotFlow { state.settledPage }
            .distinctUntilChanged()
            .collect { page ->
                userAction.onItemSwiped(page)
            }
    }

    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 58.dp),
        pageSpacing = 16.dp,
        verticalAlignment = Alignment.Top,
    ) { page ->
        CompositionLocalProvider(
            LocalPagerState provides state,
            LocalPagerIndex provides page,
        ) {
            // This guards against a page index that is past the current items, such as when the
            // list shrinks before the page count updates.
            ro.items.getOrNull(page)?.let {
                PagerItem(
                    modifier = Modifier.fillMaxSize(),
                    ro = ro.items[page],
                    action = userAction,
                )
            }
        }
    }
}

@Composable
private fun Placeholder(modifier: Modifier = Modifier) {
    // The 58.dp side padding matches Content's contentPadding, so the placeholder card lines up
    // with the real cards.
    Box(
        modifier = modifier
            .padding(horizontal = 58.dp),
        contentAlignment = Alignment.Center,
    ) {
        EmptyEventCard(
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
fun Indicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    state: PagerState,
) {
    // The page count is passed separately from state, so the caller must supply a count that
    // agrees with the pager's items.
    HorizontalPagerIndicator(
        state = state,
        pageCount = pageCount,
        modifier = modifier,
        activeColor = PrexTheme.color.white,
        inactiveColor = PrexTheme.color.neutral4,
        spacing = 8.dp,
    )
}
