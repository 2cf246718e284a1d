package com.fenrolix.library.fds.foundation.click

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import com.fenrolix.android.kotlinUtils.extension.throttleFirst
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A throttling interval for filtering duplicate click events.
 *
 * This value represents the minimum time (in milliseconds) that must elapse before a new click event
 * is considered valid. If a click event occurs within this window after the previous accepted click,
 * it will be ignored by the throttle logic. This helps to prevent accidental double-taps or
 * unintended multiple triggers from rapid user interaction.
 */
private const val ClickThrottlePeriod: Long = 400

/**
 * A [MutableSharedFlow] used as the single-clickable state.
 *
 * This flow is used to emit and listen for click events in a way that can be globally shared.
 * It does not replay emitted values to new collectors. The buffer is configured to
 * drop the oldest elements if it overflows, preventing backpressure issues.
 */
typealias SharedFlowMutable = MutableSharedFlow<() -> Unit>

/**
 * Provides a default implementation for the [SharedFlowMutable].
 *
 * This function creates and returns a new [MutableSharedFlow] configured with the necessary
 * parameters for the single click functionality.
 * - `replay = 0`: Click events are not replayed to new subscribers.
 * - `extraBufferCapacity = 1`: A small buffer to handle bursts of events.
 * - `onBufferOverflow = BufferOverflow.DROP_OLDEST`: If the buffer overflows, older events are discarded.
 *
 * @return A new [MutableSharedFlow] for managing global click events.
 */
fun defaultSingleClickableState(): SharedFlowMutable = MutableSharedFlow(
    replay = 0, // No replay of past events
    extraBufferCapacity = 1, // Small buffer for bursts
    onBufferOverflow = BufferOverflow.DROP_OLDEST, // Drop older events if buffer is full
)

/**
 * CompositionLocal for providing a global single-clickable state.
 * This allows the single click listener to be accessed by any composable down the tree.
 */
val LocalSingleClickableState: ProvidableCompositionLocal<SharedFlowMutable> =
    staticCompositionLocalOf { defaultSingleClickableState() }

/**
 * A Composable that sets up a global single-click handler.
 *
 * This component should be placed as a parent in your composable hierarchy. It uses a
 * [LaunchedEffect] to collect click events from a shared [SharedFlowMutable], and uses
 * `throttleFirst` to ensure that only one click is processed within a given time period,
 * preventing rapid, duplicate clicks ("double-tapping").
 *
 * It provides the `SharedFlow` through [LocalSingleClickableState], making it available to
 * all child composables that use the `singleClickable` modifier.
 *
 * @param content The composable content to be wrapped.
 */
@Composable
fun GlobalSingleClickable(
    content: @Composable () -> Unit,
) {
    val singleClickable = remember { defaultSingleClickableState() }
    // Keyed on the flow instance, so a different instance cancels the old collector and starts
    // collecting the new one.
    LaunchedEffect(singleClickable) {
        // Throttling is applied to the one shared flow, not per element. With the 400 ms period,
        // taps on two different buttons at 0 ms and 300 ms produce only one action.
        singleClickable.throttleFirst(ClickThrottlePeriod).collect {
            // Actions run one at a time inside the effect's coroutine, not inside the click
            // handler. A slow action delays the next collection, and the one-slot buffer with
            // DROP_OLDEST then keeps only the newest pending click.
            it()
        }
    }
    // A static local is not read-tracked, so providing a different instance recomposes all of the
    // content.
    CompositionLocalProvider(LocalSingleClickableState provides singleClickable) {
        content()
    }
}

/**
 * Configure component to receive clicks via input or accessibility "click" event.
 *
 * Add this modifier to the element to make it clickable within its bounds.
 *
 * This version is "single click" aware. It uses a global state from [LocalSingleClickableState]
 * to throttle click events, preventing rapid, duplicate clicks.
 * See [GlobalSingleClickable] for more details.
 *
 * @param interactionSource [MutableInteractionSource] that will be used to dispatch
 * press interactions when this clickable is pressed.
 * @param indication indication to be shown when modified element is pressed. Pass `null` to show
 * no indication.
 * @param enabled Controls the enabled state of the component. When `false`, the component will not
 * respond to user input, and it will appear visually disabled and disabled to accessibility
 * services.
 * @param role the type of user interface element. Accessibility services might use this to describe
 * the element or do customizations
 * @param onClickLabel semantic / accessibility label for the [onClick] action
 * @param onClick will be called when user clicks on the element. The click will be throttled,
 * so only the first click in a given time window will trigger the action.
 */
fun Modifier.singleClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = composed(
    "com.fenrolix.library.fds.foundation.click.singleClickable",
    interactionSource,
    indication,
    onClick,
    enabled,
    onClickLabel,
    role,
) {
    // Outside GlobalSingleClickable this resolves to a fresh default flow with no collector.
    // Clicks emitted into it are dropped and never run.
    val singleClickable = LocalSingleClickableState.current
    // Keyed on both the flow and the callback, so the wrapper is rebuilt whenever either changes
    // and never emits a stale callback.
    val onClick = remember(singleClickable, onClick) {
        {
            // With no replay, one extra buffer slot and DROP_OLDEST, tryEmit never suspends and
            // does not fail. The callback is queued, not invoked here.
            singleClickable.tryEmit(onClick)
            // Makes the lambda return Unit instead of the Boolean from tryEmit, as clickable
            // requires.
            Unit
        }
    }
    this.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = onClick
    )
}

/**
 * Composable function that provides a throttled click handler, ensuring the provided
 * callback is executed only once within a specified time window.
 *
 * This composable uses a global [MutableSharedFlow] to manage click events. It leverages
 * a throttling mechanism (implicitly through the LaunchedEffect's throttle logic in `GlobalSingleClickable`)
 * to prevent rapid, successive clicks (e.g., double-taps) from triggering the action multiple times.
 *
 * This should be used within a `GlobalSingleClickable` composable.
 *
 * @param onClick The callback to be executed when the action is performed.
 * @return A throttled click handler function.
 */
@Composable
fun singleClickable(
    onClick: () -> Unit,
): () -> Unit {
    val singleClickable = LocalSingleClickableState.current
    return remember(singleClickable, onClick) {
        {
            // Unlike the modifier, this needs no trailing Unit. The declared return type makes the
            // lambda's Boolean result coerce to Unit.
            singleClickable.tryEmit(onClick)
        }
    }
}
