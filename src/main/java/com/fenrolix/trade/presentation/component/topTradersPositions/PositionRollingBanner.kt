/*
 * Draws a "Top Traders' positions" header with a "See ranks" link above either a placeholder card,
 * when there are no positions, or a 75dp-tall vertical pager of stacked 65dp position cards.
 * BannerList adds one wrap page at each end and maps each page back to a list index. A loop in
 * BannerList waits 2.5 s, animates one page forward, and jumps back to page 0 before the last page
 * is reached. Each card's width scale, alpha, blur and z-order follow its distance from the page
 * after the current one, so that card is drawn on top. The PagerState extensions nextPage and
 * isOnLastContent keep paging inside the valid page range.
 */
package com.fenrolix.trade.presentation.component.topTradersPositions

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.utils.getOrdinal
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.parts.text.FDSText
import com.fenrolix.trade.presentation.component.carousel.seeRanksTaid
import com.fenrolix.trade.presentation.component.topTradersPositions.TopTradersPositionsRO.Position
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Scrolls to nextPage with a spring of stiffness 400. Because nextPage is clamped, calling this on
 * the last page animates to that same page.
 */
internal suspend fun PagerState.animateToNextPage() {
    animateScrollToPage(
        page = nextPage,
        animationSpec = spring(stiffness = 400f)
    )
}

/**
 * Lays out the header row and the content below it. isPageScrolling is passed on, so the cards
 * stop auto-advancing while it is true. onLearnMore can only be reached when positions is empty.
 */
@Composable
fun PositionRollingBanner(
  modifier: Modifier = Modifier,
  positions: List<TopTradersPositionsRO.Position>,
  isPageScrolling: Boolean,
  onItemClick: (Position) -> Unit,
  onLearnMore: () -> Unit,
  onSeeRanks: () -> Unit
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) takes all the width the link does not need, which keeps "See ranks" at the
      // right edge. Unlimited maxLines lets a narrow screen wrap the title instead of cutting it.
      PrexText(
        modifier = Modifier.weight(1f),
        text = "Top Traders' positions",
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.titleStrongXS,
        maxLines = Int.MAX_VALUE
      )

      FDSText(
        text = "See ranks",
        modifier = Modifier
          .seeRanksTaid()
          .singleClickable(onSeeRanks),
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        style = PrexTheme.typeScale.monospaceUnderlineTextStrongM
      )
    }

    Spacer(Modifier.height(8.dp))

    if (positions.isEmpty()) {
      NoPositionsBanner(onClickLearnMore = onLearnMore)
    } else {
      // 75dp is one 65dp card plus the 10dp strip of the next card that the pager's -55dp spacing
      // leaves visible below it.
      BannerList(
        Modifier
          .fillMaxWidth()
          .height(75.dp),
        items = positions,
        isPageScrolling = isPageScrolling,
        onItemClick = onItemClick
      )
    }
  }
}

/**
 * Page 0 shows the last item, pages 1..size show items 0..size-1, and the final page shows item 0.
 * With 3 items there are 5 pages showing items 2,0,1,2,0. Pages 3 and 0 therefore show the same
 * card, so the jump between them cannot be seen.
 */
