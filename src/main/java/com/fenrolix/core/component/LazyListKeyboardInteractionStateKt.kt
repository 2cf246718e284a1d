/*
 * Builds a LazyListKeyboardInteractionState from the ambient keyboard controller, list state and
 * coroutine scope. It keeps that object across recompositions and runs its scroll collector for as
 * long as the object stays in composition.
 */
@file:JvmName("LazyListKeyboardInteractionStateKt")

package com.fenrolix.core.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberKeyboardWithLazyListState(
    preventKeyboardHiding: Boolean = false,
    state: LazyListState = rememberLazyListState(),
    controller: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    scope: CoroutineScope = rememberCoroutineScope(),
): LazyListKeyboardInteractionState {
    val keyboardInteraction =
        remember(preventKeyboardHiding, state, controller, scope) {
            LazyListKeyboardInteractionState(
                preventKeyboardHiding = preventKeyboardHiding,
                keyboardController = controller,
                lazyListState = state,
                coroutineScope = scope
            )
        }
    // Keyed on the instance, so a recreated state cancels the old collector and starts a new one.
    // Leaving composition cancels it.
    LaunchedEffect(keyboardInteraction) {
        keyboardInteraction.collectKeyboardScrollingEvent()
    }
    return keyboardInteraction
}
