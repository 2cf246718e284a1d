/*
 * Routes vertical pre-scroll deltas between an outer LazyListState and the trade history list. The
 * outer list consumes upward drags until it cannot scroll further, and it consumes downward drags
 * only once the trade history list is back at its top.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

internal class UserProfileNestedScrollConnection(
    private val parentScrollState: LazyListState,
    private val tradeHistoryListState: LazyListState
): NestedScrollConnection  {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (parentScrollState.canScrollForward && available.y < 0) {
            parentScrollState.dispatchRawDelta(-available.y); available
        } else if (parentScrollState.canScrollBackward && available.y > 0){
            if (tradeHistoryListState.canScrollBackward) {
                // Do nothing. TradeHistoryList will do scroll
                Offset.Zero
            } else {
                parentScrollState.dispatchRawDelta(-available.y); available
            }
        } else {
            // In this fallback the outer list is still moved by the delta, but returning
            // Offset.Zero leaves the whole delta for the inner list as well.
            parentScrollState.dispatchRawDelta(-available.y); Offset.Zero
        }
    }
}
