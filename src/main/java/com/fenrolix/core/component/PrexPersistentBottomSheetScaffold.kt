/*
 * Builds a scaffold with a persistent bottom sheet that is drawn over a body and an optional top
 * bar. A SubcomposeLayout measures all three and places the sheet at the vertical offset held by
 * the shared PrexPersistentBottomSheetState. Whenever the sheet's size changes, its anchors are
 * rebuilt from the full layout height. The anchors map Expanded, PartiallyExpanded, an optional
 * PartiallyExpandedMore and an optional Hidden value to pixel offsets measured down from the
 * layout's top. A nested scroll connection passes leftover drags and flings from the sheet content
 * to the same anchored draggable state.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.fenrolix.core.logTag
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog
import kotlin.math.max
import kotlin.math.roundToInt

@Composable
fun PrexPersistentBottomSheetScaffold(
    state: PrexPersistentBottomSheetState,
    sheetContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    sheetShape: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    more: Boolean = false,
    topBar: @Composable (() -> Unit)? = null,
    containerColor: Color = PrexTheme.color.neutral6,
    contentColor: Color = contentColorFor(containerColor),
    body: @Composable (PaddingValues) -> Unit,
) {
    // Converts dp to px with the current density. For example, a 56.dp peek at density 2 gives
    // 112px, and the "more" variant adds 58.dp, giving 228px.
    val peekHeightPx = with(LocalDensity.current) { state.peekHeight.roundToPx() }
    val peekHeightMorePx = with(LocalDensity.current) { (state.peekHeight + 58.dp).roundToPx() }

    // Holds the largest PartiallyExpanded offset seen so far; it only grows. With a 2000px layout
    // and a 112px peek it becomes 1888, and a later 1800px layout leaves it at 1888 instead of
    // 1688.
    val maxPartiallyExpandedAnchor = remember {
        mutableIntStateOf(0)
    }
    val maxPartiallyExpandedAnchorMore = remember {
        mutableIntStateOf(0)
    }

    // The sheet slot receives the full layout height. The anchor builder is remembered against
    // height, peek sizes, more and state, so any change yields a new lambda and therefore a new
    // onSizeChanged callback in BottomSheet.
    BottomSheetScaffoldLayout(
        modifier = modifier,
        topBar = topBar,
        body = body,
        bottomSheet = { layoutHeight: Int ->
            val anchors = remember(layoutHeight, peekHeightPx, peekHeightMorePx, more, state) {
                { _: Int ->
                    if (maxPartiallyExpandedAnchor.intValue < layoutHeight - peekHeightPx) {
                        maxPartiallyExpandedAnchor.intValue = layoutHeight - peekHeightPx
                    }

                    if (maxPartiallyExpandedAnchorMore.intValue < layoutHeight - peekHeightMorePx) {
                        maxPartiallyExpandedAnchorMore.intValue = layoutHeight - peekHeightMorePx
                    }

                    // The builder ignores its Int argument, so the sheet's own measured height
                    // never changes the offsets; only the captured layoutHeight and peek sizes do.
                    DraggableAnchors {
                        // Expanded is a fixed 45.dp, converted by toPixel, from the top of the
                        // layout, whatever the layout height is.
                        PrexPersistentBottomSheetValue.Expanded at 45.dp.toPixel
                        PrexPersistentBottomSheetValue.PartiallyExpanded at maxPartiallyExpandedAnchor.intValue.toFloat()
                        // PartiallyExpandedMore exists only when more is true, and Hidden only
                        // when skipHiddenState is false; Hidden sits at offset 0.
                        if (more) {
                            PrexPersistentBottomSheetValue.PartiallyExpandedMore at maxPartiallyExpandedAnchorMore.intValue.toFloat()
                        }
                        if (!state.skipHiddenState) {
                            PrexPersistentBottomSheetValue.Hidden at 0f
                        }
                    }
                }
            }

            BottomSheet(
                state = state,
                anchorsForHeight = anchors,
                maxWidth = Dp.Infinity,
                enabled = true,
                shape = sheetShape,
                color = containerColor,
                contentColor = contentColor,
                tonalElevation = BottomSheetDefaults.Elevation,
                shadowElevation = BottomSheetDefaults.Elevation,
                sheetContent = sheetContent,
            )
        },
        state = state,
    )
}

/**
 * A layout composable that positions the body, the optional top bar and the bottom sheet; the sheet
 * is placed last so it is drawn over the body.
 */
