/*
 * Confirm-button callback for the delete-address dialog: when called, it dispatches an
 * allow-delete action carrying the clicked action's address id.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

internal class DeleteAddressConfirmCallback(
private val processor: AddressBookListActionProcessor,
private val action: ClickDeleteAddressAction
): () -> Unit{
override fun invoke() {
    dispatchAllowDelete()
}

private fun dispatchAllowDelete(){
    processor.dispatcher.dispatch(AllowDeleteAddressAction(addressId = action.addressId))
}
}
