/*
 * Turns taps and screen events on a user profile page into three kinds of output: store dispatches
 * for navigation, follow, visibility and trade-history loading; view-state changes sent through
 * dataProvider.emitChange; and analytics events. Handlers read the current UserProfileVO through
 * vo at call time, so the values they send are whatever the page state holds at that moment. Most
 * handlers dispatch first and then send analytics. The trade-history handlers share the per-status
 * loading flags, the hasNext flag and the selected positionStatus to decide whether a page request
 * goes out.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile

import android.os.Build
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.userprofile.OpenSocialLinkAction
import com.fenrolix.android.domain.domain.userprofile.RequestFollowAction
import com.fenrolix.android.domain.domain.userprofile.RequestTradingActivityAction
import com.fenrolix.android.domain.domain.userprofile.RequestUnfollowAction
import com.fenrolix.android.domain.domain.userprofile.UpdateFollowNotificationsAction
import com.fenrolix.android.domain.domain.userprofile.UpdateUserProfileVisibilitySettingsAction
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.profile.PositionStatus
import com.fenrolix.android.entities.profile.UserFollowVO
import com.fenrolix.android.entities.profile.UserProfileSettingRequestVO
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.userAlerts.SnackBarType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ClipBoardHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Gets its store by Kotlin delegation to delegate and its vo from VOProvider. It holds no state of
 * its own, so every decision is made from vo and the arguments at call time. Any vo read made
 * after emitChange may already show the changed state, because the view model reduces the change
 * on its own thread.
 */
