/*
 * Each run snapshots the ConstraintLayoutScope's container object into a RawConstraintSet. It
 * routes that set either into two MutableState holders or into a Channel, all three supplied by
 * the caller.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Lambda

class LineChartLayoutConstraintSetLambda(
    internal val scope: ConstraintLayoutScope,
    internal val startConstraints: MutableState<ConstraintSet?>,
    internal val endConstraints: MutableState<ConstraintSet?>,
    internal val channel: Channel<ConstraintSet>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val context = startConstraints
        val endContext = endConstraints
        // It works on a clone of containerObject, so the scope's live object itself is never
        // stored or sent.
        val clone = RawConstraintSet(scope.containerObject.clone())
        // The first pass stores the set directly; later passes send it through the channel.
        if (context.value == null || endContext.value == null) {
            context.value = clone
            // Both states now hold the same instance and neither is null, so the next call takes
            // the channel path.
            endContext.value = context.value
        } else {
            // trySend returns at once without suspending, and its ChannelResult is not checked.
            channel.trySend(clone)
        }
    }
}
