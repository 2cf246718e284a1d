/*
 * Holds the keyboard and focus handles together with Compose-observable focus target and IME
 * height history, and classifies IME height changes as upward or downward. Heights come in through
 * lastImeHeight, so the recorded maximum only grows and lags one update behind.
 */
package com.fenrolix.order.presentation.form.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

data class KeyboardAnimationState(
    internal val keyboard: SoftwareKeyboardController?,
    internal val focusManager: FocusManager?,
    val focusRequesters: Map<FocusTarget, FocusRequester>,
    val isOverlayVisible: Boolean,
) {
    private val mutableMaxImeHeight: MutableIntState = mutableIntStateOf(0)
    private val mutableLastImeHeight: MutableIntState = mutableIntStateOf(0)

    // Setting a new height first records the previous one as a maximum candidate
    var lastImeHeight: Int
        get() = mutableLastImeHeight.intValue
        set(value) {
            mutableMaxImeHeight.intValue = maxOf(mutableMaxImeHeight.intValue, mutableLastImeHeight.intValue)
            mutableLastImeHeight.intValue = value
        }

    var lastKeyboardWasShowing by mutableStateOf(false)

    private val mutableFocusTarget: MutableState<FocusTarget> = mutableStateOf(FocusTarget.None)

    var focusTarget: FocusTarget
        get() = mutableFocusTarget.value
        set(value) {
            mutableFocusTarget.value = value
        }

    /**
     * Downward needs a drop since the last height, a nonzero maximum, and a current height more
     * than 100 below that maximum. With maximum 800 and last 700, a current of 650 gives true;
     * with last 780, a current of 750 gives false because 750 is not below 700.
     */
    fun isKeyboardMovingDown(currentImeHeight: Int): Boolean {
        return ((lastImeHeight - currentImeHeight) > 0 && mutableMaxImeHeight.intValue != 0 && currentImeHeight < (mutableMaxImeHeight.intValue - ImeHeightMargin))
    }

    /**
     * Upward needs any rise and a height above 100, so a rise from 0 to 80 is ignored.
     */
    fun isKeyboardMovingUp(currentImeHeight: Int): Boolean {
        return (currentImeHeight - lastImeHeight) > 0 && currentImeHeight > ImeHeightMargin
    }

    private companion object {
        const val ImeHeightMargin = 100
    }
}
