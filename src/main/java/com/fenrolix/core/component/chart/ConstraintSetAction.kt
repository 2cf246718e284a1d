package com.fenrolix.core.component.chart

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Captures a ConstraintSet snapshot of the ConstraintLayout scope on each invocation.
 *
 * The first snapshot initialises both [start] and [end]; once both are set, every new
 * snapshot is sent to [channel].
 */
internal class ConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Clones the container so later edits to the layout scope do not alter a snapshot already
        // stored or sent.
        val newSet: RawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends. A snapshot the channel cannot accept is dropped.
            channel.trySend(newSet)
        } else {
            start.value = newSet
            // On the first call both states point at the same snapshot, so there is no transition
            // yet.
            end.value = start.value
        }
    }
}
