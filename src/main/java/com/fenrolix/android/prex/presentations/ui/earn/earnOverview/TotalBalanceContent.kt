/*
 * Composes the total-balance row inside a ConstraintLayoutScope: a title, a tappable info icon,
 * the USDT balance text and a USDT label. Like the cumulative-earnings content, it marks
 * contentTracker, sets compositionSource only while it is Unknown, resets the scope and creates
 * four new references before adding constraints. After the pass is applied, TotalBalanceSetUpdate
 * takes a snapshot of the scope: the first snapshot fills start and end, and later snapshots go to
 * the channel.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.channels.Channel

@Composable
private fun TotalBalanceContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    channel: Channel<RawConstraintSet>,
    userAction: EarnUserAction,
    sheetController: SheetController,
    estimatedEarningSection: EarnTabOverviewRO.EstimatedEarningSection,
) {
    // Marks the content as composed before the constraints are rebuilt.
    contentTracker.value = Unit
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Without this reset, constraints from the previous pass would still be in the scope when the
    // new ones are added.
    scope.reset()
    with(scope) {
        val (title, info, totalBalance, usdt) = createRefs()
        PrexText(
            text = stringResource(R.string.earn_total_balance),
            modifier = Modifier.constrainAs(title, TotalBalanceTitleConstraint),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
        // Only the info icon is clickable here; taps go through TotalBalanceInfoClick built from
        // userAction and sheetController, and taid tags the icon with a fixed identifier.
        PrexIcon(
            resId = R.drawable.ic_info_20,
            modifier = Modifier
                .constrainAs(info, TotalBalanceInfoConstraint(title))
                .singleClickable(TotalBalanceInfoClick(userAction, sheetController))
                .taid("earn_total_balance_info_icon"),
        )
        // The balance text is built from both usdt and title, while the USDT label below depends
        // only on title.
        PrexText(
            text = estimatedEarningSection.usdtBalance,
            modifier = Modifier.constrainAs(totalBalance, TotalBalanceAmountConstraint(usdt, title)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL,
        )
        PrexText(
            text = "USDT",
            modifier = Modifier.constrainAs(usdt, TotalBalanceUsdtConstraint(title)),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )

        // A new TotalBalanceSetUpdate instance is passed on every pass, and it reads the scope
        // only after this composition has filled it.
        SideEffect(TotalBalanceSetUpdate(scope, start, end, channel))
    }
}
