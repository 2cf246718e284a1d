/*
 * Immutable action holding one currency name, a subtype of AddressBookEditAction.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data class AddressBookAddInitAction(
    val currencyName: String
) : AddressBookEditAction()
