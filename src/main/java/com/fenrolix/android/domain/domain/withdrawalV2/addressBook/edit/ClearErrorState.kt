/*
 * State with no data, set when AddressValidateOkAction arrives.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data object ClearErrorState: AddressBookEditState()
