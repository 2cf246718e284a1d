/*
 * Confirms a prepared conversion. It emits a loading action, has the wallet repository run the
 * conversion by its id, looks up the target currency's applied APR in the earn overview, and emits
 * a success action with both.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestConversionConfirm(
    processor: ConversionActionProcessor,
    action: RequestConversionConfirmAction,
) {
    // This is emitted before either suspending repository call, so collectors see loading state
    // first.
    emit(ConversionConfirmLoadingAction)

    val result = processor.walletRepository.requestConversion(action.currencyConversionId)

    // 전환 대상 통화의 APR 조회, 없으면 NaN
    val earnData = processor.earnRepository.getEarnOverview(false)
    val apr = earnData.earnAvailableCurrencies
        .find { it.currency == result.toCurrency }
        ?.appliedApr
        ?: PrexNumber.NAN

    emit(
        RequestConversionConfirmSuccessAction(
            conversionTransaction = result,
            earnAvailableBaseApr = apr
        )
    )
}
