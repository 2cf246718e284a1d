/*
 * Holds the currency, the address entry being edited and the origins list, copied unchanged from
 * AddressBookEditInitSuccessAction.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO

data class AddressBookEditInitSuccessState(val selectedCurrencyVO: CurrencyVO, val addressBook: AddressBookItemVO, val origins: List<String>): AddressBookEditState()
