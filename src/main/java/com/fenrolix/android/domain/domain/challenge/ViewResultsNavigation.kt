/*
 * Handles a view-results click on a launch airdrop position. It first sends an analytics event,
 * then navigates to the order page's position tab when the position is Open, or to the airdrop
 * history web page for any other status. For a liquidated position it also shows a failure
 * snackbar once, tracked in shared preferences under a key built from the position, environment
 * and user. Nothing is tracked or emitted when the action carries no position.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.LaunchAirdropPositionStatus
import com.fenrolix.android.entities.launchAirdropPositionIdKey
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.historyWebEndpoint
import com.fenrolix.core.domain.my.MyPageHistoryType
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitViewResultsNavigation(
    processor: ChallengeActionProcessor,
    action: ClickViewResultsButtonInLaunchAirdropClickAction,
) {
    // Returning here skips the analytics event as well, so clicks without a position are not
    // tracked.
    val position = action.position ?: return
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.AirdropViewResultsClick,
        buildMap {
            put(AnalyticsEventParam.Symbol, action.symbol)
            // The side is converted to an order side and then to its analytics form; leverage and
            // margin are sent as stored.
            put(AnalyticsEventParam.Side, position.side.orderSide().analytics())
            put(AnalyticsEventParam.Leverage, position.leverage)
            put(AnalyticsEventParam.Amount, position.margin)
        }
    )
    when {
        position.status == LaunchAirdropPositionStatus.Open -> {
            emit(
                PageNavigateAction(
                    Page.OrderPage, mapOf(
                        NavigationParamKey.Symbol.key to action.symbol,
                        NavigationParamKey.IsGoToPositionTab.key to true,
                        NavigationParamKey.AnalyticsEventLocation.key to "",
                    )
                )
            )
        }
        else -> {
            // The key combines the position id, the current API endpoint's name and the user id,
            // so the same position under another environment or user has its own flag.
            val key = launchAirdropPositionIdKey(
                positionId = position.id,
                environment = processor.deviceHelper.apiEndpoint.name,
                userId = action.userId,
            )
            (processor.sharedPreferenceHelper.load(key, false)).also {
                // This navigation happens for every non-open status, whatever the stored flag
                // says.
                emit(
                    PageNavigateAction(
                        Page.WebPage, mapOf(
                            NavigationParamKey.Url.key to (
                                processor.deviceHelper.apiEndpoint.historyWebEndpoint(
                                    MyPageHistoryType.AIRDROP
                                )
                                ),
                            NavigationParamKey.UseCommonWebViewUI.key to true,
                        )
                    )
                )
                // The flag is saved as true before the snackbar, so later clicks on the same
                // liquidated position only navigate; other non-open statuses never set it.
                if (!it && position.status == LaunchAirdropPositionStatus.Liquidated) {
                    processor.sharedPreferenceHelper.save(key, true)
                    emit(
                        ShowBasicSnackBarAction(
                            message = "Your airdropped position has been liquidated. " +
                                "Review history for more details.",
                            localStartIconType = LocalStartIconType.FAILURE,
                        )
                    )
                }
            }
        }
    }
}
