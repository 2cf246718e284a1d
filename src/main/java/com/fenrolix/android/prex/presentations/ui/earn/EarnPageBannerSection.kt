/*
 * Shows the earn page's banner carousel, which advances on its own every four seconds and reports
 * which banner is in view. BannerSection creates the pager state and hands it to Banners, so the
 * pager and the dot indicator follow the same page. Banners runs two effects on that state: one
 * forwards each current page to the caller, and one keeps a single delayed scroll job that
 * restarts whenever the page or the item count changes. Tapping a banner passes its page index to
 * onClickBanner.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.HorizontalPagerIndicator
import com.fenrolix.core.component.HorizontalRollingBanner
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun BannerSection(
    list: List<String>,
    isLoading: Boolean,
    onClickBanner: (Int) -> Unit = {},
    onUpdateExposedBannerIndex: (Int) -> Unit = {}
) {
    // An empty list renders nothing at all, so the pager is only ever created with at least one
    // page.
    if (list.isNotEmpty()) {
        val state = rememberPagerState { list.size }

        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // idx is the pager page index, so a tap reports the same index that the exposure
            // callback receives.
            Banners(list, isLoading, state, onUpdateExposedBannerIndex = onUpdateExposedBannerIndex) { idx, media ->
                PrexAsyncSvgImage(
                    media,
                    Modifier
                        .fillMaxWidth()
                        .singleClickable { onClickBanner(idx) },
                    scale = ContentScale.Crop
                )
            }
            // The indicator and its 8dp gap appear only when there is more than one banner to
            // switch between.
            if (list.size > 1) {
                Spacer(modifier = Modifier.height(8.dp))
                HorizontalPagerIndicator(
                    state = state,
                    pageCount = list.size,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 16.dp)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
fun Banners(
    items: List<String>,
    isLoading: Boolean,
    bannerPagerState: PagerState,
    onUpdateExposedBannerIndex: (Int) -> Unit = {},
    itemContent: @Composable (pageIndex: Int, media: String) -> Unit,
) {
    // Holds the pending auto-advance so that a new run of the effect can cancel the previous one
    // first.
    var autoScrollJob by remember { mutableStateOf<Job?>(null) }

    // Keyed on the state object, so collection restarts only when a different PagerState is passed
    // in; snapshotFlow emits the initial page and then each change.
    LaunchedEffect(bannerPagerState) {
        snapshotFlow { bannerPagerState.currentPage }.collect { page ->
            onUpdateExposedBannerIndex(page)
        }
    }

    val currentPage = bannerPagerState.currentPage
    val size = items.size

    // Restart the auto-advance timer whenever the page or the item count changes.
    LaunchedEffect(currentPage, size) {
        autoScrollJob?.cancel()
        autoScrollJob = launch {
            delay(4_000L)
            // The page is read again after the delay, and the modulo wraps around: with 3 items on
            // page 2, (2 + 1) % 3 gives 0.
            val nextPage = (bannerPagerState.currentPage + 1) % items.size
            // The scroll changes currentPage while it animates, which restarts this effect and
            // cancels the job; NonCancellable lets the animation finish anyway.
            withContext(NonCancellable) {
                bannerPagerState.animateScrollToPage(nextPage)
            }
        }
    }

    // isLoading drives both the banner's placeholder flag and the placeholder modifier on each
    // image.
    HorizontalRollingBanner(
        items = items,
        content = itemContent,
        showPlaceholder = isLoading,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(),
        imageModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .prexPlaceholder(isLoading),
        contentPadding = PaddingValues(horizontal = 0.dp),
        pagerState = bannerPagerState
    )
}
