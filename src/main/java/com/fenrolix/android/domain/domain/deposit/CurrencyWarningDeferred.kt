/*
 * Fetches the deposit warning for the requested currency and blockchain, and returns
 * CurrencyWarningBottomSheetVO.empty whenever the repository call throws, so callers always
 * receive a warning value.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO

internal class CurrencyWarningDeferred(
    private val processor: DepositActionProcessor,
    private val action: RequestDepositAddressAction,
) {
	
	suspend operator fun invoke(): CurrencyWarningBottomSheetVO = runCatching {
		processor.walletRepository.getCurrencyWarning(
			CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_DEPOSIT,
			action.currency,
			action.blockchainName,
		)
	}.getOrDefault(CurrencyWarningBottomSheetVO.empty)
}
