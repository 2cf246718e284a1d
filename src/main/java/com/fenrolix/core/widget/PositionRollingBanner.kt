/*
 * Renders a top-traders section: a header row with a ranks link, then either an empty-state card
 * or a vertically auto-rolling stack of position cards. PositionRollingBanner picks
 * NoPositionsBanner or BannerList depending on whether the list is empty. BannerList wraps the
 * items in a pager with one extra page at each end. A coroutine loop pauses 2.5 seconds on each
 * settled page, animates to the next, and jumps back to page 0 at the end. Each page draws
 * PositionItem, with scale, alpha, blur and z-order taken from its distance to the current page,
 * so the front card is sharp and the card behind it is smaller, dimmer and blurred.
 * PositionSideBadge styles the long/short tag, and the two previews render the empty card and a
 * single item.
 */
package com.fenrolix.core.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.utils.getOrdinal
import com.fenrolix.library.fds.R as FdsR
import com.fenrolix.library.fds.parts.text.FDSText

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import kotlin.collections.getOrNull
import kotlin.math.abs
import kotlin.ranges.coerceIn
import kotlin.time.Duration.Companion.seconds

/**
 * A rolling (vertical) banner that shows a Top Traders' positions.
 * */
@Composable
fun PositionRollingBanner(
    modifier: Modifier = Modifier,
    positions: List<TopTradersPositionsRO.Position>,
    onItemClick: (TopTradersPositionsRO.Position) -> Unit,
    onLearnMoreClick: () -> Unit,
    onSeeAllClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all the width the link does not need, and the unlimited
            // maxLines lets it wrap instead of pushing the link off the row.
            PrexText(
                modifier = Modifier.weight(1f),
                text = "Top Traders' positions",
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE
            )

            FDSText(
                text = "See ranks",
                modifier = Modifier
                    .taid("top_traders_positions_see_all_click")
                    .singleClickable { onSeeAllClick() },
                style = PrexTheme.typeScale.monospaceUnderlineTextStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // An empty list never reaches BannerList, whose pager would then hold only its two
        // wrap-around pages with nothing to show.
        if (positions.isEmpty()) {
            NoPositionsBanner(onLearnMoreClick)
        } else {
            // 75dp fits the 65dp front card plus the 10dp strip of the card behind it, given
            // BannerList's 65dp pages and -55dp page spacing.
            BannerList(
                items = positions,
                onItemClick = onItemClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(75.dp)
            )
        }
    }
}


/**
 * Pages are laid out as [last item, item 0 … item n-1, item 0], so with n = 3 the five pages show
 * items 2, 0, 1, 2, 0. The front card is page currentPage + 1 and the one peeking behind it is
 * currentPage. When the front reaches the trailing copy of item 0, the loop jumps to page 0, which
 * shows the same pair (item 0 in front, last item behind), so the wrap is not visible.
 */
