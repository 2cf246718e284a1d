package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the current constraints of [scope]. The first snapshot becomes both the start and
 * the end constraint set; once both are set, further snapshots are sent to [channel].
 */
internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val newConstraints = RawConstraintSet(scope.containerObject.clone())
        // Both states are assigned only together below, so once they are set every later snapshot
        // goes to the channel instead.
        if (start.value != null && end.value != null) {
            // trySend never suspends; when the channel is full or closed, this snapshot is
            // dropped.
            channel.trySend(newConstraints)
        } else {
            // Not initialized yet: the new constraints become the start set
            start.value = newConstraints
            end.value = start.value // the end set starts out equal to the start set
        }
    }
}
