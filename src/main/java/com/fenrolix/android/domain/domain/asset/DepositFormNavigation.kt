/*
 * Emits the navigation to the deposit form page. It passes the currency code, the blockchain name
 * and the blockchain asset as page parameters. It is called as the allowed branch after the
 * deposit checks.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

suspend fun navigateToDepositForm(
    collector: FlowCollector<Action>,
    blockchainInfo: BlockchainInfoVO?,
    action: AssetClickDepositButtonFromCurrencyBottomSheetAction
) {
    // With no blockchain info, nothing is emitted and the call returns, because the form needs
    // both blockchainName and blockchainAsset.
    blockchainInfo ?: return
    collector.emit(
        PageNavigateAction(
            Page.DepositFormPage, mapOf(
                NavigationParamKey.Currency.key to action.currency.currency,
                NavigationParamKey.BlockchainName.key to blockchainInfo.blockchainName,
                NavigationParamKey.BlockchainAsset.key to blockchainInfo.blockchainAsset,
            )
        )
    )
}