@Composable
private fun BannerList(
    modifier: Modifier = Modifier,
    items: List<TopTradersPositionsRO.Position>,
    onItemClick: (TopTradersPositionsRO.Position) -> Unit,
) {
    // Must match PositionItem's fixed 65dp card height; pages are sized to it and the bottom
    // content padding reuses it.
    val contentHeight = 65.dp
    // The two extra pages hold the wrap-around copies mapped in the page content below.
    val pagerState = rememberPagerState { items.size + 2 }

    // Keyed on the remembered pagerState, so the loop starts once when BannerList enters
    // composition and is cancelled when it leaves.
    LaunchedEffect(pagerState) {
        while (isActive) {
            if (pagerState.isScrollInProgress) return@LaunchedEffect
            // With n = 3 (5 pages) this is true at currentPage 3, where item 0 is in front;
            // scrollToPage(0) shows item 0 in front again without animation, so the next step goes
            // on to item 1 instead of stopping at the end.
            if (isOnLastContent(pagerState)) {
                pagerState.scrollToPage(0)
            }
            // The pause only happens when the pager rests exactly on a page; if it is between
            // pages, the animation below runs at once and settles it.
            if (pagerState.currentPageOffsetFraction == 0f) {
                delay(2.5.seconds)
            }

            // Move to the next page without being interrupted by cancellation.
            withContext(NonCancellable) {
                pagerState.animateScrollToPage(pagerState.getNextPage())
            }
        }
    }

    // The page stride is 65dp - 55dp = 10dp, so each page starts 10dp below the previous one and
    // the cards overlap. With the caller's 75dp height and 65dp of bottom padding, the current
    // page sits at the top and the following page is laid out 10dp lower in the padding area.
    // beyondViewportPageCount = 1 keeps one more page composed past those visible.
    VerticalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(bottom = contentHeight),
        pageSize = PageSize.Fixed(contentHeight),
        beyondViewportPageCount = 1,
        pageSpacing = -55.dp,
    ) { index ->
        val bannerIndex = when (index) {
            // Page 0 is the leading copy of the last item, and the final page is the trailing copy
            // of item 0; any other page index i shows item i - 1.
            0 -> items.lastIndex
            pagerState.pageCount - 1 -> 0
            else -> (index - 1) % items.size
        }

        // getOrNull yields null for an empty list, and the page then draws nothing.
        val item = items.getOrNull(bannerIndex) ?: return@VerticalPager
        // When the pager is settled this is 0 for the front page (currentPage + 1) and 1 for the
        // page behind it; the scroll fraction moves it continuously between those values during a
        // transition.
        val curOffset = (pagerState.currentPage + 1 - index) + pagerState.currentPageOffsetFraction

        // Scale runs from 0.93 at offset ±1 to 1.0 at offset 0; for example, the front card at
        // offset 0.5 mid-scroll gets 0.5 * 0.07 + 0.93 = 0.965.
        val curScale = (1f - abs(curOffset)) * 0.07f + 0.93f
        // Only the current page and the one after it are visible, and other composed pages get
        // alpha 0. The back card stays at 0.8 while the front rises from 0.8 to 1.0 as its offset
        // goes to 0, e.g. 0.9 at offset 0.5.
        val curAlpha = when (index) {
            pagerState.currentPage -> 0.8f
            pagerState.currentPage + 1 -> 0.8f + 0.2f * (1f - abs(curOffset))
            else -> 0f
        }
        val shape = RoundedCornerShape(4.dp)
        // Blur grows with distance from the front, 2dp at offset 1 and none at offset 0, and
        // BlurredEdgeTreatment(shape) clips the blurred result to the card's 4dp rounded outline.
        PositionItem(
            modifier = Modifier
                .zIndex(
                    when (index) {
                        // The front page gets the highest zIndex so it covers the back card where
                        // the two overlap.
                        pagerState.currentPage -> 1f
                        pagerState.currentPage + 1 -> 2f
                        else -> 0f
                    }
                )
                .graphicsLayer {
                    scaleX = curScale
                    alpha = curAlpha
                }
                .blur(
                    radius = (2.dp * abs(curOffset)),
                    edgeTreatment = BlurredEdgeTreatment(shape)
                )
                .singleClickable { onItemClick(item) },
            position = item,
            shape = shape
        )
    }
}

/**
 * A 65dp card with two rows. The top row shows the symbol icon, name and side badge, with the
 * entry price pushed to the right edge by a weighted spacer. The weighted Spacer in the Column
 * pushes the second row (nickname, ranking text and opened time) to the bottom of the card. The
 * shape comes from the caller so that BannerList's blur edge treatment uses the same outline.
 */
@Composable
private fun PositionItem(
    modifier: Modifier = Modifier,
    position: TopTradersPositionsRO.Position,
    shape: RoundedCornerShape
) {
    PrexCard(
        modifier = modifier
            .fillMaxWidth()
            .height(65.dp),
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel1),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = shape,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SymbolImage(
                    modifier = Modifier
                        .size(25.dp)
                        .background(Color.DarkGray, CircleShape),
                    model = position.symbolIconUrl
                )

                Spacer(modifier = Modifier.width(4.dp))

                PrexText(
                    text = position.symbolDisplayName,
                    style = PrexTheme.typeScale.textRegularM
                        .copy(fontWeight = FontWeight.SemiBold),
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )

                Spacer(modifier = Modifier.width(4.dp))

                PositionSideBadge(
                    side = position.side
                )

                // The fixed 8dp spacer keeps a minimum gap even when the weighted spacer after it
                // collapses to zero on a full row.
                Spacer(modifier = Modifier.width(8.dp))

                Spacer(modifier = Modifier.weight(1f))

                PrexText(
                    text = "Entry:",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2
                )
                Spacer(modifier = Modifier.width(2.dp))
                PrexText(
                    text = position.displayEntryPrice,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexIcon(
                    modifier = Modifier.size(12.dp),
                    resId = FdsR.drawable.user_circle_icon,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2
                )

                Spacer(modifier = Modifier.width(2.dp))

                // weight(1f, fill = false) lets the nickname take only the width it needs, but
                // shrink with an ellipsis when the row overflows, so the items after it keep their
                // width.
                PrexText(
                    modifier = Modifier.weight(1f, fill = false),
                    text = position.nickname,
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    overflow = TextOverflow.Ellipsis
                )

                Spacer(modifier = Modifier.width(4.dp))

                PrexText(
                    text = "•",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2
                )

                Spacer(modifier = Modifier.width(4.dp))

                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = FdsR.drawable.crown_icon,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2
                )

                Spacer(modifier = Modifier.width(2.dp))

                PrexText(
                    text = "${position.symbolDisplayName} P&L " +
                            getOrdinal(position.weeklyLeaderboardRank),
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2
                )

                Spacer(modifier = Modifier.width(4.dp))

                PrexText(
                    text = "•",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2
                )

                Spacer(modifier = Modifier.width(4.dp))

                PrexText(
                    text = position.displayOpenedAt,
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2
                )
            }
        }
    }
}

