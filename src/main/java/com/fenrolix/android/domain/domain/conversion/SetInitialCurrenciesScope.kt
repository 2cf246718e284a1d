/*
 * Picks the starting from and to currencies for the conversion screen, emitting loading, then
 * failure or success. Wallet balances and earn APRs rank the currency list. The chosen pair feeds
 * two concurrent warning loaders plus sequential limit and preview fetches, and both warnings are
 * awaited only when the success action is built.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.earn.EarnOverviewVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.Logger
import com.fenrolix.core.repository.websocket.walletMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Processes [SetInitialCurrenciesAction]: fetches currency lists, sorted wallets, APR info,
 * prepares warnings, limits, and preview data, then emits [SetInitialCurrenciesSuccessAction].
 */
internal suspend fun ConversionActionProcessor.setInitialCurrenciesScope(
    action: SetInitialCurrenciesAction,
    flowCollector: FlowCollector<Action>,
    scope: CoroutineScope
) {
    // Later emits and async calls share the caller's coroutine scope through this wrapper.
    val flow = ActionFlowCollector(flowCollector, scope)
    flow.emit(SetInitialCurrenciesLoadingAction)

    val walletMap = webSocketRepository.table.walletMap()
    // With no wallets, nothing downstream is fetched, and the screen sees loading followed by
    // failure.
    if (walletMap.isEmpty()) {
        Logger.w(
            "Conversion",
            "WebSocket status : (${webSocketRepository.lastStatus}) WalletMap from repository is empty during retry until 10 times.",
            "QA-514"
        )
        flow.emit(SetInitialCurrenciesFailureAction)
        return
    }

    // Keeps positive withdrawable balances and drops the requested to-currency so it cannot become
    // the default source; associate keeps the descending balance order.
    val sortedWalletMap = walletMap
        .filter { (_, value) -> action.initialToCurrency == null || value.currencyName != action.initialToCurrency }
        .filter { (_, value) -> value.walletBalanceWithdrawableInQuoteCurrency.isPositive }
        .asSequence()
        .sortedByDescending { (_, value) -> value.walletBalanceWithdrawableInQuoteCurrency }
        .associate { (key, value) -> key to value }

    // A failed earn request becomes the empty overview, so APR drops out of the ranking.
    val aprInfoMap = runCatching { earnRepository.getEarnOverview() }
        .getOrDefault(EarnOverviewVO.empty)
        .earnAvailableCurrencies
        .asSequence()
        .sortedByDescending { item -> item.appliedApr }
        .associate { item -> item.currency to item.appliedApr }

    // Ranks USDT first, then higher APR, then larger balance, then code, and missing values sort
    // after present ones; for example USDT, BTC at 5, ETH at 3, a held ADA with no APR, then the
    // rest by code.
    val sortedCurrencyMap = snapshotRepository.getCurrencies()
        .values
        .asSequence()
        .filter { it.currency.isNotBlank() }
        .sortedWith(
            compareByDescending<CurrencyVO> { it.currency == "USDT" }
                .thenByDescending { aprInfoMap[it.currency] }
                .thenByDescending { sortedWalletMap[it.currency]?.walletBalanceWithdrawableInQuoteCurrency }
                .thenBy { it.currency }
        )
        .associateBy(keySelector = CurrencyVO::currency)

    // Falls back from the requested currency to the highest-balance listed wallet, then to the
    // alphabetically first code, then to an empty currency.
    val currency1 = sortedCurrencyMap[action.initialFromCurrency]
        ?: sortedWalletMap.values.firstOrNull { sortedCurrencyMap.keys.contains(it.currencyName) }
            ?.let { sortedCurrencyMap[it.currencyName] }
        ?: sortedCurrencyMap.values.minByOrNull { it.currency }
        ?: CurrencyVO.empty()

    // A USDT source pairs with the requested target or the top-ranked non-USDT code; any other
    // source pairs with the requested target, else USDT, else the first ranked entry.
    val currency2 = if (currency1.currency == "USDT") {
        action.initialToCurrency?.let { sortedCurrencyMap[it] }
            ?: sortedCurrencyMap.values.firstOrNull { it.currency != "USDT" }
            ?: CurrencyVO.empty()
    } else {
        action.initialToCurrency?.let { sortedCurrencyMap[it] }
            ?: sortedCurrencyMap["USDT"]
            ?: sortedCurrencyMap.values.firstOrNull()
            ?: CurrencyVO.empty()
    }

    // Both loaders start now and run while the limit and preview requests below complete.
    val fromCurrencyWarningBottomSheetResponse = flow.async {
        FromCurrencyWarningLoader(this@setInitialCurrenciesScope, currency1)(this)
    }
    val toCurrencyWarningBottomSheetResponse = flow.async {
        ToCurrencyWarningLoader(this@setInitialCurrenciesScope, currency2)(this)
    }

    val conversionLimitVO =
        walletRepository.getCurrencyConversionLimit(currency1.currency, currency2.currency)
    val conversionPreviewVO = getConversionPreview(
        currency1.currency,
        currency2.currency
    )

    // A value like "50" becomes 50.0, and anything unparsable becomes 0.
    val initialAmountPercent = action.initialAmountPercent.toFloatOrNull() ?: 0f

    analyticsHelper.sendEvent(
        AnalyticsEvent.ConvertPageView,
        mapOf(AnalyticsEventParam.FromCurrency to currency1.currency)
    )

    val walletMapFlow = webSocketRepository.table.walletMapFlow

    // Awaiting here delays the success action until both loaders finish and rethrows any loader
    // exception.
    flow.emit(
        SetInitialCurrenciesSuccessAction(
            currency1,
            currency2,
            conversionLimitVO,
            conversionPreviewVO,
            walletMapFlow,
            initialAmountPercent,
            fromCurrencyWarningBottomSheetResponse.await(),
            toCurrencyWarningBottomSheetResponse.await(),
        )
    )
}
