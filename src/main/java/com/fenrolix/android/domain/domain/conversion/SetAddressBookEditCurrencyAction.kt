/*
 * Sets the address book edit currency from a currency code string.
 */
package com.fenrolix.android.domain.domain.conversion

data class SetAddressBookEditCurrencyAction(
    val selectedCurrency: String
): ConversionAction()
