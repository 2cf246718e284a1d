/*
 * Reads a LazyListState's layout to give the last visible index and a derived list of the visible
 * items' indices.
 */
package com.fenrolix.android.prex.ext

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

fun LazyListState.lastVisibleItemIndex(): Int {
    // Counts onward from the first visible index; with nothing visible, 0 + 0 - 1 is clamped to 0.
    return (this.firstVisibleItemIndex + layoutInfo.visibleItemsInfo.size - 1).coerceAtLeast(0)
}

@Composable
fun LazyListState.visibleItemIds(): List<Int> {
    return remember {
        derivedStateOf {
            val layoutInfo = layoutInfo
            if (layoutInfo.visibleItemsInfo.isEmpty()) {
                emptyList()
            } else {
                layoutInfo.visibleItemsInfo.map { it.index }
            }
        }
    }.value
}
