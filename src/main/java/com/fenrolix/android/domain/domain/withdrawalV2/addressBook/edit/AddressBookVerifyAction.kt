/*
 * Carries an optional token that the reducer copies as is into AddressBookVerifyState.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data class AddressBookVerifyAction(val token: String? = null): AddressBookEditAction()
