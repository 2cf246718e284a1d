/*
 * Loads the withdrawal setting and the address book for the requested currency, keeps only
 * addresses whose blockchain allows withdrawal, and emits one action carrying both. Repository
 * access goes through the processor. The setting is fetched before the address-book work starts,
 * and the action is emitted only after that work finishes.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinUtils.extension.orFalse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UpdateAddressBookSettingActionFlow(
    private val processor: WithdrawalFormActionProcessor,
    private val action: RequestUpdateAddressBookAction
) {
    suspend operator fun invoke(
        collector: FlowCollector<UpdateAddressBookSettingAction>,
    ) = coroutineScope {
        val actionCollector = ActionFlowCollector(collector, this)
        val withdrawalSetting = processor.walletRepository.getWithdrawalSetting()
        val get = actionCollector.async {
            val addressBookVO = processor.walletRepository.getAddressBook(currency = action.currencyName)
            // An address stays only if its currency lists a blockchain with the same name and
            // withdrawal available; no match or a null flag counts as false.
            val addressFilteredByWithdraw = addressBookVO.addresses.filter { addressBookItemVO ->
                val currencyVO = processor.snapshotRepository.getCurrency(addressBookItemVO.currencyName)
                currencyVO.blockchainInfo
                    .find { it.blockchainName == addressBookItemVO.blockchainName }
                    ?.withdrawalAvailable
                    .orFalse()
            }
            addressBookVO.copy(addresses = addressFilteredByWithdraw)
        }
        val addressBookVO = get.await()

        UpdateAddressBookSettingAction(withdrawalSetting, addressBookVO)
            .let { actionCollector.emit(it) }

    }
}
