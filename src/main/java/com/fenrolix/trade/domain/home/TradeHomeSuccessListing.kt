/*
 * Polls the snapshot specs until a newly listed symbol shows up, then pushes refresh actions and a
 * success snackbar. Each attempt refetches and caches the specs, then looks up the symbol's
 * instrument. Once that instrument is non-empty and listed, the collector receives the fresh
 * instruments and currencies, then the upcoming-listing request, then the public-metadata request
 * for the selected product tab, in that order. The function then returns, so no later attempt
 * runs.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TradeHomeAction>.handleSuccessListing(
    snapshotRepository: SnapshotRepository,
    successAction: TradeHomeListingSuccessAction,
    messageHandler: MessageHandler,
) {
    // on success, call specs API for new listing until maxRetry
    val maxRetry = 8
    val interval = 10000L
    // The wait runs only between attempts, so 8 tries give 7 waits of 10 s (about 70 s plus fetch
    // time) before the warning is logged.
    repeat(maxRetry) { retryCount ->
        snapshotRepository.fetchAndCacheSnapshotSpecs(false)
        val instrument = snapshotRepository.getInstrument(successAction.symbol)
        if (!instrument.isEmpty && instrument.isListed) {
            emit(
                ResponseTradeHomePublicInstrumentsAndCurrenciesMetadataAction(
                    instruments = snapshotRepository.getListedInstruments(),
                    currencies = snapshotRepository.getCurrencies()
                )
            )
            emit(RequestTradeHomeUpcomingListingAction)
            emit(
                RequestTradeHomePublicMetadataAction(
                    productType = successAction.selectedProductTypeTab.productType
                )
            )
            val message =
                "${instrument.displayShortName} has been listed."
            messageHandler.showBasicSnackBarAction(
                message = message,
                iconType = LocalStartIconType.SUCCESS
            )
            Logger.i("Trade", "New listing symbol was added. Symbol name = ${instrument.displayShortName}")
            return
        }
        if (retryCount < maxRetry - 1) delay(interval)
        else Logger.w("Trade", "New listing symbol was not added in Specs API for 80 seconds")
    }
}
