/*
 * Maps select-asset screen events to store dispatches: navigation to the address book, web pages
 * for history and FAQ, back navigation, query updates and asset selection. Handlers read the
 * current screen state through vo from VOProvider and dispatch on store from StoreProvider, and
 * some also send analytics events. Asset selection resolves a blockchain from an explicit network
 * name, a saved preference or the first network available for the flow. selectAssetUserAction
 * builds an instance by delegating store and vo to existing providers and keeping the three
 * helpers.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.selectAsset.ClickSelectAssetAction
import com.fenrolix.android.domain.domain.selectAsset.QuerySelectAssetAction
import com.fenrolix.android.entities.depositCurrencyBlockchainNameKey
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.data.config.depositFAQ
import com.fenrolix.core.data.config.depositHistory
import com.fenrolix.core.data.config.withdrawalFAQ
import com.fenrolix.core.data.config.withdrawalHistory
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Every method has a default body; implementers supply only store, vo and the three helpers.
 */
interface SelectAssetUserAction: StoreProvider<AppState>, VOProvider {
    val analyticsHelper: AnalyticsHelper
    val deviceHelper: DeviceHelper
    val sharedPreferenceHelper: SharedPreferenceHelper

    fun onClickAddressBook(selectableCurrency: List<SelectableCurrency>) {
        // Uses the first entry's currency as the preselected symbol, or a fixed symbol when the
        // list is empty; the Currency param itself is sent as an empty string.
        val symbol = selectableCurrency.firstOrNull()?.currency ?: "USDT"
        store.dispatch(
            PageNavigateAction(
                page = Page.AddressBookListPage,
                param = mapOf(
                    NavigationParamKey.Currency.key to "",
                    NavigationParamKey.FirstSelectableCurrency.key to symbol,
                )
            )
        )
        analyticsHelper.sendEvent(
            AnalyticsEvent.AddressBookClick,
            mapOf(AnalyticsEventParam.EventLocation to "select_asset_page")
        )
    }

    fun onClickAssetItem(
        listOrder: Int, currencyName: String,
        networkName: String = "",
        highlight: String = "",
        isRecommended: Boolean = false,
    ) {
        // Does nothing if currencyName is not in the current VO's list. A non-empty networkName
        // picks the network with that name; otherwise a saved blockchain name for the currency is
        // used, and with none saved the first network usable for the flow type. If no network
        // matches in any branch, the handler returns without dispatching.
        vo.selectableCurrency.firstOrNull { it.currency == currencyName }?.let { currencyVO ->
            val selectedBlockChain = if (networkName.isEmpty()) {
                // The saved name is read with the deposit key for every flow type; the empty
                // default means nothing is saved.
                val blockChainName = sharedPreferenceHelper.load(depositCurrencyBlockchainNameKey(currencyName), "")
                if (blockChainName.isEmpty()) {
                    currencyVO.blockchainInfo.firstOrNull { blockchain ->
                        when (vo.type) {
                            // Address-book edit and withdrawal need a withdrawal-enabled network,
                            // deposit needs a deposit-enabled one, and any other type takes the
                            // first network.
                            SelectAssetType.ADDRESS_BOOK_EDIT,
                            SelectAssetType.WITHDRAWAL -> blockchain.withdrawalAvailable

                            SelectAssetType.DEPOSIT -> blockchain.depositAvailable
                            else -> true
                        }
                    }
                } else {
                    // A saved name that matches no network yields null and ends the click, with no
                    // fallback to the availability check.
                    currencyVO.blockchainInfo.firstOrNull { blockchain -> blockchain.blockChainName == blockChainName }
                }
            } else {
                currencyVO.blockchainInfo.firstOrNull { blockchain -> blockchain.networkName == networkName }
            } ?: return

            // An empty query is sent as null; listOrder, highlight and isRecommended pass through
            // unchanged.
            store.dispatch(
                ClickSelectAssetAction(
                    type = vo.type,
                    currentQuery = vo.query.takeIf { it.isNotEmpty() },
                    listOrder = listOrder,
                    currency = currencyVO.currency,
                    blockchainName = selectedBlockChain.blockChainName,
                    blockchainAsset = selectedBlockChain.blockChainAsset,
                    highlight = highlight,
                    isRecommended = isRecommended,
                )
            )
        }
    }

