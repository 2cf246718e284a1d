/*
 * Chooses a new target currency from the cached currencies, fetches its conversion warning and
 * emits both in one success action along with the action's list context.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class SetAnotherToCurrencyFlow(
    private val processor: ConversionActionProcessor,
    private val action: SetAnotherToCurrencyAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // Only convertible, detail-shown currencies other than the current target are candidates.
        val cachedCurrencies =
            processor.snapshotRepository.getCurrencies().filter { (key, value) ->
                value.conversionAvailable && value.showInDetail() && key != action.currentToCurrency
            }

        // USDT is preferred unless it is the current target, e.g. BTC gives USDT; otherwise the
        // first candidate is taken, else an empty currency.
        val initialData =
            (if (action.currentToCurrency == "USDT") cachedCurrencies.values.firstOrNull()
            else cachedCurrencies["USDT"]) ?: CurrencyVO.empty()

        // A failed warning lookup yields an empty warning rather than ending the flow.
        val result = runCatching {
            processor.walletRepository.getCurrencyWarning(
                type = CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION,
                currency = initialData.currency
            )
        }.getOrElse {
            CurrencyWarningBottomSheetVO.empty
        }

        collector.emit(
            SetAnotherToCurrencySuccessAction(
                newToCurrency = initialData,
                convertOptionType = action.convertOptionType,
                listOrder = action.listOrder,
                searchWord = action.searchWord,
                newToCurrencyWarningBottomSheet = result
            )
        )
    }
}