class UserProfileUserAction(
    private val delegate: StoreProvider<AppState>,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val analyticsHelper: AnalyticsHelper,
    private val clipBoardHelper: ClipBoardHelper,
    override val dataProvider: ViewModelDataProvider<UserProfileVO, ViewModelDataProvider.EmptySocketFlowHolder>,
) : StoreProvider<AppState> by delegate, VOProvider<UserProfileVO> {
    /**
     * Only dispatches the back navigation. No analytics event is sent for it.
     */
    fun onClickNavigateBack() {
        store.dispatch(BackNavigateAction)
    }

    fun onClickSettings() {
        // Navigation is dispatched before the event is sent, so the analytics map is built from vo
        // as it stands right after the dispatch.
        store.dispatch(PageNavigateAction(Page.ProfileSettingPage))
        // When vo.tier is null, the safe call puts a null VipStatus into the map instead of
        // skipping the key.
        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfilePageSettingClick,
            mapOf(
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
                AnalyticsEventParam.WeeklyTrader to vo.tradedInLast7Days,
                AnalyticsEventParam.Ranking to vo.weeklyLeaderboardRank,
            ),
        )
    }

    /**
     * Uses the same parameters as the settings event plus UserName, which is taken from
     * vo.nickname.
     */
    fun onClickEditProfile() {
        store.dispatch(PageNavigateAction(Page.EditProfilePage))
        analyticsHelper.sendEvent(
            AnalyticsEvent.EditProfileClick,
            mapOf(
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
                AnalyticsEventParam.Ranking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.WeeklyTrader to vo.tradedInLast7Days,
                AnalyticsEventParam.UserName to vo.nickname,
            ),
        )
    }

    fun onProfileTabSelected(tab: UserProfileVO.ContentsTab) {
        // Only changes the selected tab in view state. The tab-click analytics are sent from
        // onClickTab, which this method does not call.
        dataProvider.emitChange(ViewChange.TabSelected(tab))
    }

    fun onClickSocialLink(social: UserProfileVO.Social) {
        // The social value is passed to the store action unchanged. Its socialType enum name is
        // what goes into analytics.
        store.dispatch(OpenSocialLinkAction(social))
        analyticsHelper.sendEvent(
            AnalyticsEvent.SocialLandingClick,
            mapOf(
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
                AnalyticsEventParam.Social to social.socialType.name,
                AnalyticsEventParam.WeeklyTrader to vo.tradedInLast7Days,
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.UserName to vo.nickname,
            ),
        )
    }

    /**
     * Takes the profile id and username as arguments instead of reading vo, so the caller decides
     * what they are. A null eventLocation is still put into the map as a null value.
     */
    fun onPageView(
        profileId: String,
        profileUsername: String,
        eventLocation: String?,
    ) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfilePageView,
            mapOf(
                AnalyticsEventParam.ProfileId to profileId,
                AnalyticsEventParam.ProfileUsername to profileUsername,
                AnalyticsEventParam.EventLocation to eventLocation,
            ),
        )
    }

    fun onClickTab(tab: UserProfileVO.ContentsTab) {
        // This when is an expression with no else branch, so it must cover every ContentsTab
        // value. Adding a tab will not compile until it is mapped to an event here.
        val event =
            when (tab) {
                UserProfileVO.ContentsTab.Performance -> AnalyticsEvent.ProfilePagePerformanceClick
                UserProfileVO.ContentsTab.TradingActivity -> AnalyticsEvent.ProfilePageTradeClick
            }
        analyticsHelper.sendEvent(
            event,
            mapOf(
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
                AnalyticsEventParam.WeeklyTrader to vo.tradedInLast7Days,
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
            ),
        )
    }

    /**
     * Analytics only; opening the period picker itself is not handled here.
     */
    fun onClickSelectPeriod() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfilePagePeriodsClick,
            mapOf(
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
            ),
        )
    }

    fun onSelectPeriod(period: UserProfileVO.Period) {
        // The event goes out before the period change is emitted. Period comes from the argument,
        // not from vo, so it already shows the new choice.
        analyticsHelper.sendEvent(
            AnalyticsEvent.SelectPeriodClick,
            mapOf(
                AnalyticsEventParam.Period to period.analyticsParam,
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
            ),
        )
        // Updates the selected period in view state. No store action is dispatched, so any data
        // reload must come from reducing this change.
        dataProvider.emitChange(ViewChange.OnSelectPeriod(period))
    }

    /**
     * Opens the order page for the tapped position's symbol and attributes any resulting order to
     * PROFILE_PERFORMANCE with this profile's id.
     */
    fun onClickTopPnLPosition(position: UserProfileRO.PerformanceOverview.PerformancePeriod.TopPnlPosition) {
        store.dispatch(
            PageNavigateAction(
                Page.OrderPage,
                mapOf(
                    NavigationParamKey.Symbol.key to position.symbol,
                    NavigationParamKey.OrderAttributionType.key to
                        OrderAttributionType.PROFILE_PERFORMANCE(
                            vo.profileId,
                        ),
                ),
            ),
        )
        // Side is mapped through orderSide().analytics(), so the analytics value is the order-side
        // form of the position side.
        analyticsHelper.sendEvent(
            AnalyticsEvent.TopPnlPositionClick,
            mapOf(
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.Side to position.side.orderSide().analytics(),
                AnalyticsEventParam.Symbol to position.symbol,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.RealizedPnL to position.pnl,
                AnalyticsEventParam.RealizedPnLPercentage to position.pnlPct,
            ),
        )
    }

    fun onClickStartTradingNow() {
        // Reads the last symbol visited on the order form, passing the BTC perpetual symbol as the
        // default value to load.
        val latestSelectedCurrency =
            sharedPreferenceHelper.load(
                "PREFERENCE_KEY_ORDER_FORM_LATEST_VISIT_SYMBOL",
                "BTC".currencyToPerpetualSymbol(),
            )
        // Unlike a tap on a trade-history item, the symbol here is the user's last visited one and
        // not one taken from the viewed profile. Attribution is PROFILE_TRADING_ACTIVITY.
        store.dispatch(
            PageNavigateAction(
                Page.OrderPage,
                mutableMapOf(
                    NavigationParamKey.Symbol.key to latestSelectedCurrency,
                    NavigationParamKey.OrderAttributionType.key to
                        OrderAttributionType.PROFILE_TRADING_ACTIVITY(
                            vo.profileId,
                        ),
                ),
            ),
        )
        // TabInfo is the selected tab's analyticsPrivateInfo, which records which tab the tap came
        // from.
        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfilePageTradeNowClick,
            mapOf(
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
                AnalyticsEventParam.WeeklyTrader to vo.tradedInLast7Days,
                AnalyticsEventParam.Ranking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.TabInfo to vo.selectedTab.analyticsPrivateInfo,
            ),
        )
    }

    fun onClickSetPerformancePublicNow() {
        // Builds Settings with only its first positional argument set to PUBLIC. The analytics
        // below tag this request as "performance".
        store.dispatch(
            UpdateUserProfileVisibilitySettingsAction(
                profileId = vo.profileId,
                visibilitySettings = UserProfileSettingRequestVO.Settings(UserProfileVO.Visibility.PUBLIC),
            ),
        )
        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfilePageSwitchToPublicClick,
            mapOf(
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
                AnalyticsEventParam.WeeklyTrader to vo.tradedInLast7Days,
                AnalyticsEventParam.Ranking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.TabInfo to "performance",
            ),
        )
    }

    /**
     * Sets only tradeHistoryVisibility by name. The event has the same name as the performance
     * variant, and only the TabInfo value tells the two apart.
     */
    fun onClickSetTradeHistoryPublicNow() {
        // Only requests the change. This handler does not update the visibility shown in vo.
        store.dispatch(
            UpdateUserProfileVisibilitySettingsAction(
                profileId = vo.profileId,
                visibilitySettings = UserProfileSettingRequestVO.Settings(tradeHistoryVisibility = UserProfileVO.Visibility.PUBLIC),
            ),
        )

        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfilePageSwitchToPublicClick,
            mapOf(
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
                AnalyticsEventParam.WeeklyTrader to vo.tradedInLast7Days,
                AnalyticsEventParam.Ranking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.TabInfo to "trade_history",
            ),
        )
    }

    fun onClickTopPnLInfo() {
        // Analytics only, with no navigation or dispatch.
        analyticsHelper.sendEvent(
            AnalyticsEvent.TopPnlPositionsInfoClick,
            mapOf(
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
            ),
        )
    }

    fun onClickTradeHistoryItem(item: TradeHistoryRO.TradeItem) {
        // Each when pulls one field from a Closed or Open item. Any other subtype makes the first
        // when return, so nothing is dispatched or sent for it.
        val symbol =
            when (item) {
                is TradeHistoryRO.TradeItem.Closed -> item.symbol
                is TradeHistoryRO.TradeItem.Open -> item.symbol
                else -> return
            }

        val side =
            when (item) {
                is TradeHistoryRO.TradeItem.Closed -> item.positionSide
                is TradeHistoryRO.TradeItem.Open -> item.positionSide
                else -> return
            }
        val positionId =
            when (item) {
                is TradeHistoryRO.TradeItem.Closed -> item.positionId
                is TradeHistoryRO.TradeItem.Open -> item.positionId
                else -> return
            }
        val leverage =
            when (item) {
                is TradeHistoryRO.TradeItem.Closed -> item.leverage
                is TradeHistoryRO.TradeItem.Open -> item.leverage
                else -> return
            }
        // Status is a fixed string chosen by subtype, "closed" or "open", not a value read from
        // the item.
        val status =
            when (item) {
                is TradeHistoryRO.TradeItem.Closed -> "closed"
                is TradeHistoryRO.TradeItem.Open -> "open"
                else -> return
            }

        val quantity =
            when (item) {
                is TradeHistoryRO.TradeItem.Closed -> item.quantity
                is TradeHistoryRO.TradeItem.Open -> item.quantity
                else -> return
            }

        // Only closed items carry realized PnL. For an open item the RealizedPnL parameter is sent
        // as null.
        val realizePnL =
            when (item) {
                is TradeHistoryRO.TradeItem.Closed -> item.realizedPnL
                else -> null
            }

        // Navigates to the order page for the item's symbol, with PROFILE_TRADING_ACTIVITY
        // attribution for this profile.
        store.dispatch(
            PageNavigateAction(
                Page.OrderPage,
                mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.OrderAttributionType.key to
                        OrderAttributionType.PROFILE_TRADING_ACTIVITY(
                            vo.profileId,
                        ),
                ),
            ),
        )
        analyticsHelper.sendEvent(
            AnalyticsEvent.TradeHistoryPositionClick,
            mapOf(
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.PositionId to positionId,
                AnalyticsEventParam.Side to side.orderSide().analytics(),
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.Leverage to leverage,
                AnalyticsEventParam.PositionStatus to status,
                AnalyticsEventParam.Quantity to quantity,
                AnalyticsEventParam.RealizedPnL to realizePnL,
            ),
        )
    }

    fun onRefreshTradeHistory() {
        // When there is no trading activity for the current status, the refresh does nothing and
        // sends no event.
        val tradingActivity =
            vo.tradeHistoryVO.getCurrentTradingActivity()
                ?: return

        // Skips the request while a first-page load is already running, so repeated
        // pull-to-refresh does not stack duplicate first-page requests.
        if (!tradingActivity.initialPageLoading) {
            // No afterTransactTime is given, so this asks for the list from its start for the
            // selected status.
            store.dispatch(
                RequestTradingActivityAction(
                    profileId = vo.profileId,
                    positionStatus = vo.tradeHistoryVO.positionStatus,
                ),
            )
            // The refresh event is sent only when a request was actually dispatched.
            analyticsHelper.sendEvent(AnalyticsEvent.ProfileTradeHistoryPageRefresh)
        }
    }

    /**
     * Loads the next page, using the transactTime of the last loaded item as the cursor.
     */
    fun onListBottomHit() {
        val tradingActivity =
            vo.tradeHistoryVO.getCurrentTradingActivity()
                ?: return
        // An empty list, or a last item with a null transactTime, returns early. Nothing is loaded
        // from here until a first page exists.
        val lastElementTransactTime =
            tradingActivity.tradingActivities
                .lastOrNull()
                ?.transactTime
                ?: return

        if (tradingActivity.initialPageLoading) return
        // The list bottom can be hit many times while a page is in flight. This guard together
        // with the one above lets at most one request out at a time.
        if (tradingActivity.nextPageLoading) return
        if (!tradingActivity.hasNext) return
        // For example, if the last loaded item has transactTime T, the request asks for items
        // after T for the same positionStatus.
        store.dispatch(
            RequestTradingActivityAction(
                profileId = vo.profileId,
                positionStatus = vo.tradeHistoryVO.positionStatus,
                afterTransactTime = lastElementTransactTime,
            ),
        )
    }

    fun onClickPositionStatusChip(status: PositionStatus) {
        // Picks the cached activity for the tapped status. UNKNOWN returns before any view change
        // or analytics.
        val statusTradingActivity =
            when (status) {
                PositionStatus.OPEN -> vo.tradeHistoryVO.openTradingActivity
                PositionStatus.CLOSED -> vo.tradeHistoryVO.closeTradingActivity
                PositionStatus.UNKNOWN -> return
            }

        // The selection is read before the change: the view model's thread may reduce it first.
        val selectedStatus = vo.tradeHistoryVO.positionStatus
        // Switches the selected status in view state.
        dataProvider.emitChange(ViewChange.OnTradingActivityPositionStatusSelected(status))

        // Fetches only when the status actually changes and that status has no items yet. For
        // example, when the selection is OPEN and CLOSED is tapped while the closed list is empty,
        // the first closed page is requested; tapping OPEN again requests nothing.
        if (selectedStatus != status &&
            statusTradingActivity.tradingActivities.isEmpty()
        ) {
            store.dispatch(
                RequestTradingActivityAction(
                    profileId = vo.profileId,
                    positionStatus = status,
                ),
            )
        }

        // Sent for every OPEN or CLOSED tap, including taps that do not change the selection.
        analyticsHelper.sendEvent(
            AnalyticsEvent.TradingActivityPositionTypeClick,
            mapOf(
                AnalyticsEventParam.PositionStatus to status,
            ),
        )
    }

    fun onClickFollow(isFollowing: Boolean) {
        // isFollowing is the state before the tap: true dispatches an unfollow, false dispatches a
        // follow.
        store.dispatch(
            if (isFollowing) RequestUnfollowAction(vo.profileId) else RequestFollowAction(
                vo.profileId,
            ),
        )
        // ButtonText records the label the button had when tapped, "Following" or "Follow", not
        // the resulting state.
        analyticsHelper.sendEvent(
            AnalyticsEvent.ProfilePageUserFollowClick,
            mapOf(
                AnalyticsEventParam.ButtonText to (if (isFollowing) "Following" else "Follow"),
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
            ),
        )
    }

    fun onClickApplyTradeNotificationSetting(enable: Boolean) {
        // When vo has no TRADING entry, the handler returns and neither dispatches nor sends
        // analytics.
        val tradeNotificationSetting =
            vo.notifications.firstOrNull {
                it.notificationType == UserProfileVO.NotificationType.TRADING
            } ?: return

        // Only a real change is sent. Applying the same enabled value that is already stored does
        // nothing.
        if (tradeNotificationSetting.enabled != enable) {
            // The request carries only the TRADING entry, with any other notification types left
            // out of the list.
            store.dispatch(
                UpdateFollowNotificationsAction(
                    profileId = vo.profileId,
                    notifications =
                        listOf(
                            UserProfileVO.UserProfileNotification(
                                notificationType = UserProfileVO.NotificationType.TRADING,
                                enabled = enable,
                            ),
                        ),
                ),
            )
            // NewPost is always sent as false here, since this handler only changes the trading
            // setting.
            analyticsHelper.sendEvent(
                AnalyticsEvent.FollowingNotificationApplyClick,
                mapOf(
                    AnalyticsEventParam.NewPost to false,
                    AnalyticsEventParam.Trading to enable,
                    AnalyticsEventParam.ProfileId to vo.profileId,
                    AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
                ),
            )
        }
    }

    fun onClickFollowers() {
        // Opens the follow list for this profile on the Followers tab. onClickFollowing differs
        // only in the tab and the FollowType string.
        store.dispatch(
            PageNavigateAction(
                Page.UserFollowPage,
                mapOf(
                    NavigationParamKey.ProfileId.key to vo.profileId,
                    NavigationParamKey.FollowTab.key to UserFollowVO.ContentsTab.Followers,
                ),
            ),
        )
        analyticsHelper.sendEvent(
            AnalyticsEvent.UserFollowHistoryClick,
            mapOf(
                AnalyticsEventParam.FollowType to "followers",
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
            ),
        )
    }

    fun onClickFollowing() {
        // Same as onClickFollowers but opens the Following tab.
        store.dispatch(
            PageNavigateAction(
                Page.UserFollowPage,
                mapOf(
                    NavigationParamKey.ProfileId.key to vo.profileId,
                    NavigationParamKey.FollowTab.key to UserFollowVO.ContentsTab.Following,
                ),
            ),
        )
        analyticsHelper.sendEvent(
            AnalyticsEvent.UserFollowHistoryClick,
            mapOf(
                AnalyticsEventParam.FollowType to "following",
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
                AnalyticsEventParam.VipStatus to vo.tier?.isEqualVip,
            ),
        )
    }

    fun onClickTradeNotification() {
        // Analytics only. Opening the notification settings is not done here.
        analyticsHelper.sendEvent(
            AnalyticsEvent.FollowingAlertClick,
            mapOf(
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
            ),
        )
    }

    fun onFollowNotificationSettingsPageView() {
        // Sends the event with no parameters, so it carries no profile data.
        analyticsHelper.sendEvent(
            AnalyticsEvent.FollowingNotificationBottomSheetView,
        )
    }

    fun onClickFollowAndGetAlerts() {
        // Analytics only. This handler does not dispatch a follow request; onClickFollow does
        // that.
        analyticsHelper.sendEvent(
            AnalyticsEvent.FollowAndGetNotifiedClick,
            mapOf(
                AnalyticsEventParam.ProfileId to vo.profileId,
                AnalyticsEventParam.ProfileUsername to vo.nickname,
                AnalyticsEventParam.ProfileRanking to vo.weeklyLeaderboardRank,
            ),
        )
    }

    fun onClickCopyBombieAirdropCode() {
        // Copies only when vo has a promotion code. The string passed with it is the clipboard
        // label, not the copied value.
        vo.bombiePromotionCode?.let {
            clipBoardHelper.copyString(
                "Bombie Airdrop Code",
                it,
            )
        }

        // Android 13+ shows its own clipboard confirmation, so only older versions get a snackbar
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // The snackbar text and icon are fixed. The dispatch does not depend on whether a code
            // was copied above.
            store.dispatch(
                ShowBasicSnackBarAction(
                    message = "Code copied!",
                    localStartIconType = LocalStartIconType.SUCCESS,
                    snackBarType = SnackBarType.BASIC,
                ),
            )
        }
    }
}
