/*
 * Turns deposit-screen user input into analytics events, clipboard copies and actions on the
 * shared app store. Each handler reads the current DepositVO through vo and usually sends an
 * analytics event first. It then copies text, or dispatches through the private dispatch, which
 * logs each action before handing it to store. Web pages open through PageNavigateAction, going
 * back uses BackNavigateAction, and the loss-protection page is resolved by navDestinationMapper.
 * Choosing a network does not change vo here: it only dispatches RequestDepositAddressAction.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.deposit.RequestDepositAddressAction
import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.domain.navigation.PageKey
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.getLogTag
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.data.config.depositFAQ
import com.fenrolix.core.data.config.depositHistory
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ClipBoardHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.util.PrexLog

/**
 * Holds no state of its own: implementers supply store, vo and the four helpers, and every handler
 * is a default method built on them.
 */
interface DepositUserAction : StoreProvider<AppState>, VOProvider<DepositVO> {
    val analyticsHelper: AnalyticsHelper
    val clipboardHelper: ClipBoardHelper
    val deviceHelper: DeviceHelper
    val navDestinationMapper: NavDestinationMapper

    /**
     * Every action goes through this funnel, so each one is logged under the implementing class's
     * log tag before it reaches the store.
     */
    private fun dispatch(action: Action) {
        PrexLog.d("${this.getLogTag()} action dispatched $action")
        store.dispatch(action)
    }
    private fun navigateUp() = dispatch(BackNavigateAction)