@Composable
private fun BannerList(
  modifier: Modifier = Modifier,
  items: List<Position>,
  isPageScrolling: Boolean,
  onItemClick: (Position) -> Unit,
) {
  // One extra page on each end lets the list wrap around
  val pagerState = rememberPagerState(
    initialPage = 0,
    initialPageOffsetFraction = 0f,
    pageCount = { items.size + 2 },
  )

  // Auto-scroll through the pages
  LaunchedEffect(pagerState, isPageScrolling) {
    // isPageScrolling is an effect key, so turning it true cancels the running loop and turning it
    // back to false starts a fresh one.
    if (isPageScrolling) return@LaunchedEffect

    // Once this loop breaks, the effect ends and only runs again when pagerState or
    // isPageScrolling changes.
    while (isActive) {
      // Stop once a scroll is in progress
      if (pagerState.isScrollInProgress) break

      // Jump back to the start once the last page is reached
      if (pagerState.isOnLastContent) {
        // isOnLastContent becomes true once currentPage reaches pageCount - 2. With 3 items that
        // is page 3 (item 2), and page 0 also shows item 2, so the instant jump keeps the same
        // card on screen before the loop animates on to page 1. The loop therefore never rests on
        // the final page.
        pagerState.scrollToPage(0)
      }

      // The pause happens only when the pager is settled on a page. If an earlier animation left
      // it part-way (a non-zero fraction), the loop moves on at once without waiting.
      if (pagerState.currentPageOffsetFraction == 0f) {
        delay(2.5.seconds)
      }

      // NonCancellable lets the animation finish even if the effect is cancelled, for example when
      // isPageScrolling turns true, so the pager is not stopped between two pages. After it
      // returns, the cancelled effect ends.
      withContext(NonCancellable) {
        pagerState.animateScrollToPage(pagerState.nextPage)
      }
    }
  }

  // Each page is 65dp with -55dp spacing, so consecutive cards start 10dp apart and overlap.
  // beyondViewportPageCount = 1 keeps one more page composed beyond those visible, so its card
  // already exists before it scrolls in.
  VerticalPager(
    state = pagerState,
    modifier = modifier,
    contentPadding = PaddingValues(bottom = 65.dp),
    pageSize = PageSize.Fixed(65.dp),
    beyondViewportPageCount = 1,
    pageSpacing = (-55).dp
  ) { pageIndex ->
    val index = when {
      pageIndex == 0 -> items.lastIndex
      pageIndex == pagerState.pageCount - 1 -> 0
      else -> (pageIndex - 1) % items.size
    }

    items.getOrNull(index)?.let {
      // When settled, pageOffset is 0 for the page right after currentPage and 1 for currentPage
      // itself. Mid-scroll the fraction shifts both values: a fraction of 0.5 gives the next page
      // an offset of 0.5.
      val pageOffset =
        (pagerState.currentPage - pageIndex + 1 + pagerState.currentPageOffsetFraction)

      // Only currentPage and the page after it are visible. The current card stays at 0.8 alpha,
      // the next card rises to 1.0 at offset 0 (0.9 at offset 0.5), and every other page is fully
      // transparent.
      val alpha =
        if (pageIndex == pagerState.currentPage) .8f else if (pageIndex == pagerState.currentPage + 1) 0.8f + (1 - abs(
          pageOffset
        )) * 0.2f
        else 0f

      // The next card is drawn above the current one, and the current one above all others, so the
      // incoming card covers the card behind it.
      val zIndex =
        if (pageIndex == pagerState.currentPage) 1f else if (pageIndex == pagerState.currentPage + 1) 2f
        else 0f
      val shape = RoundedCornerShape(4.dp)

      // When settled, the next card keeps full width and no blur, while the current card shrinks
      // to 0.93 width with a 2dp blur. Only scaleX changes, so every card stays 65dp tall.
      val scale = 1 - abs(pageOffset) * 0.07f

      // The click handler passes the item mapped from this page, so a wrap page reports the same
      // position as its twin page.
      PositionItem(
        modifier = Modifier
          .zIndex(zIndex)
          .graphicsLayer {
            this.scaleX = scale
            this.alpha = alpha
          }
          .blur(
            radius = (abs(pageOffset) * 2).dp,
            edgeTreatment = BlurredEdgeTreatment(shape)
          )
          .singleClickable { onItemClick(it) },
        position = it,
        shape = shape,
      )
    }
  }
}

