/*
 * Animates the given list back to its first item and suspends until finished.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(
  listState: LazyListState
)
{
    listState.animateScrollToItem(0)
}
