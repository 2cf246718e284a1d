/*
 * Marks an address as valid. The reducer answers with ClearErrorState.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data object AddressValidateOkAction: AddressBookEditAction()
