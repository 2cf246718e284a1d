/*
 * Turns stake-hedge screen events into analytics events and store actions. Every handler except
 * onBackPressed first sends an analytics event tagged with vo.currency. All store actions go
 * through the private dispatch, which logs each action before passing it to the store. Symbol,
 * currency and showResult are read from vo, and user and account IDs are read from
 * store.state.user, at the moment each handler runs. onBackPressed and
 * onNavigateToOrderFormButtonClick share navigateToOrderForm, which they call with different
 * values for the position-tab flag.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.getLogTag
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.order.domain.stake.hedge.RequestStakeHedgeOrderSubmitAction
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO
import com.fenrolix.order.entities.stake.hedge.StakeHedgePageVO
import com.fenrolix.order.entities.stake.hedge.toOrderSubmitV2RequestVO
import com.fenrolix.order.entities.stake.hedge.StakeHedgeStatus
import com.fenrolix.util.PrexLog

interface UserAction : StoreProvider<AppState>, VOProvider<StakeHedgePageVO> {
    val analyticsHelper: AnalyticsHelper
    val timeHelper: TimeHelper

    /**
     * When showResult is true, back opens the order page on its position tab instead of
     * dispatching BackNavigateAction; the early return stops a second navigation from also being
     * sent.
     */
    fun onBackPressed() {
        if (vo.showResult) {
            navigateToOrderForm(goToPositionTab = true)
            return
        }
        dispatch(BackNavigateAction)
    }

    fun onNavigateToOrderFormButtonClick(status: StakeHedgeStatus, buttonText: String?) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeHedgeSolutionClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.ButtonText to buttonText,
            )
        )
        // Only StakeHedgeStatus.Unavailable.PositionLimitReached passes true. Any other status,
        // including other Unavailable cases, passes false.
        navigateToOrderForm(goToPositionTab = status is StakeHedgeStatus.Unavailable.PositionLimitReached)
    }

    fun onNavigateToAddFundButtonClick(
        buttonText: String?
    ) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeHedgeSolutionClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
                AnalyticsEventParam.ButtonText to buttonText,
            )
        )
        val userActionPage = Page.StakeHedgePage
        // Opens the full-page asset selector with SelectAssetType.DEPOSIT as its only parameter,
        // so no symbol is carried over to that page.
        dispatch(
            PageNavigateAction(
                page = Page.SelectAssetFullPage,
                param = mapOf(NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT),
            )
        )
    }

    fun onOrderConfirmButtonClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeHedgeOrderClick,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency,
            )
        )
        // The request is built with the trusted nanosecond timestamp taken at the click, the order
        // mode is fixed to PerpetualOrderModeVO.empty, and accountId comes from the store state at
        // that moment.
        dispatch(
            RequestStakeHedgeOrderSubmitAction(
                symbol = vo.symbol,
                orderSide = vo.orderSide,
                req = vo.toOrderSubmitV2RequestVO(timeHelper.trustedTimeStampInNano),
                productType = vo.productType,
                orderMode = PerpetualOrderModeVO.empty,
                accountId = store.state.user.accountId,
            )
        )
    }

    /**
     * The view event is sent on every call. Only when byNudge is true does it also store
     * neverShowStakeHedgeNudgeTooltip for the current userId, so a call with the default false
     * leaves that flag as it was.
     */
    fun showStakeHedgeNudgeTooltip(byNudge: Boolean = false) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeHedgeBottomSheetView,
            params = mapOf(
                AnalyticsEventParam.Currency to vo.currency
            )
        )
        if (byNudge) {
            dispatch(
                UpdateDeviceSpecificUserDataAction(
                    userId = store.state.user.userId,
                    neverShowStakeHedgeNudgeTooltip = true,
                )
            )
        }
    }

    /**
     * The target page is always OrderPage with vo.symbol. The two callers differ only in
     * goToPositionTab, which is passed through under the IsGoToPositionTab key.
     */
    private fun navigateToOrderForm(goToPositionTab: Boolean) {
        val userActionPage = Page.StakeHedgePage
        val params = mapOf(
            NavigationParamKey.Symbol.key to vo.symbol,
            NavigationParamKey.IsGoToPositionTab.key to goToPositionTab
        )
        dispatch(
            PageNavigateAction(
                page = Page.OrderPage,
                param = params,
            )
        )
    }

    /**
     * Logs the action under the implementing object's log tag before dispatching it, so every
     * action sent from this interface leaves a trace.
     */
    private fun dispatch(action: Action) {
        PrexLog.d(this.getLogTag() + " action dispatched " + action)
        store.dispatch(action)
    }
}