@Composable
private fun BottomSheetScaffoldLayout(
    modifier: Modifier,
    topBar: @Composable (() -> Unit)?,
    body: @Composable (PaddingValues) -> Unit,
    bottomSheet: @Composable (Int) -> Unit,
    state: PrexPersistentBottomSheetState
) {
    // Subcomposition lets the sheet be composed after the layout height is known, so that height
    // can be passed to bottomSheet.
    SubcomposeLayout(modifier) { constraints ->
        val layoutHeight = constraints.maxHeight
        val layoutWidth = constraints.maxWidth

        // Dropping the minimums lets each child be smaller than the scaffold while keeping the
        // same maximums.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val topBarPlaceable = topBar?.let { topBarContent ->
            subcompose(BottomSheetScaffoldLayoutSlot.TopBar) { topBarContent() }[0]
                .measure(looseConstraints)
        }
        // With no top bar the body starts at y = 0.
        val topBarHeight = topBarPlaceable?.height ?: 0

        // The body gets bottom padding equal to the peek height, so its end can be scrolled clear
        // of the peeking sheet.
        val bodyPlaceable = subcompose(BottomSheetScaffoldLayoutSlot.Body) {
            body(
                PaddingValues(bottom = state.peekHeight)
            )
        }[0].measure(looseConstraints)

        val sheetPlaceable = subcompose(
            BottomSheetScaffoldLayoutSlot.Sheet
        ) { bottomSheet(layoutHeight) }[0].measure(looseConstraints)

        layout(layoutWidth, layoutHeight) {
            // Centers the sheet horizontally, clamping to 0 when it is wider than the layout. For
            // example, a 1080px layout and a 1000px sheet give x = 40.
            val sheetOffsetX = max(0, (layoutWidth - sheetPlaceable.width) / 2)
            // A NaN offset places the sheet at layoutHeight, just below the visible area.
            val sheetOffsetY = state.requireOffset().let { if (!it.isNaN()) it.roundToInt() else layoutHeight }
            // Placement order is important for elevation
            bodyPlaceable.placeRelative(0, topBarHeight)
            topBarPlaceable?.placeRelative(0, 0)
            sheetPlaceable.placeRelative(sheetOffsetX, sheetOffsetY)
        }
    }
}

@Composable
private fun BottomSheet(
    state: PrexPersistentBottomSheetState,
    anchorsForHeight: (Int) -> DraggableAnchors<PrexPersistentBottomSheetValue>,
    maxWidth: Dp,
    enabled: Boolean,
    shape: Shape,
    color: Color,
    contentColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    sheetContent: @Composable () -> Unit,
) {
    val orientation = Orientation.Vertical

    // Remembered without keys, so one connection is kept for the life of this composable.
    val nestedScroll = remember { ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection(state, orientation = orientation) }
    // The sheet is at least peekHeight tall even with short content. Nested scroll sits outside
    // anchoredDraggable, so children's leftover scroll reaches the connection.
    val draggableModifier = Modifier
        .widthIn(max = maxWidth)
        .fillMaxWidth()
        .requiredHeightIn(min = state.peekHeight)
        .nestedScroll(nestedScroll)
        .anchoredDraggable(
            state = state.anchoredDraggableState,
            orientation = orientation,
            enabled = enabled,
        )

    // Runs on each size change of the sheet. It rebuilds anchors and keeps the current
    // targetValue, so the sheet stays in the same logical state but moves to that state's new
    // pixel offset.
    val onSizeChanged = remember(anchorsForHeight, state) {
        { layoutSize: IntSize ->
            val newAnchors = anchorsForHeight(layoutSize.height)
            val newTarget = state.anchoredDraggableState.targetValue
            state.anchoredDraggableState.updateAnchors(newAnchors, newTarget)

            PrexLog.v("BottomSheet newAnchors:$newAnchors current:$newTarget layoutSize:$layoutSize")
        }
    }

    val modifier = draggableModifier
        .onSizeChanged(onSizeChanged)
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
        content = { sheetContent() },
    )
}

/**
 * The three lambdas reduce Offset and Velocity to the chosen axis and back, so the same code
 * serves both orientations.
 */
fun ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection(state: PrexPersistentBottomSheetState, orientation: Orientation): NestedScrollConnection {
    val velocityToFloat = { velocity: Velocity -> if (orientation == Orientation.Horizontal) velocity.x else velocity.y }
    val offsetToFloat = { offset: Offset -> if (orientation == Orientation.Horizontal) offset.x else offset.y }
    val toOffset = { value: Float -> if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value) }

    return object : NestedScrollConnection {
        /**
         * Consumes nothing before the child, so inner scrollable content always scrolls first.
         */
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            PrexLog.d("$logTag onPreScroll available = $available source = $source")
            return Offset.Zero
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            PrexLog.d("$logTag onPostScroll consumed = $consumed} available = $available")

            // Only leftover touch-drag deltas move the sheet; fling-driven scroll passes through
            // untouched. dispatchRawDelta returns the amount it consumed. For example, content
            // already at its top that receives a 30px downward drag reports (0, 30) consumed when
            // the sheet can move that far.
            if (available != Offset.Zero && source == NestedScrollSource.Drag) {
                val offset = state.anchoredDraggableState.dispatchRawDelta(offsetToFloat(available)).let(toOffset)
                PrexLog.d("$logTag dispatchRawDelta offset:$offset")

                return offset
            }

            return Offset.Zero
        }

        /**
         * Lets the child fling first, without taking any velocity.
         */
        override suspend fun onPreFling(available: Velocity): Velocity {
            PrexLog.d("$logTag onPreFling available = $available")
            return Velocity.Zero
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            PrexLog.d("$logTag onPostFling consumed = $consumed} available = $available")
            // Settles the sheet toward an anchor using the velocity the child left over. A zero
            // remainder skips settling here.
            if (available != Velocity.Zero) {
                val velocity = velocityToFloat(available)
                PrexLog.d("$logTag anchoredDraggableState $velocity")
                state.anchoredDraggableState.settle(velocity)
            }
            // Reports all available velocity as consumed, whether or not settle moved the sheet,
            // so no remaining fling velocity is passed on to ancestors.
            return available
        }
    }
}
