/*
 * Sends the confirmed address entry to the wallet repository and reports the outcome as actions.
 * The confirm action's fields are copied into one AddressBookRequestDto. ADD posts it as a new
 * entry, and EDIT puts it under the existing id, each followed by a success snackbar.
 * AddressBookEditConfirmSuccessAction is emitted last whenever nothing throws.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.domain.data.repositories.dto.AddressBookRequestDto
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditPageType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitConfirmAction(
    action: AddressBookEditConfirmAction,
    processor : AddressBookEditActionProcessor,
) {
    // The scope is passed to ActionFlowCollector together with the outer collector, and
    // coroutineScope returns only after any child work started in it has completed.
    coroutineScope {
        val actionFlowCollector = ActionFlowCollector(this@emitConfirmAction, this)
        val dto = AddressBookRequestDto(
            currency = action.currency,
            blockchainName = action.blockchainName,
            address = action.address,
            memo = action.memo,
            destinationTag = action.destinationTag,
            origin = action.origin,
            description = action.description,
            mfaSessionToken = action.mfaSessionToken
        )
        when(action.pageType){
            AddressBookEditPageType.ADD -> {
                // If the request throws, nothing after it runs, so neither the snackbar nor the
                // success action is emitted and the exception propagates out of this flow.
                processor.walletRepository.postAddressBook(dto)
                actionFlowCollector.emit(
                    ShowBasicSnackBarAction(
                        localStartIconType = LocalStartIconType.SUCCESS,
                        message = processor.resourceHelper.getString(StringKey.AddressAddedMsg)
                    )
                )
            }
            AddressBookEditPageType.EDIT -> {
                // A null addressId skips both the request and the snackbar, yet the success action
                // below is still emitted. The same holds for page types other than ADD and EDIT.
                action.addressId?.let {
                    processor.walletRepository.putAddressBook(
                        id = it,
                        body = dto
                    )
                    actionFlowCollector.emit(
                        ShowBasicSnackBarAction(
                            localStartIconType = LocalStartIconType.SUCCESS,
                            message = processor.resourceHelper.getString(StringKey.AddressUpdatedMsg)
                        )
                    )
                }
            }

            else -> {}
        }
        actionFlowCollector.emit(AddressBookEditConfirmSuccessAction)
    }
}
