/*
 * Carries an address error message, possibly null, into ShowAddressErrorState.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data class ShowAddressErrorAction(val invalidAddressMsg: String?): AddressBookEditAction()
