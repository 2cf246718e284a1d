package com.fenrolix.core.ext

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.fenrolix.android.kotlinUtils.extension.throttleFirst
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

fun LazyListScope.itemConditional(condition: Boolean, content: @Composable LazyItemScope.() -> Unit) {
    if (condition) item {
        content()
    }
}

/**
 * Checks if the user has reached the bottom of the list.
 * @param limitCount The number of items from the end to consider "bottom"
 * @param triggerOnEnd If true, also triggers when the last item is visible
 */
private fun LazyListState.reachedBottom(limitCount: Int, triggerOnEnd: Boolean = false): Boolean {
    // Null on an empty list or before layout, which makes both checks false.
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    //  The very last item is visible
    val reachedEnd = triggerOnEnd && lastVisibleItem?.index == layoutInfo.totalItemsCount - 1
    //  Trigger early when the last visible item is limitCount items before the end
    val hasVisibleItem = lastVisibleItem != null && lastVisibleItem.index != 0
    // Exact match: with 20 items and limitCount 3 this fires only at index 16, so a scroll that
    // jumps past it relies on triggerOnEnd.
    return reachedEnd || hasVisibleItem && lastVisibleItem.index == layoutInfo.totalItemsCount - (limitCount + 1)
}

// Uses Flow operators: throttleFirst to prevent rapid triggers and distinctUntilChanged to avoid duplicate events.
@Composable
fun LoadMore(state: LazyListState, limitCount: Int, loadOnBottom: Boolean = true, action: () -> Unit) {
    // Keyed on state, so a new LazyListState restarts the collection.
    LaunchedEffect(state) {
        // Dedup and filter run before throttling, so only false-to-true changes are throttled and
        // action fires once per such change, at most once in 300 ms.
        snapshotFlow { state.reachedBottom(limitCount, loadOnBottom) }
            .distinctUntilChanged()
            .filter { it }
            .throttleFirst(300)
            .collect { action()
            }
    }
}
