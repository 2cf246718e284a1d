/*
 * Handles the form's confirm request. It asks the wallet repository to validate the address, tag
 * and memo for the chosen blockchain, clears any address error on screen, then navigates to the
 * withdrawal amount page with the form's values. Emissions go through an ActionFlowCollector tied
 * to the coroutine scope, so they happen only after the validation call returns.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun WithdrawalFormActionProcessor.requestAddressValidateCheckFlow(action: RequestFormConfirmAction): Flow<Action> = flow {
    coroutineScope {
        val collector = ActionFlowCollector(this@flow, this)
        // If this call throws, the clear and navigation actions below are never emitted.
        walletRepository.getAddressValidateResult(
            protocol = action.blockchainName,
            address = action.address,
            tag = action.tag,
            memo = action.memo,
        )

        // Clear previous error messages
        collector.emit(ClearAddressErrorAction)

        collector.emit(
            PageNavigateAction(
                page = Page.WithdrawalAmountPage,
                param = mapOf(
                    NavigationParamKey.Currency.key to action.currency,
                    NavigationParamKey.BlockchainName.key to action.blockchainName,
                    NavigationParamKey.BlockchainAsset.key to action.blockchainAsset,
                    NavigationParamKey.Tag.key to (action.tag ?: ""),
                    NavigationParamKey.Memo.key to (action.memo ?: ""),
                    NavigationParamKey.Address.key to action.address,
                    NavigationParamKey.AddressParam.key to action.addressParam,
                    NavigationParamKey.FromOrder.key to action.fromOrder,
                )
            )
        )
    }
}
