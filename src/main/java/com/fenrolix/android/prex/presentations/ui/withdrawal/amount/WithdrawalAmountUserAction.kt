/*
 * Turns withdrawal amount screen events into store actions. Each handler reads the current
 * WithdrawalAmountVO through the delegated vo and dispatches through the delegated store. Both
 * amount actions carry the same four bounds: minimum amount, withdrawable balance, one-time limit
 * and 24h limit. Handlers return nothing, and no result comes back from any dispatch.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO
import com.fenrolix.android.domain.domain.withdrawalV2.amount.NavigateMfaPageAction
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalAmountPercentChangeAction
import com.fenrolix.android.domain.domain.withdrawalV2.amount.WithdrawalInputAmountChangeAction
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.entities.withdrawal.amount.WithdrawalAmountVO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.data.config.withdrawalFAQ
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

class WithdrawalAmountUserAction(
    private val storeProvider: StoreProvider<AppState>,
    private val voProvider: VOProvider<WithdrawalAmountVO>,
    private val deviceHelper: DeviceHelper,
    private val fromOrder: Boolean = false,
) : StoreProvider<AppState> by storeProvider,
    VOProvider<WithdrawalAmountVO> by voProvider {
    fun onInputAmountChanged(amount: String) {
        // PrexNumber.ZERO is given as the default value for toPrexNumber, and the result goes on
        // to the store with the VO's current bounds.
        val value = amount.toPrexNumber(PrexNumber.ZERO)
        store.dispatch(
            WithdrawalInputAmountChangeAction(
                value,
                vo.requiredMinAmount,
                vo.withdrawableBalance,
                vo.limitAmountOneTimeInBaseCurrency,
                vo.limitAmount24hInBaseCurrency
            )
        )
    }

    fun onFAQButtonClicked() {
        // The FAQ address is built from the device's current API endpoint. The web page is opened
        // with its control bar, top bar and a back icon serialized to JSON with gson.
        val url = deviceHelper.apiEndpoint.withdrawalFAQ()
        val urlParam = mapOf(
            NavigationParamKey.Url.key to url,
            NavigationParamKey.ShowControlBar.key to true,
            NavigationParamKey.ShowTopAppBar.key to true,
            NavigationParamKey.LeadingIcon.key to gson.toJson(WebViewAppBarLeadingIcon(WebViewAppBarLeadingIconType.Back))
        )
        store.dispatch(PageNavigateAction(page = Page.WebPage, param = urlParam))
    }

    /**
     * Sets the amount to the VO's value for keeping VIP status. It reuses the same input-change
     * action as typing, so the same four bounds travel with it.
     */
    fun onRetainVIPStatusButtonClicked() {
        store.dispatch(
            WithdrawalInputAmountChangeAction(
                vo.maxWithdrawalAmountToRetailVIPStatus,
                vo.requiredMinAmount,
                vo.withdrawableBalance,
                vo.limitAmountOneTimeInBaseCurrency,
                vo.limitAmount24hInBaseCurrency
            )
        )
    }

    /**
     * Unlike typed input, this sends the chosen percent and the chain's withdrawal precision
     * rather than an amount. No amount is computed here.
     */
    fun onPercentSelected(percent: Float) {
        store.dispatch(
            WithdrawalAmountPercentChangeAction(
                percent,
                vo.blockChainInfo.withdrawalPrecision,
                vo.requiredMinAmount,
                vo.withdrawableBalance,
                vo.limitAmountOneTimeInBaseCurrency,
                vo.limitAmount24hInBaseCurrency
            )
        )
    }

    /**
     * Copies the current VO into a WithdrawalVO and passes it, with the user id, to the MFA page
     * action. A null tag or memo becomes an empty string.
     */
    fun onWithdrawalVerificationRequestButtonClicked() {
        val withdrawalVO = WithdrawalVO(
            address = vo.address,
            currencyName = vo.currencyVO.currency,
            currencyIconUrl = vo.currencyVO.icon,
            blockchainName = vo.blockChainInfo.blockchainName,
            blockchainAsset = vo.blockChainInfo.blockchainAsset,
            networkName = vo.blockChainInfo.networkName,
            amount = vo.inputAmount,
            fee = vo.feeAmount,
            total = vo.totalAmount,
            tag = vo.tag ?: "",
            memo = vo.memo ?: "",
            isVIPGracePeriodDueToWithdrawal = vo.isVIPGracePeriodDueToWithdrawal,
            fromOrder = fromOrder
        )
        // The cast throws ClassCastException if the store's state is not an AppState.
        val state = store.state as AppState
        val userId = state.user.userId
        store.dispatch(
            NavigateMfaPageAction(
                userId, withdrawalVO
            )
        )
    }
}
