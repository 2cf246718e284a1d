/*
 * Ties the order form's keyboard to its bottom sheet and bundles the related animation states.
 * rememberOrderFormAnimationState creates keyboard, contents and bottom sheet states, then watches
 * the sheet offset in a coroutine. That coroutine sums drag distance per direction and opens or
 * closes the keyboard once a drag passes a fixed threshold. The states are wrapped in a remembered
 * OrderFormAnimationState, which also runs KeyboardHeightWatcher on each composition. Small
 * extensions classify scroll offsets and fling velocities by the sign of y.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.toPixel
import com.fenrolix.core.logTag
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.closeKeyboard
import com.fenrolix.order.presentation.form.state.openKeyboard
import com.fenrolix.order.presentation.form.state.rememberFocusRequesters
import com.fenrolix.order.presentation.form.state.rememberKeyboardAnimationState
import com.fenrolix.order.presentation.form.state.rememberOrderFormBottomSheetState
import com.fenrolix.order.presentation.form.state.rememberOrderFormContentsState
import com.fenrolix.util.PrexLog

import kotlinx.coroutines.flow.distinctUntilChanged

import kotlin.math.absoluteValue

/**
 * As a top-level value, 64dp is converted by toPixel once, when the file's values are first
 * initialized.
 */
private val keyboardHideThreshold = 64.dp.toPixel

@Composable
fun rememberOrderFormAnimationState(
    type: OrderFormRO.BottomSheetType,
    focusRequesters: Map<FocusTarget, FocusRequester> = rememberFocusRequesters(),
    sliderWidth: Dp,
    useWebView: Boolean,
): OrderFormAnimationState {
    val keyboardAnimationState = rememberKeyboardAnimationState(
        map = focusRequesters,
        overlayVisible = useWebView
    )
    val orderFormContentsState = rememberOrderFormContentsState()
    val orderFormBottomSheetState = rememberOrderFormBottomSheetState(sliderWidth)

    // Open or close the keyboard by dragging the bottom sheet
    val previousBottomSheetOffset = remember { mutableFloatStateOf(0f) }
    val downDragDistance = remember { mutableFloatStateOf(0f) }
    val upDragDistance = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, the collector starts once and keeps the states captured in the first
    // composition for its whole lifetime.
    LaunchedEffect(Unit) {
        snapshotFlow { orderFormBottomSheetState.requireOffset() }
            .distinctUntilChanged()
            .collect { offset ->
                // Accumulate the bottom sheet drag distance
                if (offset > previousBottomSheetOffset.floatValue) {
                    // Dragging down
                    downDragDistance.floatValue += (offset - previousBottomSheetOffset.floatValue).absoluteValue
                    // A reversal restarts the count, so only an unbroken drag in one direction can
                    // cross the threshold. With a 64px threshold, after an offset of 100, offsets
                    // 130 then 170 give a down distance of 70 and close a showing keyboard, while
                    // 130, 120, 160 leave it at 40.
                    upDragDistance.floatValue = 0f
                } else if (offset < previousBottomSheetOffset.floatValue) {
                    // Dragging up
                    upDragDistance.floatValue += (previousBottomSheetOffset.floatValue - offset).absoluteValue
                    downDragDistance.floatValue = 0f
                }

                // The distance is not reset after a toggle, so checking lastKeyboardWasShowing
                // keeps a continued drag from closing an already hidden keyboard again.
                if (downDragDistance.floatValue > keyboardHideThreshold && keyboardAnimationState.lastKeyboardWasShowing) {
                    // Dragged down far enough: close the keyboard
                    PrexLog.v("$logTag closeKeyboard...")
                    keyboardAnimationState.closeKeyboard()
                } else if (upDragDistance.floatValue > keyboardHideThreshold && !keyboardAnimationState.lastKeyboardWasShowing) {
                    // Dragged up far enough: open the keyboard
                    PrexLog.v("$logTag openKeyboard...")
                    keyboardAnimationState.openKeyboard()
                }

                // Stored last so each delta is measured from the previously emitted offset.
                previousBottomSheetOffset.floatValue = offset
            }
    }

    val formAnimationState =
        remember(type, keyboardAnimationState, orderFormBottomSheetState) {
            OrderFormAnimationState(
                currentBottomSheetType = type,
                keyboardState = keyboardAnimationState,
                contentsState = orderFormContentsState,
                bottomSheetState = orderFormBottomSheetState
            )
        }
    formAnimationState.KeyboardHeightWatcher()

    return formAnimationState
}

/**
 * Compose y grows downward, so negative y means upward.
 */
internal fun Offset.isUpScroll() = y < 0

internal fun Offset.isDownScroll() = y > 0

internal fun Velocity.isUpFling() = y < 0

internal fun Velocity.isDownFling() = y > 0
