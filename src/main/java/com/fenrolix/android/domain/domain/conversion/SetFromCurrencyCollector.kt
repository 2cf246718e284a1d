/*
 * Handles one from-currency selection through the shared processor. The snapshot repository
 * resolves the currency, the wallet repository supplies its warning, and the websocket wallet
 * table supplies its wallet. At most two actions are emitted, and the success action always comes
 * first.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.repository.websocket.wallet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles [SetFromCurrencyAction]: looks up the selected currency, emits [SetFromCurrencySuccessAction]
 * with the conversion warning for it (or [CurrencyWarningBottomSheetVO.empty] when the warning lookup fails),
 * then emits [UpdateFromWalletAction] when a wallet for that currency is found.
 */
internal class SetFromCurrencyCollector(
    private val processor: ConversionActionProcessor,
    private val action: SetFromCurrencyAction,
) {
    @Suppress("SwallowedException")
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // There is no try around this lookup. If getCurrency throws, the exception leaves invoke
        // and nothing is emitted.
        val fromCurrency = processor.snapshotRepository.getCurrency(action.fromCurrency)
        val warningBottomSheetVO = try {
            processor.walletRepository.getCurrencyWarning(
                type = CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION,
                currency = fromCurrency.currency,
            )
        } catch (cause: Throwable) {
            CurrencyWarningBottomSheetVO.empty
        }
        // Both amounts restart at zero for the newly chosen currency. Option type, list order and
        // search word are copied from the incoming action unchanged.
        collector.emit(
            SetFromCurrencySuccessAction(
                fromCurrency = fromCurrency,
                fromAmount = PrexNumber.ZERO,
                toAmount = PrexNumber.ZERO,
                convertOptionType = action.convertOptionType,
                listOrder = action.listOrder,
                searchWord = action.searchWord,
                fromCurrencyWarningBottomSheet = warningBottomSheetVO,
            )
        )
        // When the table has no wallet for this currency, the lookup returns null and only the
        // success action goes out.
        processor.webSocketRepository.table.wallet(
            currency = fromCurrency.currency,
        )?.let { walletVO ->
            collector.emit(UpdateFromWalletAction(walletVO))
        }
    }
}
