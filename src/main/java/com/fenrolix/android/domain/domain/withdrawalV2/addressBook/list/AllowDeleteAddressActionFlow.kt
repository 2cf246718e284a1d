package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.allowDeleteAddressFlow(
    processor: AddressBookListActionProcessor,
    action: AllowDeleteAddressAction,
) {
    // The snackbar and the list removal follow only a delete that returned normally.
    // If it throws, the handler ends the flow, so neither is emitted and the entry stays
    // listed.
    processor.walletRepository.deleteAddressBook(id = action.addressId)
    emit(
        ShowBasicSnackBarAction(
            localStartIconType = LocalStartIconType.SUCCESS,
            message = processor.resourceHelper.getString(StringKey.AddressDeletedMsg)
        )
    )
    emit(DeleteAddressSuccessOnListAction(addressId = action.addressId))
}

// Delete failures are swallowed; nothing is emitted.
internal fun allowDeleteAddressHandler(): suspend FlowCollector<Action>.(Throwable) -> Unit = { }
