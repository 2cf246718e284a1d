package com.fenrolix.core.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

@Stable
class PrexWheelPickerState(internal val lazyListState: LazyListState) {
    /**
     *  Indicates whether a scroll operation is currently in progress.
     */
    var isScrollInProgress by mutableStateOf(false)
        internal set
    /**
     * An integer representing the current first visible item of the list.
     */
    val firstVisibleItemIndex: Int
        get() = lazyListState.firstVisibleItemIndex
    /**
     * An integer representing the current first visible item's scroll offset, in pixels.
     */
    val firstVisibleItemOffset: Int
        get() = lazyListState.firstVisibleItemScrollOffset

    /**
     *  An integer representing the value selected currently.
     */
    var selectedIndex by mutableIntStateOf(lazyListState.firstVisibleItemIndex)
        /**
         * Starts from the list's position at construction. After that it changes only through
         * animateScrollToItem, never from manual scrolling.
         */
        private set

    /**
     *  Scrolls (with animation) to the target item and then marks it as selected.
     */
    suspend fun animateScrollToItem(Int: Int) {
        lazyListState.animateScrollToItem(index = Int)
        selectedIndex = Int
    }
}
