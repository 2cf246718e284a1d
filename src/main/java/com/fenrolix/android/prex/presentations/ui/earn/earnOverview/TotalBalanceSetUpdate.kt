/*
 * Snapshots the scope's constraints after each composition; the first snapshot fills start and
 * end, and later ones go to the channel.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class TotalBalanceSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val rawSet = RawConstraintSet(scope.containerObject.clone())
        // Once both states are set, later sets go through the channel.
        if (start.value != null && end.value != null) {
            // trySend never suspends; its result is ignored.
            channel.trySend(rawSet)
            return
        }
        start.value = rawSet
        // end gets the same object as start. For example, the first run stores set A in both, and
        // the second run sends set B while both states keep A.
        end.value = start.value
    }
}
