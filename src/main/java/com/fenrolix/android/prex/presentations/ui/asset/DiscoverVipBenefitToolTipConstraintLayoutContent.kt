/*
 * Supplies the body of a constraint layout: a pointer icon and, to its right, a single-line pill
 * bubble of text. Each composition resets the shared scope, rebuilds both refs and their
 * constraints, then snapshots the resulting constraint set in a side effect once composition
 * succeeds. The first snapshot seeds the start and end states, and every later one is pushed into
 * the channel.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.channels.Channel

private class DiscoverVipBenefitToolTipConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
) :
    @Composable
            () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only the first composition changes an unknown source to Content; a source that is
        // already recorded is left as it is.
        if (compositionSource.value == CompositionSource.Unknown)
            compositionSource.value = CompositionSource.Content
        // Clears the refs and constraints left by the previous pass, so createRefs and constrainAs
        // start from an empty set.
        scope.reset()
        val (iconRef, bubbleRef) = scope.createRefs()
        PrexIcon(
            modifier = with(scope) {
                Modifier.constrainAs(iconRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
            },
            resId = R.drawable.left_pointer,
        )
        Box(
            modifier = with(scope) {
                Modifier
                    .constrainAs(bubbleRef) {
                        // The negative margin pulls the bubble 2dp left, so it overlaps the
                        // pointer's end edge.
                        start.linkTo(iconRef.end, margin = (-2).dp)
                        // Only the height is fixed, at 26dp; the width keeps the default
                        // wrap-content and is sized by the padded text.
                        height = Dimension.value(26.dp)
                    }
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel4,
                        shape = RoundedCornerShape(999.dp)
                    )
            }.padding(horizontal = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            PrexText(
                text = "Discover VIP benefits here!",
                color = PrexTheme.fdsColor.contentDefaultLevel0,
                maxLines = 1,
                style = PrexTheme.typeScale.textXXS,
            )
        }
        // The first pass stores the constraint set; later passes push it through the channel.
        SideEffect {
            // Cloning detaches the snapshot from the container object, which the next reset and
            // constraint pass change.
            val state = RawConstraintSet(scope.containerObject.clone())
            if (startState.value != null && endState.value != null) {
                channel.trySend(state)
            } else {
                startState.value = state
                // Both states hold the same first snapshot, so every later pass takes the channel
                // branch.
                endState.value = startState.value
            }
        }
    }
}
