/*
 * Remembers one focus requester per focusable field and a KeyboardAnimationState built from those
 * requesters, the keyboard controller and the focus manager. The extension functions act on that
 * state's current focusTarget: openKeyboard focuses the matching field and shows the keyboard,
 * closeKeyboard clears focus and hides it, and clearFocus forces focus off. Each does nothing
 * while focusTarget is None, and openKeyboard also does nothing while the overlay is visible.
 */
package com.fenrolix.order.presentation.form.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.fenrolix.util.PrexLog

/**
 * Remembered without keys, so the same requesters survive recomposition; None gets no entry.
 */
@Composable
fun rememberFocusRequesters(): Map<FocusTarget, FocusRequester> = remember {
    FocusTarget.validTarget.associateWith { FocusRequester() }
}

/**
 * A new state, with empty IME height history and focusTarget back to None, is made whenever the
 * map, controller or overlay flag changes, while a different focus manager alone does not rebuild
 * it.
 */
@Composable
fun rememberKeyboardAnimationState(
    map: Map<FocusTarget, FocusRequester>,
    controller: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    manager: FocusManager = LocalFocusManager.current,
    overlayVisible: Boolean,
) =
    remember(map, controller, overlayVisible) {
        KeyboardAnimationState(
            keyboard = controller,
            focusManager = manager,
            focusRequesters = map,
            isOverlayVisible = overlayVisible,
        )
    }

fun KeyboardAnimationState.openKeyboard() {
    PrexLog.v(tag = "OrderFormAnimation", message = "#1 currentFocusTarget=$focusTarget", logId = "KeyboardAnimationState.openKeyboard")
    if (focusTarget != FocusTarget.None && !isOverlayVisible) {
        PrexLog.v(tag = "OrderFormAnimation", message = "#2", logId = "KeyboardAnimationState.openKeyboard")
        try {
            // A target without a requester gives null here, so only the keyboard is shown.
            focusRequesters[focusTarget]?.requestFocus()
            keyboard?.show()
        } catch (e: Exception) {
            PrexLog.d(tag = "OrderFormAnimation", message = "exception ${e.message}", logId = "KeyboardAnimationState.openKeyboard")
        }
    }
}

fun KeyboardAnimationState.closeKeyboard() {
    PrexLog.d(tag = "OrderFormAnimation", message = "#1 currentFocusTarget=$focusTarget", logId = "KeyboardAnimationState.closeKeyboard")
    if (focusTarget != FocusTarget.None) {
        PrexLog.d(tag = "OrderFormAnimation", message = "#2", logId = "KeyboardAnimationState.closeKeyboard")
        try {
            focusManager?.clearFocus()
            keyboard?.hide()
        } catch (e: Exception) {
            PrexLog.d(tag = "OrderFormAnimation", message = "exception ${e.message}", logId = "KeyboardAnimationState.closeKeyboard")
        }
    }
}

fun KeyboardAnimationState.clearFocus() {
    PrexLog.d(tag = "OrderFormAnimation", message = "#1 currentFocusTarget=$focusTarget", logId = "KeyboardAnimationState.clearFocus")
    if (focusTarget != FocusTarget.None) {
        PrexLog.d(tag = "OrderFormAnimation", message = "#2", logId = "KeyboardAnimationState.clearFocus")
        focusManager?.clearFocus(force = true)
    }
}
