/*
 * Fetches the listed instruments and then the currencies, one after the other, and emits both in a
 * single response action. The two fetches and the emit are bracketed by API timeline start and end
 * marks on the TTI helper.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.requestSpecsInstrumentsAndCurrencies(
    collector: FlowCollector<Action>,
    ttiHelper: TTIHelper,
    snapshotRepository: SnapshotRepository,
) {
    // Emits below go through this wrapper, which is tied to the receiver scope, instead of going
    // straight to the collector.
    val scopedCollector = ActionFlowCollector(collector, this)

    TradeHomeActionProcessor.startAPITimeline(ttiHelper)
    val instruments = snapshotRepository.getListedInstruments()
    val currencies = snapshotRepository.getCurrencies()
    scopedCollector.emit(
        ResponseTradeHomePublicInstrumentsAndCurrenciesMetadataAction(
            instruments,
            currencies,
        )
    )
    // This line is reached only if both fetches and the emit succeed. Any exception thrown before
    // it skips the end mark.
    TradeHomeActionProcessor.endAPITimeline(ttiHelper)
}
