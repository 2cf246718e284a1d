/*
 * Builds an auto-rotating stack of winner cards: winners become a render object, shown under a
 * title, and fed to a vertical pager that cycles through them. The pager adds a copy of the last
 * item before the first and a copy of the first after the last, so the loop can jump from the end
 * back to page 0 without a visible change. Each page's scale, alpha, blur and z-order come from
 * its distance to the current page.
 */
package com.fenrolix.trade.presentation.component.fomo

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.earn.WinnersVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

fun WinnersVO.toFomoRollingBannerRO(instrumentMap: Map<String, InstrumentVO>): FomoRollingBannerRO {
    // Winners whose symbol has no entry in instrumentMap are dropped, so items may be shorter than
    // winners or empty.
    val items = winners.mapNotNull { item -> instrumentMap[item.symbol]?.let { instrument -> item.bannerItemRO(instrument) } }
    return FomoRollingBannerRO(title = title, items = items)
}

@Composable
fun FomoRollingBanner(
    modifier: Modifier = Modifier,
    ro: FomoRollingBannerRO,
    isPageScrolling: Boolean,
    onItemClick: (Int) -> Unit,
    onItemView: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(text = ro.title, style = PrexTheme.typeScale.titleStrongS, color = PrexTheme.fdsColor.contentDefaultLevel4, maxLines = Int.MAX_VALUE)
        Spacer(modifier = Modifier.height(4.dp))
        PrexText(text = stringResource(R.string.earn_fomo_description), style = PrexTheme.typeScale.textRegularM, color = PrexTheme.fdsColor.contentDefaultLevel2)
        Spacer(modifier = Modifier.height(12.dp))
        BannerList(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            items = ro.items,
            isPageScrolling = isPageScrolling,
            onItemClick = onItemClick,
            onItemView = onItemView
        )
    }
}

/**
 * Unlike the overload above, the caller supplies the title, which uses the smaller titleStrongXS
 * style, and no description line is shown.
 */
@Composable
fun FomoRollingBanner(
    modifier: Modifier = Modifier,
    title: String,
    ro: FomoRollingBannerRO,
    isPageScrolling: Boolean,
    onItemClick: (Int) -> Unit,
    onItemView: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(text = title, style = PrexTheme.typeScale.titleStrongXS, color = PrexTheme.fdsColor.contentDefaultLevel4, maxLines = Int.MAX_VALUE)
        Spacer(modifier = Modifier.height(12.dp))
        BannerList(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            items = ro.items,
            isPageScrolling = isPageScrolling,
            onItemClick = onItemClick,
            onItemView = onItemView
        )
    }
}

@Composable
private fun BannerList(
    modifier: Modifier = Modifier,
    items: List<BannerItemRO>,
    isPageScrolling: Boolean,
    onItemClick: (Int) -> Unit,
    onItemView: () -> Unit,
) {
    val itemHeight = 40.dp
    // With three items there are five pages, showing items 2, 0, 1, 2, 0.
    val pagerState = rememberPagerState(initialPage = 0) { items.size + 2 }

    // Keyed on a constant, so onItemView fires once when the list enters composition.
    LaunchedEffect(true) {
        onItemView()
    }

    // auto-scroll
    LaunchedEffect(pagerState, isPageScrolling) {
        // isPageScrolling is a key, so the effect ends here and restarts once it turns false.
        if (isPageScrolling) return@LaunchedEffect

        while (isActive) {
            if (pagerState.isScrollInProgress) break

            // When the next page is the trailing copy of item 0, jump without animation to page 0,
            // whose neighbour shows the same items. With three items this happens at page 3.
            if (pagerState.isOnLastContent) pagerState.scrollToPage(0)
            if (pagerState.currentPageOffsetFraction == 0f) delay(2.5.seconds)
            // NonCancellable lets a started animation finish even if the effect is cancelled, so
            // the pager does not stop between pages.
            withContext(NonCancellable) {
                pagerState.animateScrollToPage(
                    page = pagerState.nextPage,
                    animationSpec = spring(stiffness = 400f),
                )
            }
        }
    }

    // Pages of 40dp with -28dp spacing put each page 12dp below the previous one, so in the 52dp
    // list the current page peeks 12dp above the front card.
    VerticalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 40.dp),
        pageSize = PageSize.Fixed(itemHeight),
        beyondViewportPageCount = 1,
        pageSpacing = (-28).dp,
        userScrollEnabled = false,
    ) {
        val index = when (it) {
            0 -> items.lastIndex
            pagerState.pageCount - 1 -> 0
            else -> (it - 1) % items.size
        }

        // With an empty list both pages map to missing indices and nothing is drawn.
        val item = items.getOrNull(index) ?: return@VerticalPager

        // At rest, progress is 1 for the current page and 0 for the page after it.
        val progress =
            (pagerState.currentPage - it + 1) + pagerState.currentPageOffsetFraction

        // At progress 0 the front card gets scale 1, alpha 1 and no blur; at progress 1 the card
        // behind gets scale 0.93, alpha 0.8 and 2dp blur. All other pages are invisible.
        val scale = 0.93f + (1 - abs(progress)) * 0.07f
        val alpha = when (it) {
            pagerState.currentPage -> 0.8f
            pagerState.currentPage + 1 -> 0.8f + (1 - abs(progress)) * 0.2f
            else -> 0f
        }
        val blur = (abs(progress) * 2).dp

        val zIndex = when (it) {
            pagerState.currentPage -> 1f
            pagerState.currentPage + 1 -> 2f
            else -> 0f
        }

        val shape = RoundedCornerShape(4.dp)
        // The click reports the item index, not the page, so duplicate pages report the same item.
        val itemModifier = Modifier
            .zIndex(zIndex)
            .graphicsLayer {
                scaleX = scale
                this.alpha = alpha
            }
            .blur(radius = blur, edgeTreatment = BlurredEdgeTreatment(shape))
            .singleClickable { onItemClick(index) }

        BannerItem(
            modifier = itemModifier,
            ro = item,
            shape = shape
        )
    }
}

private val PagerState.nextPage: Int
    get() = (currentPage + 1).coerceIn(0, pageCount - 1)

/**
 * True when the current page is second to last, so the next page is the trailing copy.
 */
private val PagerState.isOnLastContent: Boolean
    get() = nextPage >= pageCount - 1
