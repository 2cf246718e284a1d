/*
 * Address-book edit state that carries an optional invalid-address message and a counter, which
 * defaults to zero.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

data class ShowAddressErrorState(
    val invalidAddressMsg: String?,
    val forceUpdateCount: Long = 0,
) : AddressBookEditState()
