package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes through only EarnClickDepositButtonByCurrencyAction values, in upstream order, finishing
 * when upstream completes.
 */
private class EarnClickDepositButtonByCurrencyFilterFlow(private val upstream: Flow<Action>) : Flow<EarnClickDepositButtonByCurrencyAction> { override suspend fun collect(collector: FlowCollector<EarnClickDepositButtonByCurrencyAction>) { upstream.collect { if (it is EarnClickDepositButtonByCurrencyAction) collector.emit(it) } } }
