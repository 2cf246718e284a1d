/*
 * Success result of setting the address book edit currency, carrying its CurrencyVO.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.currency.CurrencyVO

data class SetAddressBookEditCurrencySuccessAction(
    val currencyVO: CurrencyVO
): ConversionAction()
