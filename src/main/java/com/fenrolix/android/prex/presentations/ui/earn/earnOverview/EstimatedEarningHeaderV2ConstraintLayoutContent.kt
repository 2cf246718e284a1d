/*
 * Composes the content of the estimated-earnings header's ConstraintLayout: a title label, the
 * earnings value and a fixed "USDT" unit in one row. The caller owns the shared state passed in,
 * which is the content tracker, composition source, scope, channel and the start and end markers.
 * After each composition, a side effect copies end into start and sends the scope through the
 * channel so the measurer receives the new constraints.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.channels.Channel

@Composable
internal fun EstimatedEarningHeaderV2ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<Any>,
    start: MutableState<Any>,
    end: MutableState<Any>,
    estimatedEarningSection: EarnTabOverviewRO.EstimatedEarningSection
) {
    // Written on every composition, before any child is emitted.
    contentTracker.value = Unit
    // Only the first composition claims the source; any value other than Unknown is left
    // unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    with(scope) {
        // Clears the scope's earlier references so this pass builds its refs and constraints from
        // scratch.
        reset()
        val (title, value, footer) = createRefs()
        PrexText(
            text = stringResource(R.string.earn_est_earnings),
            modifier = Modifier.constrainAs(title) {
                this.start.linkTo(parent.start)
                centerVerticallyTo(value)
            },
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongXS
        )

        Box(
            modifier = Modifier.constrainAs(value) {
                top.linkTo(parent.top)
                this.start.linkTo(title.end)
                this.end.linkTo(footer.start)
                // The value takes all the width between the title's end and the unit's start, so
                // long text is cut with an ellipsis instead of overlapping either neighbour.
                width = Dimension.fillToConstraints
            }.taid("earn_est_value_no1"),
            contentAlignment = Alignment.TopStart
        ) {
            PrexText(
                text = estimatedEarningSection.estimatedEarnings,
                modifier = Modifier.align(Alignment.CenterEnd),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                overflow = TextOverflow.Ellipsis,
                style = PrexTheme.typeScale.titleStrongS
            )
        }

        PrexText(
            text = "USDT",
            modifier = Modifier.constrainAs(footer) {
                this.end.linkTo(parent.end)
                // The unit lines up with the value's bottom, and the 2 dp bottom padding lifts it
                // slightly.
                bottom.linkTo(value.bottom)
            }.padding(bottom = 2.dp),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM
        )

        // Hands the updated layout scope over to the measurer once the content is composed
        val onContentChanged: () -> Unit = remember(scope, channel) {
            {
                // Runs only after the composition is applied. trySend does not suspend, so it
                // returns a failure instead of blocking if the channel cannot take the scope.
                start.value = end.value
                channel.trySend(scope)
            }
        }
        // SideEffect runs the remembered lambda after every successful composition, not just the
        // first one.
        SideEffect(onContentChanged)
    }
}