/**
 * Builds one 65dp card, matching PageSize.Fixed. The top row holds the symbol icon, name, side
 * badge and a right-aligned entry price. The bottom row holds the nickname, weekly P&L rank and
 * opened-at text, separated by bullets.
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
    backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
    shape = shape,
    border = BorderStroke(
      width = 1.dp,
      color = PrexTheme.fdsColor.borderDefaultLevel1,
    ),
    contentPadding = PaddingValues(
      horizontal = 12.dp,
      vertical = 8.dp
    )
  ) {
    Column(modifier = Modifier.fillMaxWidth()) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        SymbolImage(
          model = position.symbolIconUrl,
          modifier = Modifier
            .size(25.dp)
            .background(Color.DarkGray, CircleShape)
        )

        Spacer(Modifier.width(4.dp))

        PrexText(
          text = position.symbolDisplayName,
          color = PrexTheme.fdsColor.contentDefaultLevel4,
          style = PrexTheme.typeScale.textRegularM.copy(
            fontWeight = FontWeight.SemiBold
          )
        )

        Spacer(Modifier.width(4.dp))

        PositionSideBadge(side = position.side)

        // Together with the weighted spacer after it, this keeps at least 8dp between the badge
        // and "Entry:" even when no free space is left to share out.
        Spacer(Modifier.width(8.dp))

        Spacer(Modifier.weight(1f))

        PrexText(
          text = "Entry:",
          color = PrexTheme.fdsColor.contentDefaultLevel2,
          style = PrexTheme.typeScale.textRegularS
        )

        Spacer(Modifier.width(2.dp))

        PrexText(
          text = position.displayEntryPrice,
          color = PrexTheme.fdsColor.contentDefaultLevel4,
          style = PrexTheme.typeScale.textRegularM
        )
      }

      // Pushes the second row to the bottom of the card's padded area.
      Spacer(Modifier.weight(1f))

      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        PrexIcon(
          modifier = Modifier.size(12.dp),
          resId = R.drawable.user_circle_icon,
          tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        Spacer(Modifier.width(2.dp))
        // weight with fill = false lets the nickname take only the width it needs and ellipsize
        // once the row is full. The rank and time are measured first, so they stay visible.
        PrexText(
          text = position.nickname,
          color = PrexTheme.fdsColor.contentDefaultLevel2,
          style = PrexTheme.typeScale.textRegularS,
          modifier = Modifier.weight(1f, fill = false),
          overflow = TextOverflow.Ellipsis
        )
        Spacer(Modifier.width(4.dp))
        PrexText(
          text = "•",
          color = PrexTheme.fdsColor.contentDefaultLevel2,
          style = PrexTheme.typeScale.textRegularS
        )
        Spacer(Modifier.width(4.dp))
        PrexIcon(
          modifier = Modifier.size(16.dp),
          resId = R.drawable.crown_icon,
          tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        Spacer(Modifier.width(2.dp))
        // Shows "P&L " followed by the ordinal text that getOrdinal builds from
        // weeklyLeaderboardRank.
        PrexText(
          text = "P&L ${getOrdinal(position.weeklyLeaderboardRank)}",
          color = PrexTheme.fdsColor.contentDefaultLevel2,
          style = PrexTheme.typeScale.textRegularS
        )
        Spacer(Modifier.width(4.dp))
        PrexText(
          text = "•",
          color = PrexTheme.fdsColor.contentDefaultLevel2,
          style = PrexTheme.typeScale.textRegularS
        )
        Spacer(Modifier.width(4.dp))
        PrexText(
          text = position.displayOpenedAt,
          color = PrexTheme.fdsColor.contentDefaultLevel2,
          style = PrexTheme.typeScale.textRegularS
        )
      }
    }
  }
}

/**
 * Uses the same 65dp height, background, border and 4dp corners as a position card. The image's
 * weight(1f) takes whatever height the text row below leaves.
 */
