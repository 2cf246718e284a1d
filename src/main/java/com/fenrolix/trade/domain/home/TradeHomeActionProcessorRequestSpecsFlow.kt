/*
 * Runs the instruments-and-currencies request inside a fresh coroutine scope. That scope becomes
 * the extension's receiver, and the call returns only once its work and any children have
 * finished.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun requestSpecsFlow(
    collector: FlowCollector<Action>,
    ttiHelper: TTIHelper,
    snapshotRepository: SnapshotRepository,
) = coroutineScope {
    requestSpecsInstrumentsAndCurrencies(
        collector = collector,
        ttiHelper = ttiHelper,
        snapshotRepository = snapshotRepository,
    )
}