/**
 * Empty-state card with the same 65dp height, border and 4dp corners as PositionItem. The weighted
 * image fills whatever height is left after the 8dp spacer and the text row. The Learn more link
 * calls onClickLearnMore.
 */
@Composable
fun NoPositionsBanner(
    onClickLearnMore: () -> Unit
) {
    PrexCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(65.dp),
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel1),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                painter = painterResource(R.drawable.no_top_traders_positions_png),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrexText(
                    text = "We\u2019re updating top trader positions.",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )

                Spacer(modifier = Modifier.width(8.dp))

                TextLink3(
                    text = "Learn more",
                    modifier = Modifier.singleClickable(
                        onClick = onClickLearnMore
                    ),
                    color = PrexTheme.fdsColor.contentAccentInfo
                )
            }
        }
    }
}

@Preview
@Composable
fun NoPositionGuidePreview() {
    NoPositionsBanner(
        onClickLearnMore = {}
    )
}

/**
 * Pill-shaped tag whose border, text colour and icon follow the side. LONG and SHORT use the buy
 * and sell accents with trending-up or trending-down arrows, while NONE uses Color.Unspecified and
 * draws no icon. The 100dp corner radius exceeds half the 19dp height, so the ends are fully
 * rounded.
 */
@Composable
private fun PositionSideBadge(
    modifier: Modifier = Modifier,
    side: PositionSide,
) {
    val borderColor = when (side) {
        PositionSide.LONG -> PrexTheme.fdsColor.borderAccentBuy
        PositionSide.SHORT -> PrexTheme.fdsColor.borderAccentSell
        PositionSide.NONE -> Color.Unspecified
    }
    val contentColor = when (side) {
        PositionSide.LONG -> PrexTheme.fdsColor.bgAccentBuy
        PositionSide.SHORT -> PrexTheme.fdsColor.bgAccentSell
        PositionSide.NONE -> Color.Unspecified
    }
    val iconId = when (side) {
        PositionSide.LONG -> FdsR.drawable.arrow_trending_up_icon
        PositionSide.SHORT -> FdsR.drawable.arrow_trending_down_icon
        // The 0 id never reaches PrexIcon, because the icon is skipped for NONE below.
        PositionSide.NONE -> 0
    }
    Row(
        modifier = modifier
            .height(19.dp)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(100.dp),
            )
            .padding(
                when (side) {
                    PositionSide.LONG -> PaddingValues(start = 10.dp, end = 8.dp)
                    PositionSide.SHORT -> PaddingValues(start = 7.dp, end = 7.dp)
                    PositionSide.NONE -> PaddingValues(start = 10.dp, end = 8.dp)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = side.getTitle(),
            style = PrexTheme.typeScale.textRegularXS,
            color = contentColor
        )

        Spacer(modifier = Modifier.width(2.dp))

        if (side != PositionSide.NONE) {
            PrexIcon(
                modifier = Modifier.size(10.dp),
                resId = iconId,
                tint = contentColor
            )
        }
    }
}


@Preview
@Composable
fun PositionItemPreview() {
    // The arguments are passed by position, so they must stay in the order of the Position
    // constructor's parameters.
    PositionItem(
        position = TopTradersPositionsRO.Position(
            "",
            "",
            "ABCDEFGHIJKLMNOP",
            "",
            "SOLLKDASJLKDFJASL",
            "",
            PositionSide.LONG,
            "12,104,911.4",
            PrexNumber.ZERO,
            "Open 45m ago",
            999,
        ),
        shape = RoundedCornerShape(4.dp)
    )
}

/**
 * Clamps currentPage + 1 to the last page index so the target never runs past the end; with 5
 * pages, currentPage 4 gives 4.
 */
private fun PagerState.getNextPage(): Int =
    (currentPage + 1).coerceIn(0, pageCount - 1)

/**
 * True once the next page is the final one, i.e. currentPage >= pageCount - 2; with 5 pages that
 * is currentPage 3 or 4, where item 0 is the front card.
 */
private fun isOnLastContent(pagerState: PagerState) =
    pagerState.getNextPage() >= pagerState.pageCount - 1
