/*
 * Builds the withdrawal form's initial state. Six lookups start as separate async tasks and run
 * side by side: currency, address book, device-specific user data, warning sheets, currency
 * networks and the address book setting. The code then waits for their results. It merges the
 * network states with the currency and emits one WithdrawalFormInitSuccessAction. That action also
 * carries the address id and saved blockchain name taken straight from the init action.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.entities.withdrawal.form.WithdrawalNetworkStatesVO
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun WithdrawalFormActionProcessor.emitInitSuccess(
    scope: CoroutineScope,
    flowCollector: FlowCollector<WithdrawalFormInitSuccessAction>,
    action: WithdrawalFormInitAction
) {
    with(ActionFlowCollector(flowCollector, scope)) {
        // Each async call starts here, and all six start before the first await, so no fetch waits
        // for another to finish.
        val getCurrencyResponseVODeferred = async {
            fetchCurrency(action)
        }
        val addressBookListResponseVODeferred = async {
            fetchAddressBook(action)
        }
        val deviceSpecificUserDataVODeferred = async {
            fetchDeviceSpecificUserData(action)
        }
        val currencyWarningBottomSheetsDeferred = async {
            fetchCurrencyWarningBottomSheets()
        }
        val currencyNetworkStatesDeferred = async {
            fetchCurrencyNetworks(action)
        }
        val addressBookSettingVODeferred = async {
            fetchAddressBookSetting()
        }
        // Awaiting the currency task a second time returns the same stored result, so the currency
        // is fetched once even though it is read here and again in the emit.
        val currencyNetworkStatesVO = WithdrawalNetworkStatesVO.from(
            currency = getCurrencyResponseVODeferred.await(),
            networkStates = currencyNetworkStatesDeferred.await()
        )
        // If any fetch except the warning sheets threw, its await rethrows and nothing is emitted;
        // orEmpty turns a null warning list into an empty one.
        emit(
            WithdrawalFormInitSuccessAction(
                currencyVO = getCurrencyResponseVODeferred.await(),
                currencyWarningBottomSheets = currencyWarningBottomSheetsDeferred.await().orEmpty(),
                addressBookListResponseVO = addressBookListResponseVODeferred.await(),
                deviceSpecificUserDataVO = deviceSpecificUserDataVODeferred.await(),
                addressId = action.addressId,
                addressBookSettingVO = addressBookSettingVODeferred.await(),
                networkStatesVO = currencyNetworkStatesVO,
                savedBlockchainName = action.savedBlockchainName
            )
        )
    }
}
