package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO

/**
 * Loads currency warnings of the withdrawal type. Any exception becomes an empty list, so a failed
 * warning lookup does not stop form init.
 */
internal suspend fun WithdrawalFormActionProcessor.fetchCurrencyWarningBottomSheets() = kotlin.runCatching {
    walletRepository.getCurrencyWarnings(
        warningType = CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_WITHDRAWAL
    )
}.getOrElse { emptyList() }
