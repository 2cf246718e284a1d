/*
 * Shows a list of string items as a banner, choosing the layout by list size: a padded empty box
 * for no items, one centered box for a single item, and a horizontal pager for two or more. The
 * caller's lambda draws each item from its index and value.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalRollingBanner(
  items: List<String>,
  content: @Composable (Int, String) -> Unit,
  showPlaceholder: Boolean = true,
  modifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
  imageModifier: Modifier = Modifier.fillMaxWidth().wrapContentHeight(),
  contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp),
  pagerState: PagerState,
) {
  when {
    // Content is never called here; only the padded box with the placeholder modifier is drawn.
    items.isEmpty() -> {
      Box(modifier = modifier.padding(contentPadding).prexPlaceholder(showPlaceholder))
    }
    items.size == 1 -> {
      items.firstOrNull()?.let {
        Box(
          modifier = modifier.padding(contentPadding).prexPlaceholder(showPlaceholder),
          contentAlignment = Alignment.Center,
        ) { content(0, it) }
      }
    }
    else -> {
      // Page indices come from the caller's pagerState, so its page count must not exceed
      // items.size or items[index] goes out of range.
      HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSpacing = 0.dp,
      ) { index ->
        Box(
          modifier = imageModifier.prexPlaceholder(showPlaceholder),
          contentAlignment = Alignment.TopStart,
        ) {
          content(index, items[index])
        }
      }
    }
  }
}
