/*
 * Carries a fetched deposit address with its optional tag and memo, plus a map of currency data
 * and warning bottom sheet data, as a DepositAction.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO

data class RequestDepositAddressSuccessAction(
    val blockchainName: String,
    val address: String,
    val tag: String?,
    val memo: String?,
    val currencyMap: Map<String, CurrencyVO>,
    val currencyWarningBottomSheetVO: CurrencyWarningBottomSheetVO,
) : DepositAction()
