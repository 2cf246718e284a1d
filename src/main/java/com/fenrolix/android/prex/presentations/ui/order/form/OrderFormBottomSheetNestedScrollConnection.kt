/*
 * Turns vertical drags on the Order bottom sheet into keyboard open and close actions, and decides
 * how much of each nested scroll and fling the parent takes from the sheet content. The two
 * composable watchers copy each tab's scroll ability into private snapshots, and scrollState picks
 * the snapshot for the current sheet type. onPreScroll may toggle the keyboard and set both
 * gesture flags. onPostScroll and onPreFling read those flags, and onPostFling reads and clears
 * the fling flag. The watchers have to be in composition for the snapshots to leave their empty
 * start value.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO.BottomSheetType
import com.fenrolix.core.logTag
import com.fenrolix.core.component.toPixel
import com.fenrolix.util.PrexLog

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderFormBottomSheetNestedScrollConnection(
    private val scope: CoroutineScope,
    private val orderFormAnimationState: OrderFormAnimationState
) : NestedScrollConnection {
    // Set when a scroll gesture toggled the keyboard, so the rest of that drag / fling is consumed
    private var shouldHandleKeyboardWhileDragging = false
    /**
     * Set together with the drag flag in onPreScroll but cleared only in onPostFling, so it
     * outlives the drag and still applies to the fling that follows.
     */
    private var shouldHandleKeyboardWhileFling = false

    /**
     * Written from composition effects and read by the scroll callbacks; stays
     * ContentScrollState.empty until the matching watcher has run.
     */
    private var orderFormTabScrollState = ContentScrollState.empty
    private var positionTabScrollState = ContentScrollState.empty

    /**
     * Smallest vertical delta, 24.dp converted by toPixel, that may toggle the keyboard; smaller
     * pre-scroll deltas always fall through to Offset.Zero.
     */
    private val keyboardThreshold = 24.dp.toPixel

    @Composable
    fun OrderFormTabScrollWatcher(
        state: ScrollState
    ) {
        // Keyed on the scroll offset, so the snapshot refreshes after every position change.
        LaunchedEffect(state.value) {
            orderFormTabScrollState = orderFormTabScrollState.copy(
                state.canScrollBackward,
                state.canScrollForward
            )
        }
    }

    @Composable
    fun PositionTabScrollWatcher(
        state: LazyListState
    ) {
        // Keyed on the two flags themselves, so it reruns only when one of them flips.
        LaunchedEffect(state.canScrollForward, state.canScrollBackward) {
            positionTabScrollState = positionTabScrollState.copy(
                state.canScrollBackward,
                state.canScrollForward
            )
        }
    }

    /**
     * Positions and Holdings share one snapshot, and the exhaustive when has to name every
     * BottomSheetType.
     */
    private val scrollState: ContentScrollState
        get() {
            return when (orderFormAnimationState.currentBottomSheetType) {
                BottomSheetType.Order -> orderFormTabScrollState
                BottomSheetType.Positions,
                BottomSheetType.Holdings -> positionTabScrollState
            }
        }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // The local copy makes the log and every check in this call read the same snapshot.
        val scrollState = scrollState

        PrexLog.v(
            "$logTag tab onPreScroll available = $available source:$source " +
                    "currentTab:${orderFormAnimationState.currentBottomSheetType} " +
                    "isShowKeyboard:${orderFormAnimationState.isShowKeyboard} " +
                    "downScrollAvailable:${scrollState.downScrollAvailable} " +
                    "upScrollAvailable:${scrollState.upScrollAvailable} " +
                    "source:$source"
        )

        // Only the magnitude is compared with the threshold; the direction comes from isDownScroll
        // and isUpScroll. For example, y = -40 gives a distance of 40.
        val distance = abs(available.y)

        when {
            // The close and open checks need opposite keyboard states, so at most one branch can
            // match in a call.
            shouldCloseKeyboard(
                available.isDownScroll(),
                scrollState = scrollState
            ) && (distance > keyboardThreshold) -> {
                shouldHandleKeyboardWhileDragging = true
                shouldHandleKeyboardWhileFling = true
                orderFormAnimationState.closeKeyboardOnly()
                // The collapse runs in its own coroutine 300 ms after the keyboard close is
                // requested, and onPreScroll returns without waiting for it.
                scope.launch {
                    delay(300)
                    orderFormAnimationState.bottomSheetState.collapse()
                }
                // Returning the whole delta consumes it, so the child content does not scroll for
                // this event.
                return available
            }

            shouldOpenKeyboard(available.isUpScroll(), scrollState) && (distance > keyboardThreshold) -> {
                shouldHandleKeyboardWhileDragging = true
                shouldHandleKeyboardWhileFling = true
                orderFormAnimationState.openKeyboard()
                return available
            }
        }

        // Returning Offset.Zero leaves the full delta to the child.
        return Offset.Zero
    }

    private fun shouldCloseKeyboard(
        downScroll: Boolean,
        scrollState: ContentScrollState
    ): Boolean = downScroll &&
            !scrollState.downScrollAvailable &&
            orderFormAnimationState.currentBottomSheetType == BottomSheetType.Order &&
            orderFormAnimationState.isShowKeyboard

    private fun shouldOpenKeyboard(
        upScroll: Boolean,
        scrollState: ContentScrollState
    ): Boolean = upScroll &&
            !scrollState.upScrollAvailable &&
            orderFormAnimationState.currentBottomSheetType == BottomSheetType.Order &&
            !orderFormAnimationState.isShowKeyboard

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val scrollState = scrollState

        PrexLog.v(
            "$logTag tab onPostScroll consumed:$consumed available = $available " +
                    "isShowKeyboard:${orderFormAnimationState.isShowKeyboard} " +
                    "downScrollAvailable:${scrollState.downScrollAvailable} " +
                    "upScrollAvailable:${scrollState.upScrollAvailable} " +
                    "source:$source"
        )

        // Only drag leftovers can be consumed here. This branch returns early, so the drag flag
        // stays set across down drags.
        if (
            available.isDownScroll() &&
            source == NestedScrollSource.Drag
        ) {
            // Takes the leftover when this gesture already closed the keyboard, or when the
            // snapshot still reports room to scroll down.
            return if ((orderFormAnimationState.currentBottomSheetType == BottomSheetType.Order &&
                        orderFormAnimationState.isShowKeyboard &&
                        shouldHandleKeyboardWhileDragging) ||
                scrollState.downScrollAvailable
            ) {
                available
            } else {
                Offset.Zero
            }
        }

        val result = if (available.isUpScroll() && source == NestedScrollSource.Drag) {
            if ((orderFormAnimationState.currentBottomSheetType == BottomSheetType.Order &&
                        !orderFormAnimationState.isShowKeyboard &&
                        shouldHandleKeyboardWhileDragging) ||
                scrollState.upScrollAvailable
            ) {
                available
            } else {
                Offset.Zero
            }
        } else {
            Offset.Zero
        }

        // Reached for up drags and all non-drag sources, so any such event ends keyboard handling
        // for the drag.
        shouldHandleKeyboardWhileDragging = false
        return result
    }

    /**
     * Takes the whole velocity before the child flings, but only when the fling direction matches
     * the keyboard state the gesture produced (shown for down, hidden for up) and the fling flag
     * is still set.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        val scrollState = scrollState
        PrexLog.v(
            "$logTag tab onPreFling available = $available " +
                    "isShowKeyboard:${orderFormAnimationState.isShowKeyboard} " +
                    "downScrollAvailable:${scrollState.downScrollAvailable} " +
                    "upScrollAvailable:${scrollState.upScrollAvailable} " +
                    ""
        )
        if (available.isDownFling() &&
            orderFormAnimationState.currentBottomSheetType == BottomSheetType.Order &&
            orderFormAnimationState.isShowKeyboard &&
            shouldHandleKeyboardWhileFling
        ) {
            return available
        } else if (available.isUpFling() &&
            orderFormAnimationState.currentBottomSheetType == BottomSheetType.Order &&
            !orderFormAnimationState.isShowKeyboard &&
            shouldHandleKeyboardWhileFling
        ) {
            return available
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val scrollState = scrollState
        PrexLog.v(
            "$logTag tab onPostFling consumed:$consumed available = $available " +
                    "isShowKeyboard:${orderFormAnimationState.isShowKeyboard} " +
                    "downScrollAvailable:${scrollState.downScrollAvailable} " +
                    "upScrollAvailable:${scrollState.upScrollAvailable}"
        )

        // A down fling keeps the fling flag as it is
        if (available.isDownFling()) {
            // Unlike onPostScroll, the fallback here returns consumed rather than zero. This down
            // branch also returns before the flag reset below.
            return if ((orderFormAnimationState.currentBottomSheetType == BottomSheetType.Order &&
                        orderFormAnimationState.isShowKeyboard &&
                        shouldHandleKeyboardWhileFling) ||
                scrollState.downScrollAvailable
            ) {
                available
            } else {
                consumed
            }
        }

        return when {
            available.isUpFling() -> {
                if ((orderFormAnimationState.currentBottomSheetType == BottomSheetType.Order &&
                            !orderFormAnimationState.isShowKeyboard &&
                            shouldHandleKeyboardWhileFling) ||
                    scrollState.upScrollAvailable
                ) {
                    available
                } else {
                    consumed
                }
            }

            else -> Velocity.Zero
        }.also {
            // Runs for up flings and for flings with neither direction, but not for down flings,
            // which returned above.
            shouldHandleKeyboardWhileFling = false
        }
    }
}