@Composable
fun NoPositionsBanner(
  onClickLearnMore: () -> Unit
) {
  PrexCard(
    modifier = Modifier
      .fillMaxWidth()
      .height(65.dp),
    backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
    shape = RoundedCornerShape(4.dp),
    border = BorderStroke(
      width = 1.dp,
      color = PrexTheme.fdsColor.borderDefaultLevel1,
    ),
    contentPadding = PaddingValues(
      vertical = 8.dp
    )
  ) {
    Column(modifier = Modifier.fillMaxWidth()) {
      Image(
        painter = painterResource(com.android.fenrolix.core.presentation.R.drawable.no_top_traders_positions_png),
        contentDescription = null,
        modifier = Modifier
          .weight(1f)
          .padding(horizontal = 12.dp)
      )
      Spacer(Modifier.height(8.dp))
      Row(
        Modifier
          .fillMaxWidth()
          .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        PrexText(
          text = "We’re updating top trader positions.",
          color = PrexTheme.fdsColor.contentDefaultLevel4,
          style = PrexTheme.typeScale.textRegularS
        )

        Spacer(Modifier.width(8.dp))

        TextLink3(
          text = "Learn more",
          color = PrexTheme.fdsColor.contentAccentInfo,
          modifier = Modifier.singleClickable(onClickLearnMore)
        )
      }
    }
  }
}

@Preview
@Composable
fun NoPositionGuidePreview() {
  NoPositionsBanner { }
}

/**
 * Draws a pill 19dp high with 100dp corners, outlined in the side's border accent. The label and
 * trend icon are tinted with the side's bg accent color. NONE gets Color.Unspecified for both
 * colors and no icon. SHORT uses 7dp padding on both sides, while LONG and NONE use 10dp start and
 * 8dp end.
 */
@Composable
private fun PositionSideBadge(
  modifier: Modifier = Modifier,
  side: PositionSide
) {
  val color = when (side) {
    PositionSide.LONG -> PrexTheme.fdsColor.borderAccentBuy
    PositionSide.SHORT -> PrexTheme.fdsColor.borderAccentSell
    PositionSide.NONE -> Color.Unspecified
  }
  val bgColor = when (side) {
    PositionSide.LONG -> PrexTheme.fdsColor.bgAccentBuy
    PositionSide.SHORT -> PrexTheme.fdsColor.bgAccentSell
    PositionSide.NONE -> Color.Unspecified
  }

  // The modifier chain starts from the caller's modifier and is handed to Row through let, so the
  // caller's modifiers apply before the fixed height, border and padding.
  modifier
    .height(19.dp)
    .border(1.dp, color, RoundedCornerShape(100.dp))
    .padding(
      start = when (side) {
        PositionSide.SHORT -> 7.dp
        PositionSide.LONG, PositionSide.NONE -> 10.dp
      },
      top = 0.dp,
      end = when (side) {
        PositionSide.SHORT -> 7.dp
        PositionSide.LONG, PositionSide.NONE -> 8.dp
      },
      bottom = 0.dp
    )
    .let { modifier ->
      Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        PrexText(
          text = side.getTitle(),
          color = bgColor,
          style = PrexTheme.typeScale.textRegularXS
        )

        Spacer(Modifier.width(2.dp))

        if (side != PositionSide.NONE) {
          PrexIcon(
            modifier = Modifier.size(10.dp),
            resId = when (side) {
              PositionSide.LONG -> R.drawable.arrow_trending_up_icon
              PositionSide.SHORT -> R.drawable.arrow_trending_down_icon
              // This branch is never reached because of the NONE check above; it only makes the
              // when exhaustive.
              PositionSide.NONE -> 0
            },
            tint = bgColor
          )
        }
      }
    }
}

/**
 * Arguments follow the constructor order: the third is nickname and the fifth is
 * symbolDisplayName. They are followed by side LONG, the entry price text, a ZERO entry price, the
 * opened-at text and rank 999.
 */
@Preview
@Composable
fun PositionItemPreview() {
  PositionItem(
    position = Position(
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
 * Returns currentPage + 1 clamped to the last index, so with 5 pages, page 4 gives 4. BannerList
 * always has at least 2 pages, so the range is never empty.
 */
internal val PagerState.nextPage: Int
  get() = currentPage
    .inc()
    .coerceIn(0, pageCount - 1)

/**
 * True when currentPage is pageCount - 2 or later, because nextPage then reaches the last index.
 */
private val PagerState.isOnLastContent: Boolean
  get() = nextPage >= pageCount.minus(1)