    /**
     * Only DEPOSIT and WITHDRAWAL open a history page; other types are ignored.
     */
    fun onClickHistory(selectAssetType: SelectAssetType) {
        when (selectAssetType) {
            SelectAssetType.DEPOSIT -> onClickDepositHistory()
            SelectAssetType.WITHDRAWAL -> onClickWithdrawalHistory()
            else -> {}
        }
    }

    /**
     * Sends the analytics event before navigating, with a null currency param.
     */
    private fun onClickDepositHistory() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.DepositHistoryClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "deposit_select_page",
                AnalyticsEventParam.Currency to null,
            )
        )
        // The URL is built from the device's API endpoint, with the common web view UI flag set.
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.depositHistory(),
                    NavigationParamKey.UseCommonWebViewUI.key to true,
                )
            )
        )
    }

    /**
     * Same navigation shape as deposit history but with the withdrawal URL and no analytics event.
     */
    private fun onClickWithdrawalHistory() {
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.withdrawalHistory(),
                    NavigationParamKey.UseCommonWebViewUI.key to true,
                )
            )
        )
    }

    /**
     * Same dispatch rule as onClickHistory: types other than DEPOSIT and WITHDRAWAL do nothing.
     */
    fun onClickFAQ(selectAssetType: SelectAssetType) {
        when (selectAssetType) {
            SelectAssetType.DEPOSIT -> onClickDepositFAQ()
            SelectAssetType.WITHDRAWAL -> onClickWithdrawalFAQ()
            else -> {}
        }
    }

    private fun onClickDepositFAQ() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.DepositFaqClick,
            mapOf(AnalyticsEventParam.Currency to null)
        )
        // Opens the FAQ with control bar and top app bar shown, and the back leading icon passed
        // as a gson-serialised JSON string.
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.depositFAQ(),
                    NavigationParamKey.ShowControlBar.key to true,
                    NavigationParamKey.ShowTopAppBar.key to true,
                    NavigationParamKey.LeadingIcon.key to gson.toJson(
                        WebViewAppBarLeadingIcon(
                            type = WebViewAppBarLeadingIconType.Back
                        )
                    )
                )
            )
        )
    }

    /**
     * Same page params as the deposit FAQ but with the withdrawal URL and no analytics event.
     */
    private fun onClickWithdrawalFAQ() {
        store.dispatch(
            PageNavigateAction(
                page = Page.WebPage,
                param = mapOf(
                    NavigationParamKey.Url.key to deviceHelper.apiEndpoint.withdrawalFAQ(),
                    NavigationParamKey.ShowControlBar.key to true,
                    NavigationParamKey.ShowTopAppBar.key to true,
                    NavigationParamKey.LeadingIcon.key to gson.toJson(
                        WebViewAppBarLeadingIcon(
                            type = WebViewAppBarLeadingIconType.Back
                        )
                    )
                )
            )
        )
    }

    fun onNavigateUp() {
        store.dispatch(BackNavigateAction)
    }

    /**
     * Dispatches the query exactly as received on every call, with no trimming here.
     */
    fun onQueryChanged(query: String) {
        store.dispatch(QuerySelectAssetAction(query))
    }
}

/**
 * Returns an anonymous implementation: store forwards to the receiver and vo to the given provider
 * by delegation, so each access reads the providers' current values; the helpers are stored as
 * given.
 */
fun StoreProvider<AppState>.selectAssetUserAction(
    vo: VOProvider,
    sharedPreferenceHelper: SharedPreferenceHelper,
    deviceHelper: DeviceHelper,
    analyticsHelper: AnalyticsHelper
): SelectAssetUserAction = object :
    SelectAssetUserAction,
    StoreProvider<AppState> by this@selectAssetUserAction,
    VOProvider by vo {
    override val sharedPreferenceHelper: SharedPreferenceHelper = sharedPreferenceHelper
    override val deviceHelper: DeviceHelper = deviceHelper
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
}
