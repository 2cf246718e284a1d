/*
 * Fires onClick over and over while a pointer is held down, with the gap between calls starting at
 * maxDelayMillis and shrinking toward minDelayMillis. For each gesture, the first down launches a
 * loop that calls the listener, waits, then cuts the delay by delayDecayFactor. When the pointer
 * lifts or the gesture is cancelled, the loop is cancelled, so no further calls happen.
 */
package com.fenrolix.core.ext

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.ranges.coerceAtLeast

@Composable
fun Modifier.repeatingClickable(
		interactionSource: InteractionSource = remember { MutableInteractionSource() },
		enabled: Boolean = true,
		maxDelayMillis: Long = 500,
		minDelayMillis: Long = 16,
		delayDecayFactor: Float = .32f,
		onClick: () -> Unit,
): Modifier {
		// Keeps the running loop calling the newest onClick without restarting the pointerInput
		// block.
		val currentClickListener by rememberUpdatedState(onClick)
		
		// Keyed on interactionSource and enabled, so a change to either restarts gesture handling.
		val pressIndicator = Modifier.pointerInput(interactionSource, enabled) {
				coroutineScope {
						awaitEachGesture {
								// Initial touch event
								val down = awaitFirstDown(requireUnconsumed = false)
								val repeatClickHandler = launch {
										var currentDelay = maxDelayMillis
										while (enabled && down.pressed) {
												currentClickListener()
												delay(currentDelay)
												// With the defaults the delay goes from 500 to 340,
												// then 231, then 157, and so on, and never drops
												// below 16.
												currentDelay = (currentDelay - (delayDecayFactor * currentDelay)).toLong()
														.coerceAtLeast(minDelayMillis)
										}
								}
								waitForUpOrCancellation()
								// Stops the repeat loop.
								repeatClickHandler.cancel()
						}
				}
		}
		return this.then(pressIndicator)
}
