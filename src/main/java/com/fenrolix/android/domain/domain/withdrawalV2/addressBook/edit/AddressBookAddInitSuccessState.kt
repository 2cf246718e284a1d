/*
 * Edit-state subtype holding the same two fields as AddressBookAddInitSuccessAction, compared by
 * value.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.entities.currency.CurrencyVO

data class AddressBookAddInitSuccessState(
    val selectedCurrencyVO: CurrencyVO,
    val origins: List<String>
) : AddressBookEditState()
