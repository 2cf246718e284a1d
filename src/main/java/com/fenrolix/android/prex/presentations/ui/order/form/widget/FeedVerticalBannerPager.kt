/*
 * Shows the items as a vertical banner stack that advances on its own, with user scrolling turned
 * off. A very large page count and modulo indexing make the list appear endless. A launched loop
 * waits, animates to the next page, and jumps back to page items.size once the last page is near.
 * Each page within two of the current one gets an animated slide, scale, alpha and blur, plus a
 * z-order chosen by its distance from the current page, so the outgoing card shrinks, fades and
 * blurs behind the incoming one.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.widget

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.abs

/**
 * Symmetric cubic curve, slow at both ends, shared by every tween in this file.
 */
val easing = CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f)

/**
 * Items must be non-empty, since page content takes index % items.size. Starting at page
 * items.size shows item 0: with 3 items, page 3 maps to item 0.
 */
@Composable
internal fun <T> FeedVerticalBannerPager(
  items: List<T>,
  values: BannerItemUiMetaValues,
  itemContent: @Composable (T) -> Unit,
) {

  // Effectively endless page count; pages map onto items via index modulo size.
  val pagerState = rememberPagerState(
    initialPage = items.size,
    pageCount = { Int.MAX_VALUE }
  )

  // Remembered by duration, so the spec is rebuilt only when the duration changes; the three float
  // animations of each page share it.
  val dynamicFloatSpec: AnimationSpec<Float> = remember(values.animationDurationInMillis) {
    tween(
      durationMillis = values.animationDurationInMillis,
      easing = easing
    )
  }

  val dynamicDpSpec: AnimationSpec<Dp> = remember(values.animationDurationInMillis) {
    tween(
      durationMillis = values.animationDurationInMillis,
      easing = easing
    )
  }

  val density = LocalDensity.current
  // graphicsLayer translation works in pixels, so the card height is converted once per
  // composition.
  val cardHeightPx = with(density) { values.itemHeight.toPx() }

  // The effect restarts when the state, duration or delay changes. If a scroll is already running
  // at the top of an iteration, the loop exits and stays stopped until the effect restarts.
  LaunchedEffect(
    pagerState,
    values.animationDurationInMillis,
    values.bannerFlipDelay
  ) {
    while(isActive) {
      if (pagerState.isScrollInProgress) {
        break
      } else {
        // With Int.MAX_VALUE pages, this is reached only at the far end; the jump resets to page
        // items.size, which again maps to item 0.
        if (pagerState.isOnLastContent) {
          pagerState.scrollToPage(items.size)
        }

        // The pause happens only when the pager rests exactly on a page; a partial offset skips
        // it, so a card that was left mid-move continues at once.
        if (pagerState.currentPageOffsetFraction == 0.0f) {
          delay(values.bannerFlipDelay)
        }

        val nextPage = pagerState.getNextPage()

        pagerState.animateScrollToPage(
          nextPage,
          animationSpec = tween(
            durationMillis = values.animationDurationInMillis,
            easing = easing
          )
        )
      }
    }
  }

  val containerModifier = Modifier
    .fillMaxWidth()
    .height(values.verticalPagerHeight)
    .offset(y = -values.halfItemPeekHeight)

  VerticalPager(
    state = pagerState,
    modifier = containerModifier,
    pageSize = PageSize.Fixed(values.itemHeight),
    contentPadding = PaddingValues(top = values.pagerContentPadding),
    pageSpacing = values.pageSpacing,
    userScrollEnabled = false
  ) { index ->
    val offset = index - pagerState.currentPage

    // Only pages within two of the current page get content.
    if (abs(offset) <= 2) {

      val slideUpOffset = when (offset) {
        0 -> 0f
        // The next card is pushed down one card height; once it becomes current its target drops
        // to 0, so it slides up into place.
        1 -> cardHeightPx
        else -> 0f
      }

      val scale = when (offset) {
        -1 -> 0.95f
        0 -> 1f
        1 -> 1f
        else -> 1f
      }

      val zIndex = when (offset) {
        -1 -> 2f
        0 -> 3f
        1 -> 1f
        else -> 1f
      }

      val alphaTarget = when (offset) {
        -1 -> 0.8f
        0 -> 1f
        1 -> 1f
        else -> 0f
      }

      val blurTarget = when (offset) {
        -1 -> 1.5.dp
        0 -> 0.dp
        1 -> 0.dp
        else -> 0.dp
      }

      val translationY by animateFloatAsState(
        targetValue = slideUpOffset,
        animationSpec = dynamicFloatSpec,
        label = "slideUpFix"
      )

      val animatedScale by animateFloatAsState(
        targetValue = scale,
        animationSpec = dynamicFloatSpec,
        label = "scaleAnim"
      )

      val alpha by animateFloatAsState(
        targetValue = alphaTarget,
        animationSpec = dynamicFloatSpec,
        label = "alpha"
      )

      val animatedBlurRadius by animateDpAsState(
        targetValue = blurTarget,
        animationSpec = dynamicDpSpec,
        label = "blur"
      )

      val modifier = Modifier
        .fillMaxWidth()
        .graphicsLayer {
          scaleX = animatedScale

          // Pages below the current one fade with the animation; the current and earlier pages
          // take their target alpha at once.
          this.alpha = if (offset > 0) alpha else alphaTarget

          this.translationY = translationY
        }
        .blur(
          radius = animatedBlurRadius,
          edgeTreatment = BlurredEdgeTreatment(values.cornerShape)
        )
        .zIndex(zIndex)

      Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
      ) {
        // Maps the endless page index onto the list: page 7 with 3 items shows item 1.
        val safeIndex = index % items.size
        itemContent(items[safeIndex])
      }
    }
  }
}

@OptIn(ExperimentalFoundationApi::class)
private fun PagerState.getNextPage(): Int {
  val nextPage = this.currentPage + 1

  // The clamp keeps the result a valid page index even at the end of the count.
  return nextPage.coerceIn(0, this.pageCount - 1)
}

/**
 * True once the next page is the final index, that is from page pageCount - 2 onward.
 */
@OptIn(ExperimentalFoundationApi::class)
private val PagerState.isOnLastContent: Boolean
  get() = getNextPage() >= this.pageCount - 1
