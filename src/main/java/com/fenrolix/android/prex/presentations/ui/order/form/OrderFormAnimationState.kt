/*
 * Routes keyboard actions and IME height changes for an order form into a shared
 * KeyboardAnimationState. Opening and closing the keyboard only take effect while the current
 * bottom sheet type is Order. KeyboardHeightWatcher, called from composition, reads the IME bottom
 * inset and relaunches an effect each time it changes. That effect classifies the movement,
 * updates the showing flag, clears focus on hide, then stores the height for the next comparison.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.form.state.OrderFormBottomSheetState
import com.fenrolix.order.presentation.form.state.OrderFormContentsState
import com.fenrolix.order.presentation.form.state.clearFocus
import com.fenrolix.order.presentation.form.state.closeKeyboard
import com.fenrolix.order.presentation.form.state.openKeyboard
import androidx.compose.foundation.layout.WindowInsets

class OrderFormAnimationState(
    val currentBottomSheetType: OrderFormRO.BottomSheetType,
    val keyboardState: KeyboardAnimationState,
    val contentsState: OrderFormContentsState,
    val bottomSheetState: OrderFormBottomSheetState,
) {
    val isShowKeyboard: Boolean
        get() = keyboardState.lastKeyboardWasShowing

    fun focusRequester(target: FocusTarget): FocusRequester {
        // getValue throws if no requester is registered for the target.
        return keyboardState.focusRequesters.getValue(target)
    }

    fun openKeyboard() {
        when (currentBottomSheetType) {
            OrderFormRO.BottomSheetType.Order -> keyboardState.openKeyboard()
            else -> {
                // No-op for other bottom sheet types
            }
        }
    }

    fun closeKeyboardOnly() {
        when (currentBottomSheetType) {
            OrderFormRO.BottomSheetType.Order -> keyboardState.closeKeyboard()
            else -> {
                // No-op for other bottom sheet types
            }
        }
    }

    /**
     * The direction checks compare against lastImeHeight before it is overwritten at the end, so
     * the store must stay last.
     */
    private fun updateLastImeHeight(imeHeight: Int) {
        when {
            keyboardState.isKeyboardMovingDown(imeHeight) -> {
                if (keyboardState.lastKeyboardWasShowing) {
                    keyboardState.lastKeyboardWasShowing = false
                    // Focus is cleared only on the transition from showing to hidden, not on every
                    // downward step.
                    keyboardState.clearFocus()
                }
            }
            keyboardState.isKeyboardMovingUp(imeHeight) -> {
                if (!keyboardState.lastKeyboardWasShowing) {
                    keyboardState.lastKeyboardWasShowing = true
                }
            }
        }
        keyboardState.lastImeHeight = imeHeight
    }

    @Composable
    fun KeyboardHeightWatcher() {
        val currentIme = WindowInsets.ime.getBottom(LocalDensity.current)
        LaunchedEffect(currentIme) {
            updateLastImeHeight(currentIme)
        }
    }

    /**
     * Resets only the stored height and leaves lastKeyboardWasShowing as it is.
     */
    fun initKeyboardOpenedStateAsClosed() {
        keyboardState.lastImeHeight = 0
    }
}
