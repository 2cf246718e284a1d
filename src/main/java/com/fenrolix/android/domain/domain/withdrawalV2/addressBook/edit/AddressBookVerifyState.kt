/*
 * Holds the token from AddressBookVerifyAction, which may be null.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data class AddressBookVerifyState(val token: String?): AddressBookEditState()
