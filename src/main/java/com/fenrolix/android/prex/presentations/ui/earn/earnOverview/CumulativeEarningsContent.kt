/*
 * Composes the cumulative-earnings row inside a ConstraintLayoutScope: a title, an underlined
 * clickable amount, a USDT label and a rotating chevron. Each pass records itself in
 * contentTracker and compositionSource, clears the scope and creates fresh references, and each
 * child is given a constraint object built from the references it depends on. After the pass is
 * applied, a SideEffect passes the refilled scope to CumulativeEarningsSideEffect, together with
 * the start and end set states and the channel.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.underline
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.channels.Channel

@Composable
private fun CumulativeEarningsContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    channel: Channel<RawConstraintSet>,
    userAction: EarnUserAction,
    estimatedEarningSection: EarnTabOverviewRO.EstimatedEarningSection,
    chevronRotation: State<Float>,
) {
    // Marks the content as composed before the constraints are rebuilt.
    contentTracker.value = Unit
    // Only an Unknown source becomes Content, so any source that is already set is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears what the previous pass recorded, so the constrainAs calls below rebuild the
    // constraints instead of adding to stale ones.
    scope.reset()
    with(scope) {
        val (title, amount, chevron, usdt) = createRefs()

        PrexText(
            text = stringResource(R.string.earn_cumulative_earnings),
            modifier = Modifier.constrainAs(title, CumulativeEarningsTitleConstraint),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
        // Shows cumulativeEarnings.total.usdtText, underlined with a 1.2 dp stroke at a 0.2 dp
        // vertical offset, and tappable through CumulativeEarningsClick built from userAction.
        PrexText(
            text = estimatedEarningSection.cumulativeEarnings.total.usdtText,
            modifier = Modifier
                .constrainAs(amount, CumulativeEarningsAmountConstraint(usdt, title))
                .underline(PrexTheme.fdsColor.contentDefaultLevel4, strokeWidth = 1.2.dp, verticalOffset = 0.2.dp)
                .singleClickable(CumulativeEarningsClick(userAction)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL,
        )
        PrexText(
            text = "USDT",
            modifier = Modifier.constrainAs(usdt, CumulativeEarningsUsdtConstraint(chevron, title)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
        // chevronRotation.value is read during composition, so each change of the angle recomposes
        // this content and runs the reset and the SideEffect again; rotate only changes drawing,
        // not the icon's constrained place.
        PrexIcon(
            resId = R.drawable.ic_chevron_down_24,
            modifier = Modifier
                .size(20.dp)
                .constrainAs(chevron, CumulativeEarningsChevronConstraint(amount))
                .rotate(chevronRotation.value),
        )

        // SideEffect runs after a composition is applied, so the effect sees the scope as this
        // pass filled it.
        SideEffect(
            CumulativeEarningsSideEffect(scope, start, end, channel),
        )
    }
}
