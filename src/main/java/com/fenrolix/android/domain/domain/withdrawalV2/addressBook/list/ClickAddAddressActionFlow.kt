package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.StringKey
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal fun clickAddAddressActionFlow(
    action: ClickAddAddressAction,
    processor: AddressBookListActionProcessor,
): suspend FlowCollector<Action>.() -> Unit = {
    // A full book shows an alert instead of opening the edit page.
    if (action.isBookFull) {
        emit(
            ShowM3AlertDialogAction(
                title = processor.resourceHelper.getString(StringKey.AddressBookIsFullTitle),
                message = processor.resourceHelper.getString(StringKey.AddressBookFullMsg),
                confirmButtonText = processor.resourceHelper.getString(StringKey.OkButtonTxt)
            )
        )
    } else {
        // Without an address id the edit page is opened for a new address in this
        // currency.
        val route = PageNavigateAction(
            Page.AddressBookEditPage,
            mapOf(
                NavigationParamKey.Currency.key to action.currencyName
            )
        )
        emit(route)
    }
}

// Add-click failures are swallowed; nothing is emitted.
internal fun clickAddAddressActionErrorHandler(): suspend FlowCollector<Action>.(Throwable) -> Unit = { }
