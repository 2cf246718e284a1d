/*
 * Action that starts loading the address book list.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

/**
 * currencyName may be omitted; firstSelectableCurrencyName must always be given.
 */
data class AddressBookListInitAction(
    val currencyName: String? = null,
    val firstSelectableCurrencyName: String,
): AddressBookListAction()
