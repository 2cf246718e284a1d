package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the current constraints; the first snapshot seeds both states, later ones are sent to the channel.
 */
class ChallengePageConstraintSetSync(
    val scope: ConstraintLayoutScope,
    val start: MutableState<RawConstraintSet?>,
    val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override fun invoke() {
        // Cloned so that later changes to the container do not alter this snapshot.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends, and a snapshot it fails to deliver is dropped.
            channel.trySend(constraintSet)
            return
        }
        start.value = constraintSet
        // Both states begin as the same instance.
        end.value = start.value
    }
}
