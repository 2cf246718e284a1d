/*
 * Snapshots the current constraints of a ConstraintLayoutScope into a RawConstraintSet. The first
 * snapshot seeds both the start and end states; later snapshots are offered to a channel for a
 * consumer.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutUpdateAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet?>
) : Function0<Unit> {
    override fun invoke() {
        val newBuiltSet = RawConstraintSet(scope.containerObject.clone())
        // Once both states hold a set, later sets go through the channel instead.
        if (start.value != null && end.value != null) {
            // trySend does not suspend. If the channel cannot take the element right now, this set
            // is not delivered.
            channel.trySend(element = newBuiltSet)
        }
        else{
            start.value = newBuiltSet
            // end reads back the set just written, so both states hold the same object until a
            // later set arrives.
            end.value = start.value
        }
    }
}
