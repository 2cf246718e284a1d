/*
 * Requests a conversion quote. It emits a loading action, sends the amount and currencies to the
 * wallet repository, then values both sides of the returned transaction in USDT. It logs an
 * analytics event picked by which button started the request. Last, it emits a success action with
 * the transaction and both USDT amounts.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.dto.ConversionInitiateRequestDto
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.requestConversionInitiate(
    processor: ConversionActionProcessor,
    action: RequestConversionInitiateAction,
) {
    emit(ConversionInitiateLoadingAction)

    // The amount goes to the server as a string fixed to 8 decimals, rounded with the amount
    // rounding type.
    val requestDto = ConversionInitiateRequestDto(
        fromAmount = action.fromAmount.toString(
            decimals = 8,
            roundingMode = PrexRoundingType.amount
        ),
        fromCurrency = action.fromCurrency,
        toCurrency = action.toCurrency
    )

    val data = processor.walletRepository.requestConversionInitiate(requestDto)

    // USDT 페어의 경우 1:1 비율이므로 API 호출 생략하고 1 반환
    val fromToUsdtRate = if (data.fromCurrency == "USDT") {
        1.toPrexNumber()
    } else {
        processor.getConversionPreview(data.fromCurrency, "USDT").exchangeRate
    }
    val toToUsdtRate = if (data.toCurrency == "USDT") {
        1.toPrexNumber()
    } else {
        // When neither side is USDT, this makes a second preview request, one per currency.
        processor.getConversionPreview(data.toCurrency, "USDT").exchangeRate
    }
    // Each side is multiplied by its own rate to USDT. For example, a from amount of 2 at a rate
    // of 1500 gives 3000.
    val fromAmountInUsdt = data.fromAmount.mul(fromToUsdtRate)
    val toAmountInUsdt = data.toAmount.mul(toToUsdtRate)

    // 분석 이벤트 로깅
    val event = when (action.initiateFrom) {
        ConversionInitiateFrom.PREVIEW_BUTTON -> AnalyticsEvent.ConversionPreviewClick
        ConversionInitiateFrom.QUOTE_AGAIN_BUTTON -> AnalyticsEvent.ConversionRefreshClick
    }
    processor.analyticsHelper.sendEvent(
        event,
        mapOf(
            AnalyticsEventParam.FromCurrency to data.fromCurrency,
            AnalyticsEventParam.ToCurrency to data.toCurrency,
            AnalyticsEventParam.FromAmount to data.fromAmount,
            AnalyticsEventParam.ToAmount to data.toAmount,
        )
    )
    emit(
        RequestConversionInitiateSuccessAction(
            conversionTransaction = data,
            fromAmountInUsdt = fromAmountInUsdt,
            toAmountInUsdt = toAmountInUsdt
        )
    )
}