    /**
     * Only records the analytics event; no preference is stored here.
     */
    fun onCheckNeverShowCurrencyWarningBottomSheet() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.DepositWarningHideClick,
            mapOf(
                AnalyticsEventParam.Currency to vo.currencyVO.currency
            )
        )
    }
    fun onClickNavigateUp() = navigateUp()
    /**
     * When neverShowAgain is false nothing is dispatched. Otherwise the key is built from the
     * deposit warning type, the currency and the network name, so the opt-out is stored per
     * currency and network pair. That key is paired with true and saved for the current user's
     * userId.
     */
    fun onClickCloseCurrencyWarningBottomSheet(currency: String, networkName: String, neverShowAgain: Boolean) {
        if (neverShowAgain) {
            dispatch(
                action = UpdateDeviceSpecificUserDataAction(
                    userId = store.state.user.userId,
                    neverShowAdditionalTransactionIdentifierAlert = DeviceSpecificUserDataVO.generateKey(
                        type = CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_DEPOSIT,
                        symbol = currency,
                        extra = networkName
                    ) to true,
                )
            )
        }
    }
    fun onClickHistory() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.DepositHistoryClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "deposit_address_page",
                AnalyticsEventParam.Currency to vo.currencyVO.currency,
            )
        )
        // The history URL comes from the device's API endpoint and opens in a web page that uses
        // the common web view UI.
        val url = deviceHelper.apiEndpoint.depositHistory()
        dispatch(
            PageNavigateAction(
                Page.WebPage,
                mapOf(
                    NavigationParamKey.Url.key to url,
                    NavigationParamKey.UseCommonWebViewUI.key to true,
                )
            )
        )
    }
    fun onClickCloseIcon() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.DepositCloseIconClick,
            mapOf(
                AnalyticsEventParam.Currency to vo.currencyVO.currency
            )
        )
        navigateUp()
    }

    fun onClickFAQ() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.DepositFaqClick,
            mapOf(
                AnalyticsEventParam.Currency to vo.currencyVO.currency
            ),
        )
        // Unlike history, the FAQ page asks for a control bar, a top app bar and a Back leading
        // icon. The icon is passed as a JSON string produced by gson.
        val url = deviceHelper.apiEndpoint.depositFAQ()
        dispatch(
            PageNavigateAction(
                Page.WebPage,
                mapOf(
                    NavigationParamKey.Url.key to url,
                    NavigationParamKey.ShowControlBar.key to true,
                    NavigationParamKey.ShowTopAppBar.key to true,
                    NavigationParamKey.LeadingIcon.key to gson.toJson(
                        WebViewAppBarLeadingIcon(WebViewAppBarLeadingIconType.Back)
                    ),
                )
            )
        )
    }
    /**
     * isButton is only reported to analytics. The address copied always comes from vo.address, and
     * a shared "copied" toast follows.
     */
    fun onAddressCopied(isButton: Boolean) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.AddressCopied,
            mapOf(
                AnalyticsEventParam.Currency to vo.currencyVO.currency,
                AnalyticsEventParam.Network to vo.blockchainName,
                AnalyticsEventParam.IsButton to isButton,
            )
        )
        clipboardHelper.copyString("Deposit Address", vo.address)
        dispatch(ShowCommonToastStringAction(ResourceProvider.getString(R.string.Deposit_r250401_Copied)))
    }
    /**
     * The tag is passed in by the caller rather than read from vo, but the analytics currency and
     * network still come from vo.
     */
    fun onDestinationTagCopied(tag: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.DestinationTagCopied,
            mapOf(
                AnalyticsEventParam.Currency to vo.currencyVO.currency,
                AnalyticsEventParam.Network to vo.blockchainName,
            )
        )
        clipboardHelper.copyString("Destination Tag", tag)
        dispatch(ShowCommonToastStringAction(ResourceProvider.getString(R.string.Deposit_r250401_Copied)))
    }
    /**
     * Behaves like onDestinationTagCopied, sending the same analytics event, but copies the memo
     * under the "Destination Memo" label.
     */
    fun onDestinationMemoCopied(memo: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.DestinationTagCopied,
            mapOf(
                AnalyticsEventParam.Currency to vo.currencyVO.currency,
                AnalyticsEventParam.Network to vo.blockchainName,
            )
        )
        clipboardHelper.copyString("Destination Memo", memo)
        dispatch(ShowCommonToastStringAction(ResourceProvider.getString(R.string.Deposit_r250401_Copied)))
    }
    fun onNetworkSelected(index: Int) {
        // Returns without an event or a request when the index is out of range or names the
        // already selected blockchain. For example, with 3 networks, index 5 gives null from
        // getOrNull and the method returns.
        val blockchain = vo.blockchainList.getOrNull(index)?.takeIf { it != vo.selectedBlockchain } ?: return
        analyticsHelper.sendEvent(
            AnalyticsEvent.SelectDepositNetworkClick,
            mapOf(
                AnalyticsEventParam.Currency to vo.currencyVO.currency,
                AnalyticsEventParam.Network to blockchain.blockchainInfoVO.blockchainName,
                AnalyticsEventParam.ListOrder to index
            )
        )
        // Requests the deposit address for the chosen network; the new selection reaches vo only
        // through whatever handles this action in the store.
        dispatch(
            RequestDepositAddressAction(
                currency = vo.currencyVO.currency,
                blockchainName = blockchain.blockchainInfoVO.blockchainName
            )
        )
    }
    fun onClickNetworkList() {
        val currentNetworkName = vo.selectedBlockchain.blockchainInfoVO.blockchainName
        // The lookup matches on blockchainName, while the analytics Network value below uses
        // networkName.
        val network = vo.currencyNetworkStatesVO.networks.find { it.blockchainName == currentNetworkName }
        // The status is "Congested" only when a matching network exists and is flagged congested.
        // A missing network or a clear one both give null.
        val networkStatus = if (network?.isCongested == true) "Congested" else null
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.DepositNetworkOpenClick,
            params = mapOf(
                AnalyticsEventParam.Network to vo.selectedBlockchain.blockchainInfoVO.networkName,
                AnalyticsEventParam.Currency to vo.currencyVO.currency,
                AnalyticsEventParam.NetworkStatus to networkStatus
            )
        )

    }
    /**
     * The path is the marketing path with "/new-user-loss-protection" appended. The current auth
     * state is passed along, and whatever the mapper returns is dispatched.
     */
    fun onClickLossProtection() = dispatch(navDestinationMapper(
        path = "${PageKey.Marketing.path}/new-user-loss-protection",
        isAuthenticated = store.state.isAuthenticated)
    )
}
