/*
 * Renders the performance tab of a user profile from a UserProfileRO, showing either a
 * private-state placeholder or an overview with a period selector and a list of realized top P&L
 * positions. Everything shown is read from ro, and every user action is forwarded to a
 * caller-supplied callback whose default does nothing. Apart from remembered click lambdas, the
 * page keeps no state, so a new selection only appears once the caller passes in an updated ro.
 * The info icon opens a bottom sheet through the sheet controller taken from the composition
 * local.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.presentations.ui.userProfile.UserProfileRO
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable.ConfirmPublicDoneBottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun PerformancePage(
    ro: UserProfileRO,
    tab: UserProfileVO.ContentsTab,
    onUpdatedAtClick: () -> Unit = {},
    onPeriodSelect: (UserProfileVO.Period) -> Unit = {},
    onTopPnlPositionClick: (UserProfileRO.PerformanceOverview.PerformancePeriod.TopPnlPosition) -> Unit = {},
    onPrivateAction: () -> Unit = {},
    onStartTradingClick: () -> Unit = {},
    onTopPnlInfoConfirmed: () -> Unit = {},
) {
    // On the owner's own profile, the title and description come from the tab and a set-public
    // action is offered. For another user, a nickname-based message is shown and onClickSetPublic
    // is null, so no public action is wired.
    if (ro.isPerformancePagePrivate) {
        PrivateUserPagerContent(
            contentTab = tab,
            title = if (ro.isMyPerformancePrivate) tab.myVisibilityIsPrivateTitle else "${ro.nickname} has set their performance to private.",
            description = if (ro.isMyPerformancePrivate) tab.myVisibilityIsPrivateGuide else "You cannot view this user's performance.",
            isMine = ro.isMyPerformancePrivate,
            isUpdating = ro.updatingPerformanceVisibility,
            isFollowing = ro.isFollowing,
            isAllowNotification = ro.isTradeNotificationOn,
            onClickSetPublic = if(ro.isMyPerformancePrivate) onPrivateAction else null,
        )
    } else {
        Column (
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every figure here is read from selectedPerformancePeriod, so choosing a period
            // through onPeriodSelect changes nothing on screen until the caller supplies an ro
            // with that period selected.
            PerformanceTabOverview(
                latestUpdate = ro.performanceOverview.updatedAt,
                period = ro.performanceOverview.selectedPeriod,
                showRealized = ro.performanceOverview.selectedPerformancePeriod.showPositionSize,
                positionSize = ro.performanceOverview.selectedPerformancePeriod.positionSize,
                status = ro.performanceOverview.selectedPerformancePeriod.pnlStatus,
                pnl = ro.performanceOverview.selectedPerformancePeriod.displayPnl,
                pnlPercent = ro.performanceOverview.selectedPerformancePeriod.displayPnlPct,
                onClick = onUpdatedAtClick,
                onSelectPeriod = onPeriodSelect,
            )
            // The empty state replaces both the list header and the rows. Its button is shown only
            // on the viewer's own profile.
            if (ro.showNoPerformanceTradeHistory) {
                NoRecentTradingHistory(
                    text = "No recent trading history",
                    showButton = ro.isMyProfile,
                    onButtonClick = onStartTradingClick,
                )
            } else {
                Row (
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp,  end = 16.dp, bottom = 12.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    PrexText(
                        text = "Realized top P&L positions",
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                    Spacer(Modifier.width(4.dp))
                    // The controller is read during composition and captured by the click lambda
                    // below, which is why it is a remember key.
                    val controller = localSheetController.current
                    // The lambda is rebuilt only when the controller or the confirmation callback
                    // changes, so the icon's click handler is otherwise reused across
                    // recompositions.
                    val onInfoClick = remember (controller, onTopPnlInfoConfirmed){
                        {
                            // The sheet body is a composable lambda, so the remember around the
                            // Done handler runs inside the sheet's own composition, not the
                            // page's.
                            controller.openSheet(CommonBottomSheet) {
                                ConfirmPublicDoneBottomSheet(
                                    title = "Realized top P&L positions",
                                    body = "View the top P&L positions, limited to only the top long and top short position for each symbol.",
                                    ctaLabel = "Done",
                                    onClickCTA = remember(controller){ {controller.closeSheet()} }
                                )
                            }
                            // This callback fires immediately after the sheet is opened, at the
                            // moment of the tap, not when the user presses Done. The Done button
                            // only closes the sheet.
                            onTopPnlInfoConfirmed()
                        }
                    }
                    // This 16dp icon is the only tap target that opens the info sheet.
                    PrexIcon(
                        modifier = Modifier
                            .size(16.dp)
                            .singleClickable(onClick = onInfoClick),
                        resId = 2131231296,
                        tint = PrexTheme.fdsColor.contentDefaultLevel1,
                    )


                }
                // One row is emitted per position, in list order; an empty list leaves the header
                // with no rows beneath it. Each row's click lambda is remembered per position and
                // passes that exact position object to the callback.
                ro.performanceOverview.selectedPerformancePeriod.topPnlPositions.forEach { position ->
                    val onPositionClick = remember(onTopPnlPositionClick, position) {
                        { onTopPnlPositionClick(position) }
                    }
                    TopPnlPositionItem(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .singleClickable(onClick = onPositionClick),
                        iconUrl = position.icon,
                        symbol = position.symbolDisplayName,
                        side = position.side,
                        pnl = position.displayPnl,
                        pnlPercent = position.displayPnlPct,
                        status = position.pnlStatus,
                    )
                    // The 8dp gap follows every row, including the last one.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}
