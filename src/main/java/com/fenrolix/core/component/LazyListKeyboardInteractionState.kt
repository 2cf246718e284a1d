/*
 * Infers whether the soft keyboard is showing from reported IME height changes. It also hides the
 * keyboard whenever the lazy list starts scrolling. collectKeyboardScrollingEvent suspends while
 * it collects, so it must run in a coroutine for scroll hiding to happen. onSearchFieldFocused
 * raises a flag on the given scope for 500 ms, and the collector checks that flag before hiding.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class LazyListKeyboardInteractionState(
    preventKeyboardHiding: Boolean,
    val keyboardController: SoftwareKeyboardController?,
    val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope,
    private var imeHeight: Int = 0,
) {

    var isKeyboardShowing: Boolean = false
        private set

    // Height changes below the threshold keep the previous keyboard visibility.
    fun onImeHeightChanged(newHeight: Int) {
        // From 0 to 300 the difference is 300, so showing becomes true. From 300 to 310 the
        // difference is 10, so it stays unchanged. imeHeight is stored every time, so steps
        // smaller than the threshold never flip the state.
        isKeyboardShowing =
            if (abs(imeHeight - newHeight) < IME_HEIGHT_MIN_VELOCITY) isKeyboardShowing
            else imeHeight < newHeight
        imeHeight = newHeight
    }

    private val _preventKeyboardHiding = mutableStateOf(preventKeyboardHiding)
    /**
     * snapshotFlow emits only when the value changes, so hide runs once at the start of each
     * scroll.
     */
    private val isKeyboardScrolling = snapshotFlow { lazyListState.isScrollInProgress }

    suspend fun collectKeyboardScrollingEvent() =
        isKeyboardScrolling.collect { isScrolling ->
            if (isScrolling && !_preventKeyboardHiding.value) {
                keyboardController?.hide()
            }
        }

    // Briefly suppresses hiding the keyboard on scroll after the search field gains focus.
    fun onSearchFieldFocused() {
        coroutineScope.launch {
            _preventKeyboardHiding.value = true
            delay(500L)
            _preventKeyboardHiding.value = false
        }
    }

    fun hide() {
        keyboardController?.hide()
    }

    companion object {
        /**
         * This is in the same units as the heights passed to onImeHeightChanged.
         */
        private const val IME_HEIGHT_MIN_VELOCITY = 30
    }
}
