/*
 * Animates the given list back to its first item; it must run inside a coroutine.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(lazyListState: LazyListState) {
    lazyListState.animateScrollToItem(0)
}
