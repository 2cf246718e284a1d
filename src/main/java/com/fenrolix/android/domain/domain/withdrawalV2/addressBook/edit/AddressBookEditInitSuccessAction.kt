/*
 * Carries the loaded currency, the chosen saved address entry and a list of origins. The reducer
 * copies all three into AddressBookEditInitSuccessState, where selectedAddressBook becomes
 * addressBook.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO

data class AddressBookEditInitSuccessAction(
    val selectedCurrencyVO: CurrencyVO,
    val selectedAddressBook: AddressBookItemVO,
    val origins: List<String>
): AddressBookEditAction()
