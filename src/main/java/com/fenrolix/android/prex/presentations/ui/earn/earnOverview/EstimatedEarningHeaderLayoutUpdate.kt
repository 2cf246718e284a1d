/*
 * Each call snapshots the current constraint layout container into a raw constraint set. The first
 * snapshot fills both the start and end states with the same set. Once both hold a value, later
 * snapshots go to the channel instead.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

private class EstimatedEarningHeaderLayoutUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
): () -> Unit {
    override fun invoke() {
        val rawSet = RawConstraintSet(scope.containerObject.clone())

        // The first set seeds both states; later sets are passed on through the channel.
        if (start.value == null || end.value == null) {
            start.value = rawSet
            end.value = start.value
        } else {
            // trySend does not suspend; a set the channel cannot accept is dropped.
            channel.trySend(rawSet)
        }
    }
}
