/*
 * Loads one currency's address book, emits a single init-success action, and then sends an
 * address-book page-view analytics event. The withdrawal setting is fetched in an async block
 * while the addresses are enriched from the currency snapshot. The two results are joined before
 * the emit. The analytics event is sent only after the emit call returns.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.analytics.AnalyticsEvent.AddressBookPageView
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinUtils.extension.orTrue
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AddressBookListInitSuccessAction>.initActionFlow(
    processor: AddressBookListActionProcessor,
    action: AddressBookListInitAction
) = coroutineScope {
    val emitter = ActionFlowCollector(this@initActionFlow,this)
    // This call finishes before the async below is started, so the setting request begins only
    // after the address book has been returned.
    val addressBook = processor.walletRepository.getAddressBook(action.currencyName)
    val addressBookSettingVODeferred = emitter.async {
        processor.walletRepository.getWithdrawalSetting()
    }

    // Each address is enriched with its currency's icon, network name and withdrawal availability.
    val addresses = addressBook
        .addresses.map { item ->
            item.copy(
                iconUrl = processor.snapshotRepository.getCurrency(item.currencyName).icon,
                blockchainNetwork =
                processor.snapshotRepository.getCurrency(
                    item.currencyName
                ).blockchainInfo.find { it.blockchainName == item.blockchainName }?.networkName.orEmpty(),
                withdrawalAvailable = processor.snapshotRepository.getCurrency(
                    item.currencyName
                ).blockchainInfo.find { it.blockchainName == item.blockchainName }?.withdrawalAvailable.orTrue(),
            )
        }
    // hasNext is forced to false, so the emitted response reports no further page whatever the
    // repository returned.
    val response = addressBook.copy(
        hasNext = false,
        addresses = addresses
    )
    // Suspends until the setting fetch started above completes; the address mapping ran while that
    // fetch was in progress.
    val addressBookSettingVO = addressBookSettingVODeferred.await()

    emitter.emit(
        AddressBookListInitSuccessAction(
            response,
            addressBookSettingVO,
            action.firstSelectableCurrencyName,
            action.currencyName
        )
    )
    processor.analyticsHelper.sendEvent(
        AddressBookPageView, mapOf(
            AnalyticsEventParam.NumAddress to response.addresses.size,
            AnalyticsEventParam.Whitelisted to addressBookSettingVODeferred.await().whitelistEnabled
        )
    )

}
