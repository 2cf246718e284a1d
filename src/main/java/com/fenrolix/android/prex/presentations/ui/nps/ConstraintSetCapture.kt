package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Captures the scope's current constraints. The first capture seeds both start and end;
 * later captures are sent to the channel.
 */
class ConstraintSetCapture(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // A clone, so each captured set is its own object, separate from the live container.
        val set = RawConstraintSet(constraintLayoutScope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = set
            // Both states hold the same set here, so start and end begin equal.
            end.value = start.value
        } else {
            // trySend does not suspend. If the channel cannot take the set, this capture is
            // dropped.
            channel.trySend(set)
        }
    }
}
