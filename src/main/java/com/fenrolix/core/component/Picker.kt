/*
 * Builds a scrolling wheel picker in Compose. rememberPrexWheelPickerState turns a chosen item
 * into a starting index and wraps the resulting LazyListState in a PrexWheelPickerState.
 * PrexWheelPicker renders the list in a LazyColumn and reports the current choice through
 * onItemSelected whenever the state's selectedIndex changes. A nested scroll connection keeps the
 * shared state's isScrollInProgress flag up to date.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity

import com.fenrolix.core.ext.singleClickable

import kotlinx.coroutines.launch

@Composable
fun <T> rememberPrexWheelPickerState(item: T?, list: List<T>): PrexWheelPickerState {
    // indexOf gives -1 for an item not in the list, so the start falls back to the first entry;
    // for list [a, b, c] and item d, -1 becomes 0.
    val initialIndex: Int = remember(item, list) {
        list.indexOf(item)
            .coerceAtLeast(0)
    }
    // The lazy list state uses initialIndex only when it is first created, so a later item change
    // does not scroll the wheel.
    val state: LazyListState = rememberLazyListState(initialIndex)
    return remember(state) { PrexWheelPickerState(state) }
}

@Composable
fun <T> PrexWheelPicker(
    modifier: Modifier = Modifier,
    initialIndex: Int = 5,
    height: Dp,
    list: List<T>,
    state: PrexWheelPickerState,
    onItemSelected: (T) -> Unit,
    pickerItem: @Composable BoxScope.(isSelected: Boolean, item: T) -> Unit
) {
    // Lets the effect call the newest callback without restarting when the caller passes a new
    // lambda.
    val currentOnItemSelected by rememberUpdatedState(onItemSelected)
    val coroutineScope = rememberCoroutineScope()

    val selectedIndex = state.selectedIndex
    // The effect also runs on first composition, so the starting item is reported once before any
    // scroll.
    LaunchedEffect(selectedIndex) {
        list[state.selectedIndex]?.also { item ->
            currentOnItemSelected(item)
        }
    }

    // Tracks whether the wheel is being scrolled, from the first drag until the fling ends
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Both overrides delegate to the default implementations, which consume nothing, so
             * scrolling and flinging behave unchanged apart from the flag.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                state.isScrollInProgress = true
                return super.onPreScroll(available, source)
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                state.isScrollInProgress = false
                return super.onPostFling(consumed, available)
            }
        }
    }
    Box(
        modifier = modifier
            .requiredHeight(height)
        ,
        contentAlignment = Alignment.Center,
    ) {
        // Captures the Box scope and is rebuilt only when the height or initialIndex changes.
        val scope = remember(height, initialIndex) {
            PrexWheelPickerScope(
                scope = this@Box,
                height = height,
                visibleItemCount = initialIndex
            )
        }
        LazyColumn(
            modifier = with(scope) {
                Modifier
                    .fillMaxSize()
                    .pickerItemSnapper(state)
                    .nestedScroll(nestedScrollConnection)
            },
            state = state.lazyListState,
            contentPadding = PaddingValues(
                vertical = scope.padding,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            itemsIndexed(list) { index, item ->
                scope.WheelPickerItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .singleClickable {
                            // animateScrollToItem suspends, so it runs in the composition's
                            // coroutine scope and is cancelled if the picker leaves composition.
                            coroutineScope.launch { state.animateScrollToItem(index) }
                        },
                ) {
                    // The selected flag compares against firstVisibleItemIndex rather than
                    // selectedIndex.
                    pickerItem(
                        index == state.firstVisibleItemIndex ,
                        item
                    )
                }
            }
        }
        // The indicator is placed after the LazyColumn, so the Box draws it above the items.
        scope.WillPickerIndicator(Modifier.fillMaxWidth())
    }
}
