/*
 * Action carrying a selected CurrencyVO and a list of origin strings, compared by value.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.entities.currency.CurrencyVO

data class AddressBookAddInitSuccessAction(
    val selectedCurrencyVO: CurrencyVO,
    val origins: List<String>
) : AddressBookEditAction()
