/*
 * Turns clicks on an ongoing airdrop card into analytics events and store dispatches for one
 * airdrop, vo. Both claim handlers work in the same order. They log an event, send logged-out
 * users to the login dialog, and pass an unmet requirement to a callback. Only after that do they
 * dispatch ClaimLaunchAirdropAction, with the caller's progress, success and failure callbacks
 * passed through. The other handlers open deposit, share or web pages, or record that the
 * special-chip sheet was seen. ongoingUserAction builds an instance whose store is the receiver's.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.challenge.ClaimLaunchAirdropAction
import com.fenrolix.android.domain.domain.challenge.SaveSpecialChipClaimableCheckedAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface OngoingUserAction : StoreProvider<AppState> {
    val vo: LaunchAirdropsVO.LaunchAirdropVO
    val analyticsHelper: AnalyticsHelper
    val deviceHelper: DeviceHelper

    fun onClaimButtonClicked(
        hasEnoughRequirement: Boolean,
        onClaimRequestStarted: () -> Unit,
        onClaimRequestSuccess: () -> Unit,
        onClaimRequestFailure: (Throwable) -> Unit,
        onBalanceNotEnough: () -> Unit,
    ) {
        // The event is sent before any check, so it fires even for logged-out users or unmet
        // requirements. NumChips counts claims whose claimed is true, so a null value counts as
        // unclaimed.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AirdropClaimSymbolChipClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to vo.symbol,
                AnalyticsEventParam.NumChips to vo.claims.count { it.claimed == true },
            ),
        )
        // Login is checked before the requirement, so a logged-out user with too little balance
        // sees the login dialog, not onBalanceNotEnough.
        if (!store.state.isLoggedIn) {
            store.dispatch(PageNavigateAction(page = Page.LoginDialog))
            return
        }
        // Only onBalanceNotEnough runs here; no claim action is dispatched.
        if (!hasEnoughRequirement) {
            onBalanceNotEnough()
            return
        }
        // The action takes a list, but this path sends just the one airdrop; isSpecial false marks
        // it as a regular claim.
        val claims = listOf(vo)
        store.dispatch(
            action = ClaimLaunchAirdropAction(
                symbol = vo.symbol,
                launchAirdrops = claims,
                isSpecial = false,
                onClaimInProgress = onClaimRequestStarted,
                onClaimSuccess = onClaimRequestSuccess,
                onClaimFailure = onClaimRequestFailure,
            )
        )
    }

    /**
     * Same order as onClaimButtonClicked, but for the special claim. userMessage is only logged as
     * the button name, and an unfilled balance ends in onClickDeposit() without dispatching a
     * claim.
     */
    fun onClaimSpecialChipClicked(
        userMessage: String,
        reqBalanceFilled: Boolean,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        onClickDeposit: () -> Unit,
    ) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AirdropSpecialChipClaimClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to vo.symbol,
                AnalyticsEventParam.ButtonName to userMessage,
            ),
        )
        if (!store.state.isLoggedIn) {
            store.dispatch(PageNavigateAction(page = Page.LoginDialog))
            return
        }
        if (!reqBalanceFilled) {
            onClickDeposit()
            return
        }
        val claims = listOf(vo)
        store.dispatch(
            action = ClaimLaunchAirdropAction(
                symbol = vo.symbol,
                launchAirdrops = claims,
                isSpecial = true,
                onClaimInProgress = onStart,
                onClaimSuccess = onSuccess,
                onClaimFailure = onError,
            )
        )
    }

    /**
     * The share page opens only when no regular claim has claimed true and isSpecialClaimed is
     * false or null. For example, claimed values [null, false] with isSpecialClaimed null
     * navigate, while one true claim does not.
     */
    fun onClaimSuccessSheetClosed() {
        val numClaims = vo.claims.count { it.claimed == true }
        if (numClaims == 0 && vo.isSpecialClaimed != true) {
            store.dispatch(action = PageNavigateAction(page = Page.LaunchAirdropSharePage))
        }
    }

    fun onClickDeposit() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AirdropDepositNowClick,
            params = mapOf(AnalyticsEventParam.Symbol to vo.symbol),
        )
        // The select-asset page is told to open in deposit mode through its navigation parameter
        // key.
        store.dispatch(
            action = PageNavigateAction(
                page = Page.SelectAssetFullPage,
                param = mapOf(NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT)
            )
        )
    }

    fun onClickLearnMore() {
        // The URL is the web endpoint string followed directly by vo.learnMoreLink, with no
        // separator added.
        val url = deviceHelper.apiEndpoint.webEndpoint() + vo.learnMoreLink
        store.dispatch(
            action = PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to url,
                    NavigationParamKey.UseCommonWebViewUI.key to true
                )
            )
        )
    }

    fun onSpecialChipClaimableSheetVisible() {
        // Sends the symbol with the current user from state, and does so on every call.
        store.dispatch(SaveSpecialChipClaimableCheckedAction(vo.symbol, store.state.user))
    }
}

/**
 * Store access is delegated to the receiver, so dispatches and state reads reach the caller's
 * store. The three arguments fill the interface's abstract properties.
 */
fun StoreProvider<AppState>.ongoingUserAction(
    vo: LaunchAirdropsVO.LaunchAirdropVO,
    analyticsHelper: AnalyticsHelper,
    deviceHelper: DeviceHelper,
): OngoingUserAction {

    return object : OngoingUserAction, StoreProvider<AppState> by this@ongoingUserAction {
        override val vo: LaunchAirdropsVO.LaunchAirdropVO = vo
        override val analyticsHelper: AnalyticsHelper = analyticsHelper
        override val deviceHelper: DeviceHelper = deviceHelper
    }
}
